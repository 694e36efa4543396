/*
 * Maps resource keys to interceptors in one static WeakHashMap shared by every caller, so an entry
 * disappears once its key is no longer strongly referenced elsewhere.
 */
package com.efs.sdk.net.intercept;

import java.util.WeakHashMap;

import com.efs.sdk.net.intercept.callback.ResourceInterceptor;
import unnamed.ResourceKey;

/**
 * 资源注册中心
 */
public final class ResourceRegistry {

    // 弱引用
    private static final WeakHashMap<ResourceKey, ResourceInterceptor> registry = new WeakHashMap<ResourceKey, ResourceInterceptor>();

    /**
     * 注册资源
     */
    public static void register(ResourceKey key, ResourceInterceptor interceptor) {
        registry.put(key, interceptor);
    }

    /**
     * 注销资源
     */
    public static void unregister(ResourceKey key) {
        registry.remove(key);
    }

    /**
     * 查询资源拦截器
     */
    public static ResourceInterceptor lookup(ResourceKey key) {
        // Returns null if the key was never registered, was unregistered, or has been collected.
        return registry.get(key);
    }

}

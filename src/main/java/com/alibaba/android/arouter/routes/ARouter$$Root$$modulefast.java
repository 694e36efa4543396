/*
 * Registers one route group by putting its class into a map the caller passes in, under the key
 * "fast".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulefast implements IRouteRoot {
    public ARouter$$Root$$modulefast() {
    }

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Map.put replaces any earlier "fast" entry rather than adding a second one.
        routes.put("fast", ARouter$$Group$$fast.class);
    }
}

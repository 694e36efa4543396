/*
 * Adds one entry to the caller's routes map, pointing at the group class and keyed by the exact
 * string "IM".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleim implements IRouteRoot {
    public ARouter$$Root$$moduleim() {
    }

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Repeated calls only overwrite this same key; lookups must match its case.
        routes.put("IM", ARouter$$Group$$IM.class);
    }
}

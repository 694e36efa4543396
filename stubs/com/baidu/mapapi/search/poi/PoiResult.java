/*
 * Stands in for Baidu map SDK's place search result (com.baidu.mapapi.search.poi.PoiResult), which no registry
 * serves.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> pois;

    /** The places found; null when the search found none or failed. */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}

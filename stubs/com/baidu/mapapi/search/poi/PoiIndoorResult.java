/*
 * Stands in for Baidu map SDK's PoiIndoorResult (com.baidu.mapapi.search.poi), which no registry serves; no search here
 * gives one.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}

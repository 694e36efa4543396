/*
 * Stands in for Baidu map SDK's PoiDetailResult (com.baidu.mapapi.search.poi), which no registry serves; no search here
 * gives one.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}

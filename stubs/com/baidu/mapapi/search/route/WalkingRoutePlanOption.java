/*
 * Stands in for Baidu map SDK's walking route request (com.baidu.mapapi.search.route), which no registry serves.
 */
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {
    PlanNode from, to;

    public WalkingRoutePlanOption from(PlanNode from) { this.from = from; return this; }

    public WalkingRoutePlanOption to(PlanNode to) { this.to = to; return this; }
}

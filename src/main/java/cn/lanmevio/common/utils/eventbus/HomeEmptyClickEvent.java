/*
 * Event carrying one type string, set once at construction.
 */
package cn.lanmevio.common.utils.eventbus;

public class HomeEmptyClickEvent {

    public String type;

    public HomeEmptyClickEvent(String type) {
        this.type = type;
    }
}

/*
 * Event carrying one event name string, set once at construction.
 */
package cn.lanmevio.common.utils.eventbus;

public class HomeClickEvent {

    public String eventName;

    public HomeClickEvent(String eventName) {
        this.eventName = eventName;
    }
}

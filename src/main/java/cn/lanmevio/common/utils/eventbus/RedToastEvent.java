/*
 * Event carrying one content string, set once at construction.
 */
package cn.lanmevio.common.utils.eventbus;

public class RedToastEvent {

    public String content;

    public RedToastEvent(String content) {
        this.content = content;
    }
}

/*
 * Event carrying one int state, set once at construction.
 */
package cn.lanmevio.common.utils.eventbus;

public class HomeScrollOffsetChangeEvent {

    public int state;

    public HomeScrollOffsetChangeEvent(int state) {
        this.state = state;
    }
}

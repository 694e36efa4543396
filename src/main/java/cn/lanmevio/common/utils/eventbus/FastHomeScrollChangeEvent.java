/*
 * Event carrying a single show flag, set once at construction.
 */
package cn.lanmevio.common.utils.eventbus;

public class FastHomeScrollChangeEvent {

    public boolean show;

    public FastHomeScrollChangeEvent(boolean show) {
        this.show = show;
    }
}

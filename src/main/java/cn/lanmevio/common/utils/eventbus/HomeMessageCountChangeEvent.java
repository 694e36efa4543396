package cn.lanmevio.common.utils.eventbus;

/**
 * The unread total shown on the home page's top menu.
 */
public class HomeMessageCountChangeEvent {

    public int total;

    public HomeMessageCountChangeEvent(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}

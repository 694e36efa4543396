package cn.lanmevio.common.utils.eventbus;

/**
 * The unread message total, posted whenever it changes (0 after logout).
 */
public class MessageCountEvent {

    public int total;

    public MessageCountEvent(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}

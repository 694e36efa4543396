package unnamed;

/**
 * EventBus under another name: every call hands on to the one
 * {@link org.greenrobot.eventbus.EventBus#getDefault()}, so events reach subscribers registered
 * under any of the names. The short names are the same calls: f = getDefault, q and c = post,
 * v = register, A = unregister.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus f() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public void v(Object subscriber) {
        register(subscriber);
    }

    public void A(Object subscriber) {
        unregister(subscriber);
    }

    public void q(Object event) {
        post(event);
    }

    public void c(Object event) {
        post(event);
    }
}

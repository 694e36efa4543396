package unnamed;

public final class EmptyFlowable extends Flowable2<Object> {
    /**
     * One shared instance serves every subscriber; the class keeps no state.
     */
    public static final Flowable2<Object> INSTANCE = new EmptyFlowable();

    @Override
    public void subscribeActual(Subscriber<? super Object> s) {
        // subscribes without ever emitting or terminating
        s.onSubscribe(EmptySubscription.INSTANCE);
    }
}

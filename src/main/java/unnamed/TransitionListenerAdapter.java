package unnamed;

/**
 * Every callback is empty, so subclasses override only the transition events they need.
 */
public class TransitionListenerAdapter implements gy5.h {
    @Override // unnamed.gy5.h
    public void onTransitionStart(@wd3 gy5 transition) {
    }

    @Override // unnamed.gy5.h
    public void onTransitionEnd(@wd3 gy5 transition) {
    }

    @Override // unnamed.gy5.h
    public void onTransitionCancel(@wd3 gy5 transition) {
    }

    @Override // unnamed.gy5.h
    public void onTransitionPause(@wd3 gy5 transition) {
    }

    @Override // unnamed.gy5.h
    public void onTransitionResume(@wd3 gy5 transition) {
    }
}

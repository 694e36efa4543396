package unnamed;

import androidx.transition.Transition;

/**
 * Every callback is empty, so subclasses override only the transition events they need.
 */
public class TransitionListenerAdapter implements Transition.TransitionListener {
    @Override // unnamed.Transition.TransitionListener
    public void onTransitionStart(@wd3 Transition transition) {
    }

    @Override // unnamed.Transition.TransitionListener
    public void onTransitionEnd(@wd3 Transition transition) {
    }

    @Override // unnamed.Transition.TransitionListener
    public void onTransitionCancel(@wd3 Transition transition) {
    }

    @Override // unnamed.Transition.TransitionListener
    public void onTransitionPause(@wd3 Transition transition) {
    }

    @Override // unnamed.Transition.TransitionListener
    public void onTransitionResume(@wd3 Transition transition) {
    }
}

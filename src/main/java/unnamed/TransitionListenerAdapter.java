/*
 * Implements all five TransitionListener callbacks as empty methods, so a subclass overrides only
 * the transition events it needs and the rest are ignored.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

public class TransitionListenerAdapter implements Transition.TransitionListener {
    @Override // unnamed.Transition.TransitionListener
    public void onTransitionStart(@NonNull Transition transition) {
    }

    /**
     * Because the bodies are empty, overriding methods need no super call.
     */
    @Override // unnamed.Transition.TransitionListener
    public void onTransitionEnd(@NonNull Transition transition) {
    }

    @Override // unnamed.Transition.TransitionListener
    public void onTransitionCancel(@NonNull Transition transition) {
    }

    @Override // unnamed.Transition.TransitionListener
    public void onTransitionPause(@NonNull Transition transition) {
    }

    @Override // unnamed.Transition.TransitionListener
    public void onTransitionResume(@NonNull Transition transition) {
    }
}

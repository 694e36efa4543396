package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns AppBarLayout offsets into three states: fully expanded, fully collapsed, or in between
 * (CUSTOM). onStateChanged is called only when the state changes; onOffsetScrolled gets every
 * offset, as a positive distance scrolled.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        CUSTOM
    }

    public State currentState = State.CUSTOM;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onOffsetScrolled(Math.abs(verticalOffset));
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.CUSTOM;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public void onOffsetScrolled(int verticalOffset) {
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}

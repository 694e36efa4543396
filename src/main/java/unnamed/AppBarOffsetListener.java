/*
 * Reports each offset as a positive distance. It then derives one of three states and calls
 * onStateChanged only when that state differs from the last one reported.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 的滚动：onOffset 报告已折叠的距离（像素，0 为完全展开），onStateChanged 报告展开、折叠或中间状态的变化
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts null, so the first offset always fires onStateChanged.
     */
    private State currentState;

    public abstract void onOffset(int currentOffset);

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int offset = Math.abs(verticalOffset);
        onOffset(offset);
        // Example: with a scroll range of 300, an offset of -120 gives IDLE, and -300 gives
        // COLLAPSED.
        State state = offset == 0 ? State.EXPANDED
                : offset >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }
}

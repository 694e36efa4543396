/*
 * Turns changes in an Activity's visible window height into keyboard shown and hidden callbacks.
 * The constructor registers a global layout listener on the decor view's ViewTreeObserver. On each
 * layout pass, that listener measures the visible display frame, compares it with the stored
 * baseline and notifies the listener. attach builds a helper and sets its listener in one step.
 * The registered layout listener refers to the helper, so the helper stays reachable without the
 * caller keeping it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public class KeyboardVisibilityHelper {
    public interface KeyboardListener{
        void onKeyboardHidden(int height);
        void onKeyboardShown(int height);
    }

    /**
     * Read on every layout pass. While it is null, height changes still move the baseline, but no
     * one is notified.
     */
    private KeyboardListener listener;
    private View rootView ;

    /**
     * Zero means no baseline yet, so the next layout pass records its height instead of comparing.
     */
    private int visibleHeight;
    /**
     * Each global layout compares the visible frame height with the last accepted height. The
     * first measurement only sets that baseline, and changes of 200 px or less are ignored.
     * Baseline 1800 then 1000 calls onKeyboardShown(800) and the baseline becomes 1000. Going
     * back to 1800 calls onKeyboardHidden(800).
     */
    public KeyboardVisibilityHelper(Activity activity){
        Window window = activity.getWindow();
        this.rootView = window.getDecorView();
        ViewTreeObserver viewTreeObserver = this.rootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
               rootView.getWindowVisibleDisplayFrame(r);
                int currentVisibleHeight = r.height();
                System.out.println(""+currentVisibleHeight);
                if(visibleHeight==0){
                    visibleHeight = currentVisibleHeight;
                    return;
                }
                if(visibleHeight == currentVisibleHeight){
                    return;
                }

                // A change of 200 px or less leaves the baseline as it was, so small steps add up.
                // From 1800, a frame of 1650 is ignored, and a later 1500 reports 300.
                if(visibleHeight - currentVisibleHeight>200){
                    if(listener!=null){
                        listener.onKeyboardShown(visibleHeight - currentVisibleHeight);
                    }
                    visibleHeight = currentVisibleHeight;
                }else if(currentVisibleHeight -visibleHeight>200){
                    if(listener!=null){
                        listener.onKeyboardHidden(currentVisibleHeight - visibleHeight);
                    }
                    visibleHeight = currentVisibleHeight;
                }
            }
        });
    }

    public static void attach(Activity activity, KeyboardListener listener){
        new KeyboardVisibilityHelper(activity).setListener(listener);
    }

    /**
     * Can be called at any time; passing null stops the callbacks.
     */
    public final void setListener(KeyboardListener listener){
        this.listener = listener;
    }
}

/*
 * Keeps a weakly held set of lifecycle listeners, broadcasts start, stop and destroy to them, and
 * records the latest state in two flags. A listener added later is brought up to date at once from
 * those flags. The notify methods set the flag before calling out, so a listener that registers
 * another listener during a callback sees the new state. Iterating a snapshot lets listeners add
 * or remove themselves inside a callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleListenerSet implements Lifecycle {
    /**
     * Keys of a WeakHashMap can be collected, so a listener with no other strong reference drops
     * out without a removeListener call.
     */
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    public boolean started;
    public boolean destroyed;

    // Each notification iterates over a copy of the listener set
    public void notifyDestroy() {
        // Nothing ever clears this flag, and addListener checks it first, so after a destroy new
        // listeners only get onDestroy, even if notifyStart runs later.
        this.destroyed = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(this.listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public void notifyStop() {
        this.started = false;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(this.listeners)) {
            lifecycleListener.onStop();
        }
    }

    public void notifyStart() {
        this.started = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(this.listeners)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void addListener(@NonNull
    LifecycleListener lifecycleListener) {
        // Adding a listener that is already present leaves the set as it was but still delivers
        // the state callback again.
        this.listeners.add(lifecycleListener);
        // A new listener immediately receives the current state
        if (destroyed) {
            lifecycleListener.onDestroy();
        } else if (started) {
            lifecycleListener.onStart();
        } else {
            lifecycleListener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull
    LifecycleListener lifecycleListener) {
        this.listeners.remove(lifecycleListener);
    }
}

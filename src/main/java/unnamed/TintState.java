/*
 * Shared constant state for TintedDrawable: it holds the wrapped drawable's constant state with a
 * tint list and a blend mode, and makes new TintedDrawable instances from itself. The copy
 * constructor copies references, so copies share the same delegate state and tint list.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TintState extends Drawable.ConstantState {
    public int changingConfigurations;
    public Drawable.ConstantState delegate;
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode = TintDefaults.DEFAULT_MODE;

    public TintState(@Nullable TintState orig) {
        if (orig != null) {
            changingConfigurations = orig.changingConfigurations;
            delegate = orig.delegate;
            tint = orig.tint;
            tintMode = orig.tintMode;
        }
    }

    public boolean hasDelegate() {
        return delegate != null;
    }

    @Override
    public int getChangingConfigurations() {
        // Combines own flags with the delegate's; for example own 0x1 and delegate 0x4 give 0x5.
        return changingConfigurations | (delegate != null
                ? delegate.getChangingConfigurations()
                : 0);
    }

    @NonNull
    @Override
    public Drawable newDrawable() {
        // Passes null resources, which the two-argument overload hands to TintedDrawable
        // unchanged.
        return newDrawable(null);
    }

    @NonNull
    @Override
    public Drawable newDrawable(@Nullable Resources res) {
        return new TintedDrawable(this, res);
    }
}

package unnamed;

/** androidx.annotation.ColorInt under another name. */
public @interface ColorInt {}

package unnamed;

/** androidx.annotation.Nullable under another name. */
public @interface CanBeNull {}

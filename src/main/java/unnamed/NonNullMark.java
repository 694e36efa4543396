package unnamed;

/** androidx.annotation.NonNull under another name. */
public @interface NonNullMark {}

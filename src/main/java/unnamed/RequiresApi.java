package unnamed;

/** androidx.annotation.RequiresApi under another name. */
public @interface RequiresApi {
    int value() default 1;

    int api() default 1;
}

package unnamed;

/** androidx.annotation.RequiresApi under another name. */
public @interface ur4 {
    int value() default 1;
}

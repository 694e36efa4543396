package unnamed;

public final class ShortCharKt {
    // Reinterprets the 16 bits of the short as a char.
    @hc2
    @rc5(version = "1.5")
    @wc6(
       markerClass = {sy0.class}
    )
    public static final char shortToChar(short $this$toChar) {
       // The mask keeps the low 16 bits: (short) -1 gives char 0xFFFF.
       return (char)(65535 & $this$toChar);
    }
}

/*
 * Its one method never returns normally: every call throws UnsupportedOperationException.
 */
package unnamed;

public final class IntrinsicStubsKt {
    @rc5(version = "1.3")
    @sy0
    public static final <T> ug2 intrinsicStub() {
        throw new UnsupportedOperationException("This function is implemented as an intrinsic on all supported platforms.");
    }
}

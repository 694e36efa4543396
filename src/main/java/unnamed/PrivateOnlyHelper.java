/*
 * Two static methods that ignore their argument and always throw UnsupportedOperationException
 * with the same message.
 */
package unnamed;

/**
 * 私有化
 */
public final class PrivateOnlyHelper {
    public static final void reportPrivateCall(Object obj) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
    public final static void reportPrivateCallAlt(Object obj){
        throw new UnsupportedOperationException("This function can only be used privately");
    }
}

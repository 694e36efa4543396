/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to
 * PropertyReferenceBase, and the class joins that base with FunctionInterface.
 */
package unnamed;

public abstract class FunctionReferenceBase extends PropertyReferenceBase implements FunctionInterface {
    public FunctionReferenceBase() {
    }

    @SinceVersion(version = "1.1")
    public FunctionReferenceBase(Object receiver) {
        super(receiver);

    }

    @SinceVersion(version = "1.4")
    public FunctionReferenceBase(Object receiver, Class owner, String name, String signature, int Flags) {
        super(receiver, owner, name, signature, Flags);
    }
}

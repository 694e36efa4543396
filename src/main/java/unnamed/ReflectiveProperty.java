/*
 * Property whose value is read from two receivers through its getter. The descriptor constructor
 * takes the container from DeclarationImpl and passes flag 1 unless the descriptor is a
 * MutableMarker, then 0.
 */
package unnamed;

public class ReflectiveProperty extends PropertyBase {

    public ReflectiveProperty(Declaration descriptor, String name, String signature) {
        super(((DeclarationImpl) descriptor).getContainer(), name, signature,
                !(descriptor instanceof MutableMarker) ? 1 : 0
        );
    }

    @Override
    public Object get(Object receiver1, Object receiver2) {
        return getter().call(receiver1, receiver2);
    }

    @SinceVersion(version = "1.4")
    public ReflectiveProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}

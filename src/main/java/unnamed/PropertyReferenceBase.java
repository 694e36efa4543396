/*
 * Abstract base for property references built on du and qg2. P and o0 delegate to x0(), which
 * narrows super.x0() to qg2. equals compares w0(), getName(), y0() and, through be2.g, v0(). When
 * compared with a qg2 that is not this type, equality is delegated to other.equals(t0()). hashCode
 * uses only w0, the name and y0, which still keeps equal objects equal-hashed.
 */
package unnamed;

public abstract class PropertyReferenceBase extends du implements qg2 {
    @Override
    @rc5(
            version = "1.1"
    )
    public boolean P() {
        return this.x0().P();
    }

    public PropertyReferenceBase() {
    }

    @rc5(
            version = "1.1"
    )
    public PropertyReferenceBase(Object receiver) {
        super(receiver);
    }

    @rc5(
            version = "1.4"
    )
    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags is passed on, as a boolean. flags 3 gives true and flags 2 gives
        // false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PropertyReferenceBase)) {
            if (other instanceof qg2) {
                return other.equals(this.t0());
            } else {
                return false;
            }
        } else {
            PropertyReferenceBase that = (PropertyReferenceBase)other;
            return this.w0().equals(that.w0()) && this.getName().equals(that.getName()) && this.y0().equals(that.y0()) && be2.g(this.v0(), that.v0());
        }
    }

    @Override
    public int hashCode() {
        return (this.w0().hashCode() * 31 + this.getName().hashCode()) * 31 + this.y0().hashCode();
    }

    @Override
    @rc5(
            version = "1.1"
    )
    public boolean o0() {
        return this.x0().o0();
    }

    @Override
    public String toString() {
        wf2 reflected = this.t0();
        // When t0() returns this object itself, the fixed fallback text is printed instead.
        return reflected != this ? reflected.toString() : "property " + this.getName() + " (Kotlin reflection is not available)";
    }

    @Override
    @rc5(
            version = "1.1"
    )
    public qg2 x0() {
        return (qg2)super.x0();
    }
}

/*
 * Holds one constant whose low sixteen bits are all set.
 */
package unnamed;

public final class FlagMasks {
    public static final int FLAG_ALL = 0xFFFF;
}

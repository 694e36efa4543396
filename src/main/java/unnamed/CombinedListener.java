/*
 * Joins kz3 and hy3 into one type without adding methods.
 */
package unnamed;

public interface CombinedListener extends kz3, hy3 {
}

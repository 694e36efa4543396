/*
 * Enum with two constants, SKIP and TERMINATE, carrying no fields or methods.
 */
package unnamed;

public enum ErrorBehavior {
    SKIP,
    TERMINATE;
}

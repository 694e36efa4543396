/*
 * Names two vertical directions, top-to-bottom and bottom-to-top, as plain enum constants.
 */
package unnamed;

public enum VerticalDirection {
    TOP_DOWN,
    BOTTOM_UP,
}

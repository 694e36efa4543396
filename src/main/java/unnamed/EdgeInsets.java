/*
 * Mutable holder for four integer edge offsets, readable and writable either directly through its
 * public fields or through getters and setters.
 */
package unnamed;

public class EdgeInsets {

    /**
     * All four fields default to 0, and the setters accept any value, negatives included, without
     * checks.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public int getRight() {
        return right;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setRight(int right) {
        this.right = right;
    }
}

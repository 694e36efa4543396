/*
 * Callback contract with three separate notifications, one each for start, completion and
 * cancellation.
 */
package unnamed;

public interface CompleteListener {
    void onStart();
    void onComplete();
    void onCancel();
}

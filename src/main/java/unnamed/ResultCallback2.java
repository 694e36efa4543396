/*
 * Callbacks that pass a data string with an iv; ResultErrorCallback adds an error path.
 */
package unnamed;

public interface ResultCallback2 {

    interface ResultErrorCallback {
        void onSuccess(String data, String iv);
        void onError(Exception exception);
    }

    void onResult(String data, String iv);

}

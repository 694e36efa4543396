package unnamed;

/**
 * Receives one outcome: success data, error info, and a completion signal.
 */
public interface ResultCallback {
    void onSuccess(SuccessData data);

    void onFailure(ErrorInfo error);

    void onComplete();
}

/*
 * Callback that receives a CompletableObserver and may throw any Exception, checked or not.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.annotations.NonNull;

public interface ThrowingConsumer {
	void accept(@NonNull CompletableObserver event) throws Exception;
}

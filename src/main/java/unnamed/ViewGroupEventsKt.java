/*
 * Exposes a ViewGroup's child add and remove events as an RxJava Observable.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import com.jakewharton.rxbinding2.view.RxViewGroup;
import com.jakewharton.rxbinding2.view.ViewGroupHierarchyChangeEvent;
import io.reactivex.Observable;

import android.view.ViewGroup;

public final class ViewGroupEventsKt {
  @NonNull
  @CheckResult
  public static final Observable<ViewGroupHierarchyChangeEvent> childEvents(@NonNull ViewGroup receiver$0) {
    // Delegates to RxBinding, which emits a hierarchy-change event whenever a child view is added
    // or removed.
    return RxViewGroup.changeEvents(receiver$0);
  }
}

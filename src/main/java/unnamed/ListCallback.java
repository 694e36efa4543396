/*
 * Receives one list of results of type T.
 */
package unnamed;

import java.util.List;

/**
 * 列表结果回调
 */
public interface ListCallback<T> {
    void onResult(List<T> beans);
}

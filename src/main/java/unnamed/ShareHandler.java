/*
 * Declares one sharing operation taking a context, message, picture URL and callback.
 */
package unnamed;

import android.content.Context;

public interface ShareHandler {

    void share(Context context, String message, String pictureShareUrl, ShareCallback callback);
}

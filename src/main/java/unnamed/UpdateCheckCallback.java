package unnamed;

import com.dalnonor.update.bean.UpdateAppBean;

/**
 * The answer of IUpdateApi.asyncPost: the server's version info, or the reason it failed.
 */
public interface UpdateCheckCallback {

    void onSuccess(UpdateAppBean bean);

    void onError(String error);
}

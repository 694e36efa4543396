package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;

/**
 * HttpBaseParamsMap under the name the presenters use: a request's common parameters, then the
 * presenter's own, then the sign (sign() or build()).
 */
public class RequestParams extends HttpBaseParamsMap {

    public RequestParams(Context context, String url) {
        super(context, url);
    }

    public void build() {
        sign();
    }

    public void addCommonParams() {
        sign();
    }
}

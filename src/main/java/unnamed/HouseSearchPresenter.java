/*
 * Sends house-search requests to the server and passes each result to the attached
 * HouseFilterView. Every method builds a RequestParams for one endpoint path, adds its fields,
 * calls build(), and hands the matching ApiService call to subscribeRequest together with an
 * anonymous HttpSubscriber. The loading or fakeLoader flag goes straight to the HttpSubscriber
 * constructor. Each callback first calls the super implementation and then reaches the view only
 * when getView() is non-null. Because of that check, a response that arrives after the view has
 * gone is dropped without touching the UI.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.MultiConditionBean;

import com.google.gson.Gson;

import java.util.List;

public class HouseSearchPresenter extends BasePresenter<HouseFilterView> {
    /**
     * Fetches the filter options with no extra fields beyond what RequestParams adds for the path.
     * A MultiConditionBean result goes to showFilterResult, and a failure goes to onRequestFailed
     * with the server code and text.
     */
    public void loadMultiConditions(final Context context, boolean loading) {
        RequestParams params = new RequestParams(context, "/search/para-super");
        params.build();

        subscribeRequest(getRetrofitService(ApiService.class).fetchSearchConditions("/search/para-super", params), new HttpSubscriber<MultiConditionBean>(context, loading) {
            public void onSuccess(MultiConditionBean response) {
                super.onSuccess(response);
                // A null view means nothing is attached, so the response is dropped instead of
                // dereferencing null.
                if (HouseSearchPresenter.this.getView() != null) {
                    new Gson().toJson(response);
                    HouseSearchPresenter.this.getView().showFilterResult(response);
                }
            }

            public void onFail(int code, String error) {
                super.onFail(code, error);
                if (HouseSearchPresenter.this.getView() != null) {
                    HouseSearchPresenter.this.getView().onRequestFailed(code, error);
                }
            }
        });

    }



    /**
     * Sends the chosen region, jushi and house type as single strings, along with a
     * price_max/price_min pair and a list of price ranges. On success the view gets onFilterReset.
     * On failure the message is shown both as a toast and through showWarningMessage.
     */
    public void requestInterest(final Context context, String region, String jushi, String houseType, List<List<Integer>> prices, int priceMax, int priceMin, boolean fakeLoader) {

        RequestParams params = new RequestParams(context, "/recommend/interest");
        params.put("regions", region);
        params.put("jushi", jushi);
        params.put("house_type", houseType);
        params.put("price_max", priceMax);
        params.put("price_min", priceMin);
        params.build();
        // Each inner list in prices is handed to ParamUtils as one range under the price key. This
        // is in addition to the scalar bounds above.
        ParamUtils.putRangeArray(params, "price", prices);

        subscribeRequest(getRetrofitService(ApiService.class).submitInterest("/recommend/interest", params), new HttpSubscriber<Object>(context, fakeLoader) {
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HouseSearchPresenter.this.getView() != null) {
                    HouseSearchPresenter.this.getView().onFilterReset();
                }
            }

            public void onFail(int code, String message) {
                super.onFail(code, message);
                if (HouseSearchPresenter.this.getView() != null) {
                    // The toast uses the context captured from the method argument, so it appears
                    // only while a view is attached.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    HouseSearchPresenter.this.getView().showWarningMessage(code, message);
                }
            }
        });
    }

    /**
     * List-based variant of requestInterest. Regions are sent under region, the brands list under
     * house_type, and prices only as ranges, with no scalar bounds. The success and failure
     * handling matches requestInterest.
     */
    public void requestInterestNew(final Context context, List<String> regions, List<String> brands, List<List<Integer>> prices, boolean fakeLoader) {

        RequestParams params = new RequestParams(context, "/recommend/interest-new");
        params.build();
        ParamUtils.putList(params, "region", regions);
        ParamUtils.putList(params, "house_type", brands);
        ParamUtils.putRangeArray(params, "price", prices);
        subscribeRequest(getRetrofitService(ApiService.class).submitInterest("/recommend/interest-new", params), new HttpSubscriber<Object>(context, fakeLoader) {
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HouseSearchPresenter.this.getView() != null) {
                    HouseSearchPresenter.this.getView().onFilterReset();
                }
            }

            public void onFail(int code, String message) {
                super.onFail(code, message);
                if (HouseSearchPresenter.this.getView() != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    HouseSearchPresenter.this.getView().showWarningMessage(code, message);
                }
            }
        });

    }

    /**
     * Asks the server to send a code to the given phone, with type fixed to the string "3".
     * Success calls showEmpty, and failure shows a toast and calls onLoadFailed.
     */
    public void sendVerificationCode(final Context context, long phone, boolean loading) {

        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", phone);
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).sendCode("/user/sendcode", params), new HttpSubscriber<Object>(context, loading) {
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Returning early here has the same effect as the guarded blocks in the methods
                // above.
                if (HouseSearchPresenter.this.getView() == null) {
                    return;
                }
                HouseSearchPresenter.this.getView().showEmpty();
            }

            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (HouseSearchPresenter.this.getView() == null) {
                    return;
                }
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                HouseSearchPresenter.this.getView().onLoadFailed(code, msg);
            }
        });
    }

    /**
     * Submits a help request with a single price range plus the phone and its code. The brands
     * argument is sent under jushi and rooms under house_type. Success calls onNoMoreData, and
     * failure calls showErrorMessage without a toast.
     */
    public void requestFindHelp(final Context context, String regions, String brands, String rooms, int max, int min,
                                long phone, int phoneCode, boolean fakeLoader) {

        RequestParams params = new RequestParams(context, "/user/find-help");
        params.put("regions", regions);
        params.put("jushi", brands);
        params.put("house_type", rooms);
        // A maximum of 1200 or more means no upper price limit
        if (min <= 0 && max >= 1200) {
            params.put("price_max", 0);
            params.put("price_max", 0);
        } else if (max >= 1200) {
            params.put("price_max", 0);
        } else {
            params.put("price_max", max);
        }
        // price_min is sent as given in every branch, even when price_max was replaced by 0.
        params.put("price_min", min);
        params.put("phone", phone);
        params.put("phone_code", phoneCode);
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).findHelp("/user/find-help", params), new HttpSubscriber<Object>(context, fakeLoader) {
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HouseSearchPresenter.this.getView() == null) {
                    return;
                }
                HouseSearchPresenter.this.getView().onNoMoreData();
            }

            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (HouseSearchPresenter.this.getView() == null) {
                    return;
                }
                HouseSearchPresenter.this.getView().showErrorMessage(code, msg);
            }
        });

    }

    /**
     * List-based variant of requestFindHelp, where the phone and code arrive as strings. Regions,
     * house types and price ranges are added through ParamUtils after build(). Its callbacks
     * behave the same as in requestFindHelp.
     */
    public void requestFindHelpNew(final Context context, List<String> regions, List<String> brands, List<List<Integer>> prices,
                                   String phone, String phoneCode, int type, boolean fakeLoader) {

        RequestParams params = new RequestParams(context, "/user/find-help-new");
        params.put("phone", phone);
        params.put("phone_code", phoneCode);
        // A type of 0 or below leaves the type key out of the request entirely.
        if (type > 0){
            params.put("type", type);
        }
        params.build();
        ParamUtils.putList(params, "region", regions);
        ParamUtils.putList(params, "house_type", brands);
        ParamUtils.putRangeArray(params, "price", prices);
        subscribeRequest(getRetrofitService(ApiService.class).findHelp("/user/find-help-new", params), new HttpSubscriber<Object>(context, fakeLoader) {
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HouseSearchPresenter.this.getView() == null) {
                    return;
                }
                HouseSearchPresenter.this.getView().onNoMoreData();
            }

            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (HouseSearchPresenter.this.getView() == null) {
                    return;
                }
                HouseSearchPresenter.this.getView().showErrorMessage(code, msg);
            }
        });

    }
}

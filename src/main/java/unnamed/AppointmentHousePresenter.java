/*
 * Posts the appointment-see request through RecordsApi. It sends the phone, type, chosen date and
 * time, and the chat message's accounts, key, sequence, random and time. It then tells the
 * attached view whether the request succeeded or failed.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;

/**
 * 预约看房: books a viewing with the agent of a chat (the day and the part of it chosen), for the
 * chat message that offered it.
 */
public class AppointmentHousePresenter extends BasePresenter<AppointmentHouseView> {

    public void submitAppointment(Context context, String phone, int type, String date, String time, String fromAccount,
                                  String toAccount, String msgKey, long msgSeq, long msgRandom, long msgTime, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/app/im/appointment-see");
        // Null strings become empty so that each key is still sent; date and time go as given.
        params.put("phone", phone == null ? "" : phone);
        params.put("type", type);
        params.put("see_date", date);
        params.put("see_time", time);
        params.put("from_account", fromAccount == null ? "" : fromAccount);
        params.put("to_account", toAccount == null ? "" : toAccount);
        params.put("msg_key", msgKey == null ? "" : msgKey);
        params.put("msg_seq", msgSeq);
        params.put("msg_random", msgRandom);
        params.put("msg_time", msgTime);
        // Called once every field is in, before the params go into the request.
        params.build();
        // The same path is given to RequestParams and to the post call.
        subscribeRequest(getRetrofitService(RecordsApi.class).post("/app/im/appointment-see", params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // The base handling runs first. Then the view is told, but only if getView still
                // returns one when the answer arrives.
                super.onFail(errorCode, errorMsg);
                if (AppointmentHousePresenter.this.getView() != null) {
                    AppointmentHousePresenter.this.getView().onAppointmentFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                // The body of a successful answer is not read; the view only learns that the
                // booking went through.
                super.onSuccess(o);
                if (AppointmentHousePresenter.this.getView() != null) {
                    AppointmentHousePresenter.this.getView().onAppointmentSuccess();
                }
            }
        });
    }
}

/*
 * Sends a text report to the "/app/log/put" endpoint as a log entry and passes the result to the
 * attached ReportView. The report text goes in the "context" field, next to fixed op_type,
 * obj_type and obj_id values.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;

public class ReportPresenter extends BasePresenter<ReportView>
{
    
    public void report(final Context context, String reportContent, boolean showLoadingDialog)
    {
        
        RequestParams params = new RequestParams(context, "/app/log/put");
        params.put("op_type", "IM");
        params.put("obj_type", 4);
        params.put("obj_id", "report");
        params.put("context", reportContent);
        // build() comes only after every field has been put.
        params.build();
        
        subscribeRequest(getRetrofitService(LogApi.class).putLog("/app/log/put", params), new HttpSubscriber<Object>(context, showLoadingDialog)
        {
            @Override
            public void onFail(int code, String msg)
            {
                // The base handling runs first, then the view is notified.
                super.onFail(code, msg);
                
                // The view may be detached by the time the response comes back, so the callback is
                // dropped when getView() is null.
                if (ReportPresenter.this.getView() == null)
                {
                    return;
                }
                
                ReportPresenter.this.getView().onRequestFailed(code, msg);
            }
            
            @Override
            public void onSuccess(Object o)
            {
                super.onSuccess(o);
                
                if (ReportPresenter.this.getView() == null)
                {
                    return;
                }
                
                ReportPresenter.this.getView().onReportSuccess();
            }
        });
    }
}

/*
 * Receives the report request's outcome: success, or an error code and message.
 */
package unnamed;

/**
 * 举报页：ReportPresenter 的请求结果
 */
public interface ReportView extends ActionListener {

    void onReportSuccess();

    void onRequestFailed(int errorCode, String errorMsg);
}

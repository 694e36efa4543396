/*
 * Shows an asset's creditor, creditor type and HTML introduction in a full-screen PopupWindow that
 * the back icon closes. The constructor inflates and wires the layout once. setContent refills the
 * three views, and showAtLocation displays the popup; the same instance can be filled and shown
 * again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.lanmevio.module_fast.utils.HtmlTextView;

/**
 * 资产详情的全文：债权人、债权类型与资产介绍（HTML），满屏弹出，点返回收起
 */
public class LoanDialog {

    public PopupWindow popupWindow;

    public TextView creditorText;
    public TextView creditorTypeText;
    public HtmlTextView introductionView;

    public LoanDialog(Context context) {
        // MATCH_PARENT in both directions makes the popup cover the screen. The final true makes
        // it focusable, so it receives the back key.
        popupWindow = new PopupWindow(LayoutInflater.from(context).inflate(R.layout.assets_dialog_info_detail, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = popupWindow.getContentView();
        creditorText = view.findViewById(R.id.tv_info_detail_creditor);
        creditorTypeText = view.findViewById(R.id.tv_info_detail_creditor_type);
        introductionView = view.findViewById(R.id.tv_info_detail_introduction);
        view.findViewById(R.id.iv_info_detail_back).setOnClickListener(v -> popupWindow.dismiss());
        // On older Android versions PopupWindow needs a background before the back key dismisses
        // it. A transparent one leaves the layout's own look unchanged.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.assets_popup_animation);
    }

    /**
     * @param creditor     债权人
     * @param creditorType 债权类型
     * @param introduction 资产介绍（HTML）
     */
    public void setContent(String creditor, String creditorType, String introduction) {
        // An empty or null value hides its line instead of showing a bare label. For example,
        // creditor "A" shows as 债权人：A.
        creditorText.setText(TextUtils.isEmpty(creditor) ? "" : "债权人：" + creditor);
        creditorText.setVisibility(TextUtils.isEmpty(creditor) ? View.GONE : View.VISIBLE);
        creditorTypeText.setText(TextUtils.isEmpty(creditorType) ? "" : "债权类型：" + creditorType);
        creditorTypeText.setVisibility(TextUtils.isEmpty(creditorType) ? View.GONE : View.VISIBLE);
        // A null introduction is passed as an empty string, which clears any HTML left from an
        // earlier setContent call.
        introductionView.setHtmlFromString(TextUtils.isEmpty(introduction) ? "" : introduction);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }
}

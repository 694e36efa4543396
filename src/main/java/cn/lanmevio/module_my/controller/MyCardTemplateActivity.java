/*
 * Lets the user pick a card template. onCreate injects cardJson first and builds the two-column
 * grid and its adapter. It then parses the JSON into cardInfo, hands it to the adapter and asks
 * the presenter for templates, which arrive in showTemplates. Pressing OK sends the adapter's
 * selected template id to the presenter. On onSaveSuccess the screen returns RESULT_OK and closes,
 * which is the result MyCardActivity reloads on.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.bean.CardInfoBean;
import cn.lanmevio.module_my.bean.CardTemplateListBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import unnamed.CardTemplateView;
import unnamed.CardTemplateAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.CardTemplatePresenter;
import unnamed.R;

@Route(path = "/my/MyCardTemplate")
public class MyCardTemplateActivity extends BaseMVPActivity<CardTemplateView, CardTemplatePresenter> implements CardTemplateView, View.OnClickListener {

    @Autowired(name = "data")
    public String cardJson;

    public CardInfoBean cardInfo;
    public CardTemplateAdapter templateAdapter;

    public StaggeredGridLayoutManager layoutManager;

    public AppCompatImageView backButton;
    public AppCompatTextView okButton;

    public RecyclerView recyclerView;

    private void initView() {
        backButton = findViewById(R.id.iv_card_template_title_back);
        okButton = findViewById(R.id.tv_card_template_ok);
        recyclerView = findViewById(R.id.rv_card_template_content);
        //设置列表布局管理器
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置item间距
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 10));
        //应用布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        templateAdapter = new CardTemplateAdapter(this);
        recyclerView.setAdapter(templateAdapter);

        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void initData() {
        // With no JSON, nothing is parsed and no templates are requested, so cardInfo stays null
        // and the list stays empty.
        if (TextUtils.isEmpty(cardJson)) {
            return;
        }
        Gson gson = new Gson();
        this.cardInfo = gson.fromJson(cardJson, CardInfoBean.class);

        // The adapter receives the card before any templates, and showTemplates only delivers
        // templates once cardInfo is set.
        templateAdapter.setCardInfo(cardInfo);

        presenter.loadTemplates(this, true);
    }

    @Override
    public void showTemplates(CardTemplateListBean templatesBean) {
        if (templatesBean == null) {
            return;
        }
        // Templates are dropped when no card was parsed, so the grid only ever lists templates
        // alongside card data.
        if (cardInfo == null) {
            return;
        }

        templateAdapter.setTemplates(templatesBean.list);
    }

    @Override
    public void showErrorWithToast(int code, String error) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSaveSuccess() {
        // RESULT_OK is the value MyCardActivity checks before reloading the card.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(int code, String error) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.c_white, true);
        setContentView(R.layout.my_activity_my_card_template);
        ARouter.getInstance().inject(this);

        initView();
        initData();
    }

    @Override
    public CardTemplatePresenter createPresenter() {
        return new CardTemplatePresenter();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.iv_card_template_title_back) {
            finish();
        } else if (viewId == R.id.tv_card_template_ok) {
            if (templateAdapter == null) {
                return;
            }
            // The id comes from the adapter's selection state; a successful save reaches
            // onSaveSuccess.
            long templateId = templateAdapter.getSelectedTemplateId();
            presenter.saveTemplate(this, templateId, true);
        }
    }
}

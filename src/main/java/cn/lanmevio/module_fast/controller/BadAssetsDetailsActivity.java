/*
 * Shows the details of one asset record. It loads the detail by idCode and a related asset list by
 * assetId, then fills the section views. Empty sections are hidden and their names are passed to
 * the title bar as tabs. It also wires the follow, share, consult, dial and navigation actions.
 * The presenter reports results back through the BadAssetsDetailsView callbacks. onCreate must run
 * injection, view lookup, listener binding and loading in that order. consultDialog and
 * shareDialog are shared between the listeners and those callbacks.
 */
package cn.lanmevio.module_fast.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.common.utils.ViewLogUtils;
import cn.lanmevio.common.utils.eventbus.MyFollowChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.widget.BadAssetsDetailsBannerView;
import cn.lanmevio.module_fast.widget.BadAssetsDetailsBasicView;
import cn.lanmevio.module_fast.widget.BadAssetsDetailsBottomView;
import cn.lanmevio.module_fast.widget.BadAssetsDetailsCollateralView;
import cn.lanmevio.module_fast.widget.BadAssetsDetailsInfoView;
import cn.lanmevio.module_fast.widget.BadAssetsDetailsLoanView;
import cn.lanmevio.module_fast.widget.BadAssetsDetailsPictureView;
import cn.lanmevio.module_fast.widget.BadAssetsDetailsTitleView;
import cn.lanmevio.module_fast.widget.BadAssetsDetailsTraitView;
import cn.lanmevio.module_fast.widget.BadAssetsDetailsWorthView;
import cn.lanmevio.module_fast.widget.WidgetAssetsListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsUtils;
import unnamed.BadAssetsDetailsPresenter;
import unnamed.BadAssetsDetailsView;
import unnamed.LoanDialog;
import unnamed.NetworkUtils;
import unnamed.PhoneInputDialog;
import unnamed.R;
import unnamed.ShareDialog;
import unnamed.StatusBarUtil;
import unnamed.TipDialog;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.WorthDialog;

/**
 * Registered under the same path that onItemClick navigates to, so tapping a listed asset opens
 * another instance of this screen with that asset's extras.
 */
@Route(path = "/fast/BadAssetsDetails")
public class BadAssetsDetailsActivity
        extends BaseMVPActivity<BadAssetsDetailsView, BadAssetsDetailsPresenter>
        implements BadAssetsDetailsView
{
    /**
     * Used when opening the login route from onMoreClick; onActivityResult matches on it to reload
     * the page after a successful login.
     */
    public static final int LOGIN_REQUEST_CODE = 0x1111;

    public BadAssetsDetailsTitleView titleView;
    public NestedScrollView scrollView;
    public BadAssetsDetailsPictureView pictureView;
    public BadAssetsDetailsBasicView basicView;
    public BadAssetsDetailsInfoView infoView;
    public BadAssetsDetailsTraitView traitView;
    public BadAssetsDetailsWorthView worthView;
    public BadAssetsDetailsCollateralView collateralView;
    public WidgetAssetsListView assetsListView;
    public AppCompatTextView phoneTextView;
    public BadAssetsDetailsBottomView bottomView;
    public BadAssetsDetailsBannerView bannerView;
    public BadAssetsDetailsLoanView loanView;

    /**
     * 分享弹窗
     */
    public ShareDialog shareDialog;
    /**
     * Holds the phone-input dialog built most recently. Each of the three consult entry points
     * replaces it, so onCodeFailed and onConsultSuccess act on whichever dialog was opened last.
     */
    public PhoneInputDialog consultDialog;

    @Override
    public BadAssetsDetailsPresenter createPresenter()
    {
        // Supplies the presenter that the listeners and loadDetails reach through the presenter
        // field.
        return new BadAssetsDetailsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Starts with the same color resource that onStyleChanged applies for the compact title
        // style.
        StatusBarUtil.setStatusBarColor(this, R.color.c_00000000, true);
        setContentView(R.layout.f_activity_bad_assets_details);

        // Must come before loadDetails, which reads idCode and assetId; before injection they are
        // still null and 0.
        ARouter.getInstance().inject(this);

        // initViews has to run first because bindListeners dereferences the view fields.
        // loadDetails goes last so that presenter callbacks find bound views and an existing
        // shareDialog.
        initViews();
        bindListeners();
        loadDetails();

        // Records one page-view event each time the activity is created.
        AnalyticsUtils.trackEvent(this, "assets_details_page", "不良资产详情页");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // shareDialog is null only until loadDetails has run; after that it is dismissed whenever
        // the activity stops.
        if (null == shareDialog)
        {
            return;
        }
        shareDialog.dismiss();
    }

    @Override
    public void onResume()
    {
        if (null == pictureView)
        {
            return;
        }
        // Banner auto-play restarts here and is paired with stopAutoPlay in onPause.
        pictureView.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onPause()
    {
        if (null == pictureView)
        {
            return;
        }
        // Stops the banner auto-play started in onResume while the activity is not in the
        // foreground.
        pictureView.stopAutoPlay();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 成功才处理
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }

        // A cancelled login returns without RESULT_OK and is filtered out above, so the page is
        // left as it was.
        if (requestCode == LOGIN_REQUEST_CODE)
        {
            // The page is reloaded only when the session is both logged in and holds a user
            // object. The reload builds a new shareDialog and repeats both requests.
            if (UserSessionStore.isLoggedIn(this) && UserSessionStore.getUser(this) != null)
            {
                loadDetails();
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initViews()
    {
        titleView = findViewById(R.id.bad_assets_details_title);
        scrollView = findViewById(R.id.bad_assets_details_scroll);
        pictureView = findViewById(R.id.bad_assets_details_picture);
        basicView = findViewById(R.id.bad_assets_details_basic);
        infoView = findViewById(R.id.bad_assets_details_info);
        traitView = findViewById(R.id.bad_assets_details_trait);
        worthView = findViewById(R.id.bad_assets_details_worth);
        collateralView = findViewById(R.id.bad_assets_details_collateral);
        assetsListView = findViewById(R.id.bad_assets_details_list);
        phoneTextView = findViewById(R.id.bad_assets_details_phone);

        bottomView = findViewById(R.id.bad_assets_details_bottom);
        bannerView = findViewById(R.id.bad_assets_details_banner);
        loanView = findViewById(R.id.bad_assets_details_loan);

        // Both calls take views found above, so they must stay after the lookups.
        titleView.bindScrollView(scrollView);
        titleView.setTitleShowMaker(basicView);
    }

    /**
     * 绑定监听器
     */
    public final void bindListeners()
    {
        // 标题
        titleView.setOnTitleClickListener(new BadAssetsDetailsTitleView.OnTitleActionListener()
        {
            @Override
            public void onBackClick()
            {
                finish();
            }

            @Override
            public void onShareClick()
            {

                AnalyticsUtils.trackEvent(BadAssetsDetailsActivity.this, "assets_details_share", "分享按钮");
                // Tracking happens even when the dialog does not exist yet and nothing is shown.
                if (null == shareDialog)
                {
                    return;
                }
                shareDialog.show();
            }

            @Override
            public void onMoreClick()
            {
                // Logged-in users send a follow request for assetId, and the result arrives in
                // onFollowResult. Others go to login for a result; after login only the details
                // reload, and the follow is not retried.
                if (UserSessionStore.isLoggedIn(BadAssetsDetailsActivity.this))
                {
                    presenter.followAsset(BadAssetsDetailsActivity.this, assetId, true);
                }
                else
                {
                    ARouter.getInstance()
                            .build("/my/Login")
                            .withTransition(
                                    R.anim.login_enter,
                                    R.anim.login_exit
                            )
                            .navigation(BadAssetsDetailsActivity.this, LOGIN_REQUEST_CODE);
                }
            }

            @Override
            public void onStyleChanged(int style)
            {
                // The compact style gets the transparent color from onCreate; every other style
                // gets status_bar_color.
                if (style == BadAssetsDetailsTitleView.styleCompact)
                {
                    StatusBarUtil.setStatusBarColor(BadAssetsDetailsActivity.this, R.color.c_00000000, true);
                }
                else
                {
                    StatusBarUtil.setStatusBarColor(BadAssetsDetailsActivity.this, R.color.status_bar_color, true);
                }
            }
        });

        // 第一个节点
        basicView.setOnViewListener(new BadAssetsDetailsBasicView.OnDetailViewListener()
        {
            @Override
            public void onDetailClick()
            {
                AnalyticsUtils.trackEvent(BadAssetsDetailsActivity.this, "assets_details_interview", "我要面谈");
                // isInvestor is only the logged-in flag. It is passed with the stored phone (null
                // when there is no user) so the dialog can adapt and prefill.
                boolean isInvestor = UserSessionStore.isLoggedIn(BadAssetsDetailsActivity.this);
                UserBean userBean = UserSessionStore.getUser(BadAssetsDetailsActivity.this);
                String phone = null;
                if (null != userBean)
                {
                    phone = userBean.phone;
                }
                // A new dialog is built on every click and replaces the previous consultDialog
                // reference.
                consultDialog = new PhoneInputDialog(BadAssetsDetailsActivity.this).build();

                consultDialog.bind(isInvestor, "我要面谈", "请留下您的联系方式\n以便与您见面沟通", "确认", phone, new PhoneInputDialog.Callback()
                {
                    @Override
                    public void onSendCode(String phone)
                    {
                        // The phone text is parsed as a long, so it must contain digits only;
                        // other text makes Long.parseLong throw NumberFormatException.
                        presenter.sendSmsCode(BadAssetsDetailsActivity.this, Long.parseLong(phone), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code)
                    {
                        // The code is parsed as an int. This entry passes 57, where the attachment
                        // and loan dialogs pass 56 and 58 to the same submitConsult call.
                        presenter.submitConsult(BadAssetsDetailsActivity.this, Long.parseLong(phone), Integer.parseInt(code), 57, true);
                    }
                });
                consultDialog.show();
            }

            @Override
            public void onHelpClick()
            {
                TipDialog tipDialog = new TipDialog(BadAssetsDetailsActivity.this);
                tipDialog.setTitleAndContent("特别提示", "回报率仅供参考，实际利益请以实际情况为准；本信息不做为合同条款，不具有合同约束力。");
                tipDialog.show();
            }
        });

        // 资产信息
        infoView.setOnViewListener(new BadAssetsDetailsInfoView.OnInfoListener()
        {
            @Override
            public void onEnclosureClick(BadAssetsDetailsBean.EnclosureInfoBean enclosureInfoBean)
            {
                // A null enclosure or a null url ends the click without navigating.
                if (null == enclosureInfoBean)
                {
                    return;
                }
                String path = enclosureInfoBean.url;
                if (null == path)
                {
                    return;
                }
                // pdf
                if (path.endsWith(".pdf"))
                {
                    ARouter.getInstance()
                            .build("/fast/pdfPreview")
                            .withString("url", path)
                            .navigation();
                    return;
                }

                // office格式
                ARouter.getInstance()
                        .build("/fast/WebOfficePreview")
                        .withString("url", enclosureInfoBean.url)
                        .navigation();
            }

            @Override
            public void onEnclosureLongClick(BadAssetsDetailsBean.EnclosureInfoBean enclosureInfoBean)
            {
                // The long press reuses the consult flow with the download wording; the prefill
                // logic is the same as in onDetailClick.
                boolean isInvestor = UserSessionStore.isLoggedIn(BadAssetsDetailsActivity.this);
                UserBean userBean = UserSessionStore.getUser(BadAssetsDetailsActivity.this);
                String phone = null;
                if (null != userBean)
                {
                    phone = userBean.phone;
                }
                consultDialog = new PhoneInputDialog(BadAssetsDetailsActivity.this).build();

                consultDialog.bind(isInvestor, "下载附件", "欢迎留电，我们会及时回复您", "确认", phone, new PhoneInputDialog.Callback()
                {
                    @Override
                    public void onSendCode(String phone)
                    {
                        presenter.sendSmsCode(BadAssetsDetailsActivity.this, Long.parseLong(phone), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code)
                    {
                        // Passes 56, the value for this attachment dialog, to submitConsult.
                        presenter.submitConsult(BadAssetsDetailsActivity.this, Long.parseLong(phone), Integer.parseInt(code), 56, true);
                    }
                });
                consultDialog.show();
            }

            @Override
            public void onLoanClick(String creditor, String creditorType, String introduction)
            {
                LoanDialog loanDialog = new LoanDialog(BadAssetsDetailsActivity.this);
                loanDialog.setContent(creditor, creditorType, introduction);
                // Centers the popup over the scroll view with no offset.
                loanDialog.showAtLocation(findViewById(R.id.bad_assets_details_scroll), Gravity.CENTER, 0, 0);
            }
        });

        // 投资方案
        worthView.setOnViewListener(new BadAssetsDetailsWorthView.OnWorthClickListener()
        {
            @Override
            public void onWorthClick(String html)
            {
                // The HTML text supplied by worthView is shown in a popup centered over the scroll
                // view.
                WorthDialog worthDialog = new WorthDialog(BadAssetsDetailsActivity.this);
                worthDialog.setContent(html);
                worthDialog.showAtLocation(findViewById(R.id.bad_assets_details_scroll), Gravity.CENTER, 0, 0);
            }
        });

        assetsListView.setOnViewClickListener(new WidgetAssetsListView.AssetsListClickListener()
        {
            @Override
            public void onRefresh()
            {
                // Opens the chat web page in WebActivity titled 客服; onContactClick and
                // onReportClick open the same page.
                startActivity(WebActivity.createIntent(
                        BadAssetsDetailsActivity.this,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android",
                        "客服"
                ));
            }

            @Override
            public void onMoreClick()
            {
                // 跳转到列表
                ARouter.getInstance()
                        .build("/fast/badAssetsMain")
                        .navigation();
            }

            @Override
            public void onItemClick(BadAssetsBean.ListBean bean)
            {
                if (null == bean)
                {
                    return;
                }
                // The event key is built from the item id. For example, id 42 gives
                // "assets_details_list_42".
                AnalyticsUtils.trackEvent(BadAssetsDetailsActivity.this, "assets_details_list_" + bean.id, "热门不良资产列表" + bean.id);
                // 跳转到详情
                ARouter.getInstance()
                        .build("/fast/BadAssetsDetails")
                        .withString("id_code", bean.id_code)
                        .withLong("id", bean.id)
                        .navigation();
            }
        });

        phoneTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //拨打电话
                NetworkUtils.dial(BadAssetsDetailsActivity.this, "400-000-0000,1001");
            }
        });

        bottomView.setOnViewListener(new BadAssetsDetailsBottomView.AgentActionListener()
        {
            @Override
            public void onContactClick()
            {
                AnalyticsUtils.trackEvent(BadAssetsDetailsActivity.this, "assets_details_manager_service", "债权经理在线咨询");
                // Logs a "consult" view event with 2 and this page's idCode before opening the
                // chat page.
                ViewLogUtils.getInstance().logPut(BadAssetsDetailsActivity.this, "consult", 2, idCode, null);
                // 咨询
                startActivity(WebActivity.createIntent(
                        BadAssetsDetailsActivity.this,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android",
                        "客服"
                ));
            }

            @Override
            public void onConsultClick(BadAssetsDetailsBean.AgentBean agentBean)
            {
                AnalyticsUtils.trackEvent(BadAssetsDetailsActivity.this, "assets_details_manager_phone", "债权经理打电话");
                ViewLogUtils.getInstance().logPut(BadAssetsDetailsActivity.this, "call", 2, idCode, null);
                // agentBean is not null-checked here. onDetailLoaded shows bottomView only when
                // the detail has an agent.
                NetworkUtils.dial(BadAssetsDetailsActivity.this, agentBean.four_zero_zero);
            }

            @Override
            public void onReportClick()
            {
                ViewLogUtils.getInstance().logPut(BadAssetsDetailsActivity.this, "consult", 2, idCode, null);
                // 咨询
                startActivity(WebActivity.createIntent(
                        BadAssetsDetailsActivity.this,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android",
                        "客服"
                ));
            }

            @Override
            public void onAgentClick(BadAssetsDetailsBean.AgentBean agentBean)
            {
                // Nothing
            }

            @Override
            public void onEmptyActionClick(String phone)
            {
                ViewLogUtils.getInstance().logPut(BadAssetsDetailsActivity.this, "call", 2, idCode, null);
                // Unlike onConsultClick, the number comes from the bottom view rather than from
                // the agent.
                NetworkUtils.dial(BadAssetsDetailsActivity.this, phone);
            }
        });

        bannerView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The banner opens the introduction route and passes no extras.
                ARouter.getInstance()
                        .build("/fast/badAssetsIntroduce")
                        .navigation();
            }
        });

        loanView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AnalyticsUtils.trackEvent(BadAssetsDetailsActivity.this, "assets_details_loan", "贷款咨询");
                boolean isInvestor = UserSessionStore.isLoggedIn(BadAssetsDetailsActivity.this);
                UserBean userBean = UserSessionStore.getUser(BadAssetsDetailsActivity.this);
                String phone = null;
                if (null != userBean)
                {
                    phone = userBean.phone;
                }
                consultDialog = new PhoneInputDialog(BadAssetsDetailsActivity.this).build();

                consultDialog.bind(isInvestor, "贷款咨询", "看准机会别犹疑\n资金不足易达帮您补齐!", "确认", phone, new PhoneInputDialog.Callback()
                {
                    @Override
                    public void onSendCode(String phone)
                    {
                        presenter.sendSmsCode(BadAssetsDetailsActivity.this, Long.parseLong(phone), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code)
                    {
                        // Passes 58, the value for this loan dialog, to submitConsult.
                        presenter.submitConsult(BadAssetsDetailsActivity.this, Long.parseLong(phone), Integer.parseInt(code), 58, true);
                    }
                });
                consultDialog.show();
            }
        });
    }

    /**
     * 初始化分享弹窗并加载数据
     */
    private void loadDetails()
    {
        // Rebuilt on every call, so a reload after login replaces the earlier dialog. Its share
        // bean is set again only when onDetailLoaded runs.
        shareDialog = new ShareDialog(BadAssetsDetailsActivity.this, R.style.AlertDialogStyle);
        shareDialog.setOnShareListener(new ShareDialog.OnShareListener()
        {
            @Override
            public void onWechatShare(BadAssetsDetailsBean.ShareBean shareBean)
            {
                // The dialog is dismissed before the null check, so it closes even when there is
                // nothing to share.
                if (null != shareDialog)
                {
                    shareDialog.dismiss();
                }
                if (null == shareBean)
                {
                    return;
                }

                // The uid is sent only when the user is logged in and a user object exists. For
                // example, assetId 42 and uid 7 give "42" and "7"; otherwise the uid argument is
                // null.
                if (UserSessionStore.isLoggedIn(BadAssetsDetailsActivity.this))
                {
                    UserBean userBean = UserSessionStore.getUser(BadAssetsDetailsActivity.this);
                    if (null == userBean)
                    {
                        presenter.shareAsset(BadAssetsDetailsActivity.this, shareBean.share_url, String.valueOf(assetId), null, true);
                        return;
                    }
                    presenter.shareAsset(BadAssetsDetailsActivity.this, shareBean.share_url, String.valueOf(assetId), String.valueOf(userBean.uid), true);
                    return;
                }
                presenter.shareAsset(BadAssetsDetailsActivity.this, shareBean.share_url, String.valueOf(assetId), null, true);
            }

            @Override
            public void onMomentsShare(BadAssetsDetailsBean.ShareBean shareBean)
            {
                // Follows the same steps as onWechatShare, but for the moments target.
                if (null != shareDialog)
                {
                    shareDialog.dismiss();
                }
                if (null == shareBean)
                {
                    return;
                }

                if (UserSessionStore.isLoggedIn(BadAssetsDetailsActivity.this))
                {
                    UserBean userBean = UserSessionStore.getUser(BadAssetsDetailsActivity.this);
                    if (null == userBean)
                    {
                        presenter.shareAsset(BadAssetsDetailsActivity.this, shareBean.share_url, String.valueOf(assetId), null, true);
                        return;
                    }
                    presenter.shareAsset(BadAssetsDetailsActivity.this, shareBean.share_url, String.valueOf(assetId), String.valueOf(userBean.uid), true);
                    return;
                }
                presenter.shareAsset(BadAssetsDetailsActivity.this, shareBean.share_url, String.valueOf(assetId), null, true);
            }
        });
        // The detail request is skipped when idCode is empty; the sections then keep their layout
        // state and only the asset list loads.
        if (!TextUtils.isEmpty(idCode))
        {
            presenter.loadDetail(this, idCode, true);
        }
        // Always requests the list with a single id. When the "id" extra was absent, that id is
        // the long default 0.
        List<Long> list = new ArrayList<>();
        list.add(assetId);
        // The only place loadType is assigned; it is set before being passed to loadAssets.
        loadType = 1;
        presenter.loadAssets(BadAssetsDetailsActivity.this, loadType, list, true);
    }

    /**
     * 重新渲染所有标签
     */
    public final void refreshTitleTabs()
    {
        // Each section's tab is anchored to its view, with the first tab anchored to the title bar
        // itself. Both load callbacks call this method after changing section visibility.
        titleView.showTip("基本信息", titleView);
        titleView.showTip("资产详情", infoView);
        titleView.showTip("项目亮点", traitView);
        titleView.showTip("项目价值", worthView);
        titleView.showTip("抵押物信息", collateralView);
        titleView.showTip("热门不良资产", assetsListView);
    }

    // <editor-fold defaultstate="collapsed" desc="Presenter回调">

    @Override
    public void onDetailLoaded(BadAssetsDetailsBean bean)
    {
        // A null bean leaves every section and the share bean as they were.
        if (null == bean)
        {
            return;
        }
        // 标题
        String title = bean.region_city + "  " + bean.title;
        titleView.setTitle(title);
        // The follow state comes from the detail here, and later from onFollowResult after a
        // toggle.
        titleView.setPageState(bean.is_follow);

        // 图片
        pictureView.setPictures(bean.getDetailsPictureBeanList());
        // 类型
        pictureView.setStatusIcon(bean.type);

        // 基本信息部分
        basicView.bindData(bean);

        // 资产详情
        String creditor = bean.creditor;
        String creditorType = bean.creditor_type_name;
        String introduction = bean.introduction;
        List<BadAssetsDetailsBean.EnclosureInfoBean> attaInfos = bean.atta_infos;
        // The info section is hidden only when all four parts are empty; any single non-empty part
        // shows it. The hidden section's name is passed to addTab.
        if (TextUtils.isEmpty(creditor)
                && TextUtils.isEmpty(creditorType)
                && TextUtils.isEmpty(introduction)
                && (null == attaInfos || attaInfos.size() <= 0))
        {
            infoView.setVisibility(View.GONE);
            titleView.addTab("资产详情");
        }
        else
        {
            infoView.setVisibility(View.VISIBLE);
            // Only the exact pair "\n\t" is removed. "a\n\tb" becomes "ab", a lone "\n" stays, and
            // a null introduction becomes "".
            introduction = null == introduction ? "" : introduction.replace("\n\t", "");
            infoView.bindData(creditor, creditorType, introduction, attaInfos);
        }

        // 项目亮点
        if (!TextUtils.isEmpty(bean.xiangmuliangdian))
        {
            // Shown only for non-empty text; an empty or null value hides the section and passes
            // its name to addTab.
            traitView.setVisibility(View.VISIBLE);
            traitView.setTraitText(bean.xiangmuliangdian);

        }
        else
        {
            traitView.setVisibility(View.GONE);
            titleView.addTab("项目亮点");
        }

        // 项目看点
        if (!TextUtils.isEmpty(bean.touzifangan))
        {
            worthView.setVisibility(View.VISIBLE);
            // Strips "\n\t" pairs in the same way as the introduction before the HTML is set.
            String text = bean.touzifangan.replace("\n\t", "");
            worthView.setWorthHtml(text);
        }
        else
        {
            worthView.setVisibility(View.GONE);
            titleView.addTab("项目价值");
        }

        // 抵押物信息
        List<BadAssetsDetailsBean.PawnAfterBean> pawnList = bean.pawn_after;
        // A null list and an empty list both hide the collateral section.
        if (null == pawnList || pawnList.size() <= 0)
        {
            collateralView.setVisibility(View.GONE);
            titleView.addTab("抵押物信息");
        }
        else
        {
            collateralView.setVisibility(View.VISIBLE);
            collateralView.bindData(pawnList);
        }

        // 债权人代表
        BadAssetsDetailsBean.AgentBean agentBean = bean.agent;
        // Hiding the bar when there is no agent is what lets onConsultClick use agentBean without
        // a check.
        if (null == agentBean)
        {
            bottomView.setVisibility(View.GONE);
        }
        else
        {
            bottomView.setVisibility(View.VISIBLE);
            bottomView.bindAgent(agentBean, bean.four_zero_zero, bean.four_zero_zero_show);
        }

        // Tabs are rebuilt after all visibility changes above.
        refreshTitleTabs();
        // shareDialog exists here because loadDetails creates it before sending the request.
        shareDialog.setShareBean(bean.share);
    }

    @Override
    public void onAssetsLoaded(BadAssetsBean bean)
    {
        // A null response changes nothing, including the tabs.
        if (null == bean)
        {
            return;
        }

        List<BadAssetsBean.ListBean> list = bean.list;
        // A null list and an empty list both hide the section and pass its name to addTab.
        if (null == list || list.size() <= 0)
        {
            assetsListView.setVisibility(View.GONE);
            titleView.addTab("热门不良资产");
        }
        else
        {
            assetsListView.setVisibility(View.VISIBLE);
            assetsListView.setAssets(list, false);
        }

        // Rebuilds the tabs after this section's visibility change as well.
        refreshTitleTabs();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="View回调">

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void onDetailError(int code, String message)
    {
        // Shows the server message with the failure icon; the code is not used. The other error
        // callbacks below do the same.
        ToastUtils.show(BadAssetsDetailsActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAssetsError(int code, String message)
    {
        ToastUtils.show(BadAssetsDetailsActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoadError(int code, String message)
    {
        ToastUtils.show(BadAssetsDetailsActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFollowResult(FollowResultBean bean)
    {
        // is_follow 1 shows the follow toast and any other value shows the unfollow toast. A
        // MyAssetFollowChangeEvent is then posted on the default EventBus for subscribers.
        if (null == titleView)
        {
            return;
        }
        titleView.setPageState(bean.is_follow);
        if (bean.is_follow == 1)
        {
            Toast.makeText(this, "关注成功", Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(this, "取消关注成功", Toast.LENGTH_LONG).show();
        }
        EventBus.getDefault().post(new MyFollowChangeEvent.MyAssetFollowChangeEvent());
    }

    @Override
    public void onFollowError(int code, String message)
    {
        ToastUtils.show(BadAssetsDetailsActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCodeFailed(int code, String message)
    {
        // Stops the countdown on the latest dialog so that a new code can be requested.
        if (null == consultDialog)
        {
            return;
        }
        consultDialog.stopCountdown();
    }

    @Override
    public void onConsultSuccess()
    {
        if (null == consultDialog)
        {
            return;
        }
        // The dialog is hidden before the success toast; without a dialog, no toast is shown
        // either.
        consultDialog.hideDialog();
        ToastUtils.show(BadAssetsDetailsActivity.this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onConsultError(int code, String message)
    {
        ToastUtils.show(BadAssetsDetailsActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="页面专用数据">

    @Autowired(name = "id_code")
    public String idCode;

    /**
     * Filled from the "id" extra by the generated injector. It stays 0 when the extra is absent,
     * and that 0 is then sent in loadAssets.
     */
    @Autowired(name = "id")
    public long assetId;

    /**
     * 加载标示
     */
    public int loadType;

    // </editor-fold>
}

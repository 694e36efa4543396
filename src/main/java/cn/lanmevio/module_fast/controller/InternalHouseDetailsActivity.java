/*
 * Shows one house's details screen: onCreate fills houseId and parentId from the launching Intent,
 * binds the views, then asks the presenter for the picture banner, house details, survey titles
 * and survey list. The ...Success callbacks render each result into its view, and the ...Error
 * callbacks toast the message. onHouseDetailsSuccess also stores detailsBean, which the follow,
 * remind, share and community clicks read; those clicks do nothing while it is null. Survey edit
 * and detail pages are opened for a result, and a RESULT_OK return reloads the survey titles and
 * list. Both the details reply and the survey-title reply call bindTabs, so the title tabs are set
 * whichever arrives first.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import unnamed.UserSessionStore;
import cn.lanmevio.common.view.AppDialog;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.common.view.share.IShareListener;
import cn.lanmevio.common.view.share.ShareDialog;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;
import cn.lanmevio.module_fast.bean.HouseDetailsSurveyBean;
import cn.lanmevio.module_fast.bean.InternalHouseDetailsBean;
import cn.lanmevio.module_fast.bean.InternalHouseSurveyTitleBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;
import cn.lanmevio.module_fast.widget.HouseDetailsTagListView;
import cn.lanmevio.module_fast.widget.HousePictureBannerView;
import cn.lanmevio.module_fast.widget.InternalHouseDetailsAuctionView;
import cn.lanmevio.module_fast.widget.InternalHouseDetailsBasicView;
import cn.lanmevio.module_fast.widget.InternalHouseDetailsSurveyAllView;
import cn.lanmevio.module_fast.widget.InternalHouseDetailsSurveyContentView;
import cn.lanmevio.module_fast.widget.InternalTransparentTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.IInternalHouseDetailsView;
import unnamed.InternalHouseDetailsPresenter;

/**
 * Description 房源详情
 */
@Route(path = "/fast/InternalHouseDetailsList")
public class InternalHouseDetailsActivity extends BaseMVPActivity<IInternalHouseDetailsView, InternalHouseDetailsPresenter> implements IInternalHouseDetailsView {

    /**
     * 编辑信息
     */
    public static final int REQUEST_EDIT_SURVEY = 4097;

    /**
     * 尽调详情
     */
    public static final int REQUEST_DETAILS_SURVEY = 4098;

    public InternalTransparentTitleView titleView;

    public NestedScrollView contentScroll;

    public HousePictureBannerView pictureBanner;

    public HouseDetailsTagListView tagListView;

    public InternalHouseDetailsBasicView basicView;

    public InternalHouseDetailsAuctionView auctionView;

    public InternalHouseDetailsSurveyAllView surveyAllView;

    public InternalHouseDetailsSurveyContentView surveyContentView;

    /**
     * Last house details received. It is null until onHouseDetailsSuccess runs, so handlers that
     * need its id, share data or community return early until then.
     */
    public InternalHouseDetailsBean detailsBean;

    /**
     * Created once in initData and reused by every share() call. onStop cancels its loading and
     * dismisses it.
     */
    public ShareDialog shareDialog;

    /**
     * 房源id
     */
    @Autowired
    public long houseId;

    /**
     * 父房源id
     */
    @Autowired
    public long parentId;

    @Override
    public InternalHouseDetailsPresenter createPresenter() {
        return new InternalHouseDetailsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with a transparent status bar. onTabSelected switches between transparent and
        // white as the title style changes.
        StatusBarUtils.setStatusBar(this, R.color.details_c_00000000, true);
        setContentView(R.layout.fast_activity_internal_house_details);
        // Order matters here. The layout must be set before initView looks up views. inject must
        // run before initData, or the requests would use houseId and parentId at their default of
        // 0 instead of the Intent values.
        ARouter.getInstance().inject(this);
        initView();
        initData();
        bindListeners();
    }

    private void initView() {
        titleView = findViewById(R.id.v_internal_house_details_title);
        contentScroll = findViewById(R.id.sv_internal_house_details_content);
        pictureBanner = findViewById(R.id.v_internal_house_details_picture_banner);
        tagListView = findViewById(R.id.v_internal_house_details_tag_list);
        basicView = findViewById(R.id.v_internal_house_details_basic);
        auctionView = findViewById(R.id.v_internal_house_details_auction);
        surveyAllView = findViewById(R.id.v_internal_house_details_survey);
        surveyContentView = findViewById(R.id.v_internal_house_details_survey_content);
        // Ties the title view to contentScroll. The tab markers that point into the content are
        // added later in bindTabs, once data has arrived.
        titleView.bindScrollView(contentScroll);
    }

    private void initData() {
        shareDialog = new ShareDialog(this, R.style.details_dialog_theme);
        presenter.requestPictureBanner(this, houseId, true);
        presenter.requestHouseDetails(this, houseId, parentId, true);
        presenter.requestSurveyTitle(this, houseId, true);
        // Type 0 requests the whole survey list. onSurveyListSuccess hands all items to the
        // content view for type 0, and only the first item for any other type.
        presenter.requestSurveyList(this, houseId, 0, true);
    }

    private void bindListeners() {
        titleView.setOnTitleClickListener(new InternalTransparentTitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onFollowClick() {
                // A logged-out user is sent to the login route with a slide-up transition instead.
                // A logged-in user still needs loaded details, because the follow request uses
                // detailsBean.id rather than houseId.
                if (UserSessionStore.isLoggedIn(InternalHouseDetailsActivity.this)) {
                    if (detailsBean == null) {
                        return;
                    }
                    presenter.requestFollow(InternalHouseDetailsActivity.this, detailsBean.id, true);
                } else {
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.details_push_bottom_in, R.anim.details_push_stay)
                            .navigation(InternalHouseDetailsActivity.this);
                }
            }

            @Override
            public void onTabSelected(int style) {
                // Keeps the status bar colour matched to the title: transparent while the title is
                // in its transparent style, white for any other style.
                if (style == InternalTransparentTitleView.STYLE_TRANSPARENT) {
                    StatusBarUtils.setStatusBar(InternalHouseDetailsActivity.this, R.color.details_c_00000000, true);
                } else {
                    StatusBarUtils.setStatusBar(InternalHouseDetailsActivity.this, R.color.white, true);
                }
            }

            @Override
            public void onShareClick() {
                // Sharing needs both loaded details and a share block inside them. If either is
                // missing, the tap is ignored.
                if (detailsBean == null) {
                    return;
                }
                InternalHouseDetailsBean.ShareBean shareBean = detailsBean.share;
                if (shareBean == null) {
                    return;
                }
                share(shareBean.title, shareBean.cover_url, shareBean.link_url, shareBean.content);
            }

        });

        basicView.setOnViewListener(new InternalHouseDetailsBasicView.OnViewListener() {
            @Override
            public void onRemindClick() {
                if (UserSessionStore.isLoggedIn(InternalHouseDetailsActivity.this)) {
                    if (detailsBean == null) {
                        return;
                    }
                    // Reminders use detailsBean.id, like follow does. The result comes back
                    // through onRemindSuccess or onRemindError.
                    presenter.requestRemind(InternalHouseDetailsActivity.this, detailsBean.id, true);
                } else {
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.details_push_bottom_in, R.anim.details_push_stay)
                            .navigation(InternalHouseDetailsActivity.this);
                }
            }

            @Override
            public void onAddressClick(InternalHouseDetailsBean.XiaoquBean bean) {
                if (bean == null) {
                    return;
                }
                // Opens the surrounding-area page for the community, using its title and the
                // coordinates from getLat and getLng.
                ARouter.getInstance().build("/fast/HouseDetailsAround")
                        .withString("name", bean.title)
                        .withDouble("lat", bean.getLat())
                        .withDouble("lng", bean.getLng())
                        .navigation();
            }

            @Override
            public void onAgentClick(long id) {
                ARouter.getInstance().build("/my/my/AgentMain")
                        .withLong("id", id)
                        .navigation();
            }

            @Override
            public void onCommunityClick() {
                if (detailsBean == null) {
                    return;
                }
                InternalHouseDetailsBean.XiaoquBean xiaoqu = detailsBean.xiaoqu;
                if (xiaoqu == null) {
                    return;
                }
                // Sends the community's own id plus this page's houseId, so the community page
                // receives both values.
                ARouter.getInstance().build("/fast/CommunityDetailsList")
                        .withLong("id", xiaoqu.id)
                        .withLong("house_id", houseId)
                        .navigation();
            }
        });

        surveyAllView.setOnViewListener(new InternalHouseDetailsSurveyAllView.OnItemClickListener() {
            @Override
            public void onItemClick(InternalHouseSurveyTitleBean.ListBean item) {
                if (item == null) {
                    return;
                }
                if (surveyContentView == null) {
                    return;
                }
                // Deferred with post so the scroll runs after pending layout, when the title's
                // bottom edge and the section positions have been measured. titleView.getBottom()
                // is passed as the offset used when scrolling contentScroll to the section for
                // item.type.
                surveyContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        int offset = titleView.getBottom();
                        surveyContentView.scrollToItem(item.type, offset, contentScroll);
                    }
                });
            }
        });

        surveyContentView.setOnViewListener(new InternalHouseDetailsSurveyContentView.OnSurveyListener() {
            // The parentId and houseId parameters shadow the activity's fields, so the values
            // supplied by the survey view are the ones sent. Edit and add open the same route with
            // the same extras. REQUEST_EDIT_SURVEY makes onActivityResult reload the survey data
            // on RESULT_OK.
            @Override
            public void onEditClick(long parentId, long houseId, int type, String fileName) {
                ARouter.getInstance().build("/fast/DueDiligenceEdit")
                        .withLong("parent_id", parentId).withLong("house_id", houseId)
                        .withInt("type", type).withString("hint", fileName)
                        .navigation(InternalHouseDetailsActivity.this, REQUEST_EDIT_SURVEY);
            }

            @Override
            public void onAddClick(long parentId, long houseId, int type, String fileName) {
                ARouter.getInstance().build("/fast/DueDiligenceEdit")
                        .withLong("parent_id", parentId).withLong("house_id", houseId)
                        .withInt("type", type).withString("hint", fileName)
                        .navigation(InternalHouseDetailsActivity.this, REQUEST_EDIT_SURVEY);
            }

            @Override
            public void onDeleteClick(long id) {
                // Asks for confirmation before deleting. Only the confirm button calls
                // requestDeleteSurvey, and both buttons dismiss the dialog.
                AppDialog dialog = new AppDialog(InternalHouseDetailsActivity.this).builder();
                dialog.setTitle("提示");
                dialog.setContent("您确定删除该条记录吗？");
                dialog.setLeftButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                dialog.setRightButton("确认",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.requestDeleteSurvey(InternalHouseDetailsActivity.this, id, false);
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }

            @Override
            public void onPictureClick(int index, List<HouseDetailsPicsBean> items) {
                // The picture list is sent to the preview page as a JSON string made by Gson,
                // together with houseId and the tapped index. REQUEST_DETAILS_SURVEY triggers a
                // survey reload if the page returns RESULT_OK.
                if (items == null) {
                    return;
                }
                ARouter.getInstance().build("/fast/DueDiligenceListPicPreview")
                        .withLong("houseId", houseId)
                        .withString("data", new Gson().toJson(items))
                        .withInt("index", index)
                        .navigation(InternalHouseDetailsActivity.this, REQUEST_DETAILS_SURVEY);
            }

            @Override
            public void onSurveyDetailsClick(int type, HouseDetailsSurveyBean.ListBean item) {
                if (item == null) {
                    return;
                }
                // The tapped survey record travels as a JSON string with its type. The reply is
                // handled like the picture preview, through REQUEST_DETAILS_SURVEY.
                ARouter.getInstance().build("/fast/DueDiligenceDetails")
                        .withLong("houseId", houseId)
                        .withString("data", new Gson().toJson(item))
                        .withInt("type", type)
                        .navigation(InternalHouseDetailsActivity.this, REQUEST_DETAILS_SURVEY);
            }

            @Override
            public void onRefresh() {
                // Re-requests only the house details, with false as the last argument where
                // initData passes true. Survey titles and list are not reloaded here.
                presenter.requestHouseDetails(InternalHouseDetailsActivity.this, houseId, parentId, false);
            }
        });
    }

    /**
     * Called from both onHouseDetailsSuccess and onSurveyTitleSuccess. This way the auction and
     * survey markers are registered whichever reply comes first, and again on every later reload
     * of either.
     */
    private void bindTabs() {
        titleView.setTitleMarker("拍卖信息", auctionView);
        titleView.setTitleMarker("尽调信息", surveyAllView);
    }

    @Override
    public void onDeleteSurveyError(int code, String msg) {
        ToastUtil.show(this, R.drawable.details_ic_toast_error, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPictureBannerSuccess(PictureBannerBean bean) {
        if (bean == null) {
            return;
        }
        pictureBanner.bind(bean);
    }

    @Override
    public void onHouseDetailsSuccess(InternalHouseDetailsBean details) {
        if (details == null) {
            return;
        }
        // Kept for the click handlers, which read id, share and xiaoqu from it after this point.
        detailsBean = details;
        // 设置标题
        String title = detailsBean.title;
        titleView.setTitle(title);
        // 设置关注状态
        titleView.setFollowState(detailsBean.is_follow);
        // 设置tag数据
        tagListView.bind(detailsBean.condition, false, detailsBean.begin_time, detailsBean.sn);
        titleView.setTitleShowMaker(tagListView);
        // 设置基本信息
        basicView.setHouseDetails(detailsBean);
        // 设置轮播图
        pictureBanner.setHouseInfo(detailsBean.title, null, new Gson().toJson(detailsBean.share));
        // 设置拍卖信息
        auctionView.bindDetails(details);
        // Passes ctime and survey_surplus to the survey content view. onDestroy cancels that
        // view's countdown.
        surveyContentView.showUpdateTime(detailsBean.ctime, detailsBean.survey_surplus);
        // 绑定Tab数据
        bindTabs();
    }

    @Override
    public void onFollowSuccess(FollowResultBean bean) {
        if (titleView == null) {
            return;
        }
        // The follow state comes from the reply's type field, replacing the is_follow value set
        // from the details.
        titleView.setFollowState(bean.type);
    }

    @Override
    public void onRemindSuccess(long id, HouseRemindBean bean) {
        // A zero id or a null bean leaves the remind state unchanged.
        if (id == 0) {
            return;
        }
        if (bean == null) {
            return;
        }
        basicView.showRemindResult(bean.type);
        // After showing the new remind state, a LoginChangeEvent is posted on the default
        // EventBus.
        EventBus.getDefault().post(new LoginChangeEvent());
    }

    @Override
    public void onSurveyTitleSuccess(InternalHouseSurveyTitleBean bean) {
        if (bean == null) {
            return;
        }
        surveyAllView.setSurveyData(bean);
        bindTabs();
    }

    @Override
    public void onSurveyChanged() {
        // Reloads titles and the full list (type 0) the same way initData does. onActivityResult
        // repeats these two calls after a RESULT_OK return.
        presenter.requestSurveyTitle(this, houseId, true);
        presenter.requestSurveyList(this, houseId, 0, true);
    }

    @Override
    public void onSurveyListSuccess(int type, List<HouseDetailsSurveyBean> items) {
        if (items == null) {
            return;
        }
        // Type 0 replaces the survey content with every item. Any other type updates one section
        // with only the first item, and an empty list changes nothing.
        if (type == 0) {
            surveyContentView.dispatchItems(houseId, items);
        } else {
            if (items == null) {
                return;
            }
            if (items.size() <= 0) {
                return;
            }
            surveyContentView.dispatchItem(houseId, items.get(0));
        }
    }

    @Override
    public void onSurveyTitleError(int code, String msg) {
        ToastUtil.show(this, R.drawable.details_ic_toast_error, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRemindError(int code, String msg) {
        ToastUtil.show(this, R.drawable.details_ic_toast_error, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPictureBannerError(int code, String msg) {
        ToastUtil.show(this, R.drawable.details_ic_toast_error, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSurveyListError(int code, String msg) {
        ToastUtil.show(this, R.drawable.details_ic_toast_error, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFollowError(int code, String msg) {
        ToastUtil.show(this, R.drawable.details_ic_toast_error, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onHouseDetailsError(int code, String msg) {
        ToastUtil.show(this, R.drawable.details_ic_toast_error, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the survey view's countdown on destroy; it is null only if destroy happens before
        // initView.
        if (surveyContentView != null) {
            surveyContentView.cancelCountDown();
        }
    }

    @Override
    public void onResume() {
        // The banner auto-plays only while the page is in the foreground: it starts here and stops
        // in onPause.
        if (pictureBanner == null) {
            return;
        }
        pictureBanner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns from the edit and detail pages leave the survey data as it
        // is.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 编辑了尽调信息、查看了尽调详情
        if (REQUEST_EDIT_SURVEY == requestCode || REQUEST_DETAILS_SURVEY == requestCode) {
            presenter.requestSurveyTitle(this, houseId, true);
            presenter.requestSurveyList(this, houseId, 0, true);
        }
    }

    @Override
    public void onPause() {
        if (pictureBanner == null) {
            return;
        }
        pictureBanner.stopAutoPlay();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any share loading and dismisses the dialog whenever the page stops, so it is not
        // left open in the background.
        if (shareDialog == null) {
            return;
        }
        shareDialog.cancelLoading();
        shareDialog.dismiss();
    }

    /**
     * 分享
     */
    public void share(String title, String shareImg, String shareUrl, String description) {
        // Copies the four share fields into a ShareContentBean and gives it to the single
        // shareDialog. The listener toasts failure, success or cancel, and only success dismisses
        // the dialog.
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.title = title;
        shareContentBean.shareImg = shareImg;
        shareContentBean.shareUrl = shareUrl;
        shareContentBean.description = description;
        shareDialog.initShare(shareContentBean, new IShareListener() {
            @Override
            public void onPictureBackups(Bitmap bitmap) {
            }

            @Override
            public void onShareError(String errCode) {
                ToastUtil.show(InternalHouseDetailsActivity.this, R.drawable.details_ic_toast_error, "分享失败",
                        Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareStart() {

            }

            @Override
            public void onShareSuccess() {
                // Guards the dismiss below; the success toast is also skipped when the dialog is
                // null.
                if (shareDialog == null) {
                    return;
                }
                ToastUtil.show(InternalHouseDetailsActivity.this, R.drawable.details_ic_toast_success, "分享成功",
                        Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }

            @Override
            public void onShareCancel() {
                ToastUtil.show(InternalHouseDetailsActivity.this, R.drawable.details_ic_toast_error, "取消分享",
                        Toast.LENGTH_SHORT);
            }
        });
    }

}

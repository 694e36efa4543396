/*
 * Shows a vertically paged list of house videos, where the item snapped into view plays and the
 * others are reset. The list comes either from FactDataModel's shared list, scrolled to
 * inPosition, or from the presenter starting at page 1; a snap onto the bottom item asks for the
 * next page. The isLoading flag and pageNum are shared between the snap listener and the load
 * callbacks. Lifecycle hooks and the share dialog pause, resume or reset only the view the layout
 * manager reports as snapped. Follow taps go to the presenter when logged in, and the result
 * updates the adapter and icon and posts an event.
 */
package cn.lanmevio.module_fast.controller;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.FactFollowChangeEvent;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fast.bean.FactDataModel;
import cn.lanmevio.module_fast.bean.FactFollowBean;
import cn.lanmevio.module_fast.bean.HouseVideoItemBean;
import cn.lanmevio.module_fast.bean.HouseVideoListBean;
import cn.lanmevio.module_fast.utils.CustomLayoutManager;
import cn.lanmevio.module_fast.widget.FastDetailItemBottomView;
import cn.lanmevio.module_fast.widget.FastPlayerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.HouseVideoDetailAdapter;
import unnamed.HouseVideoDetailPresenter;
import unnamed.HouseVideoDetailView;
import unnamed.ShareCallback;
import unnamed.ShareDialog;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/fast/HouseVideoDetail")
public class HouseVideoDetailActivity extends BaseMVPActivity<HouseVideoDetailView, HouseVideoDetailPresenter> implements HouseVideoDetailView {

    /**
     * 房源ID
     */
    @Autowired(name = "id")
    public String houseId;

    /**
     * 列表开始位置
     */
    @Autowired(name = "inPosition")
    public int inPosition;

    /**
     * Passed unchanged to every adapter call and presenter list request.
     */
    @Autowired(name = "type")
    public int type;

    /**
     * 列表搜索（状态）传
     */
    @Autowired(name = "mHouseState")
    public int houseState;

    /**
     * 列表搜索（状态）第几页传
     */
    @Autowired(name = "pageNum")
    public int pageNum;

    /**
     * im房源列表
     */
    @Autowired(name = "imHouseData")
    public String imHouseData;

    /**
     * 房源名称
     */
    @Autowired(name = "houseName")
    public String houseName;

    /**
     * 选中的房源 位置
     */
    @Autowired(name = "index")
    public int index;

    /**
     * 传入的数据
     */
    @Autowired(name = "data")
    public String data;

    /**
     * 代理人
     */
    @Autowired(name = "agent")
    public String agent;

    /**
     * 分享
     */
    @Autowired(name = "share")
    public String share;

    public RecyclerView recyclerView;

    public HouseVideoDetailAdapter adapter;

    public CustomLayoutManager layoutManager;

    /**
     * True from a next-page request until onHouseListLoaded or onLoadError, so repeated bottom
     * snaps do not stack requests.
     */
    public boolean isLoading;

    /**
     * Created in initData, so it is null only before onCreate has reached that point; onStop
     * checks for that.
     */
    public ShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, false);
        setContentView(R.layout.activity_house_video_detail);
        // Must come before initData, which reads type, houseState and inPosition from the injected
        // fields.
        ARouter.getInstance().inject(this);

        initRecyclerView();

        // Runs after initRecyclerView because it uses adapter and layoutManager.
        initData();

    }

    @Override
    public void onDestroy() {
        // Resets the snapped item's player before the base class tears the activity down.
        releaseActiveItem();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the snapped item's player and stops its carousel; onResume restarts them.
        super.onPause();
        //停止播放视频
        stopActiveItem();

    }

    @Override
    public void onResume() {
        // Playback restarts 100 ms later on the main thread, and playActiveItem skips it if the
        // snapped view is not attached to the window by then.
        super.onResume();
        //播放视频
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            playActiveItem();

        },100);


    }


    @Override
    public void onStop() {
        super.onStop();
        // Only the carousel stops here; the share dialog's views are released and the dialog is
        // closed, if it was ever created.
        hideBottomView();
        if (shareDialog == null) {
            return;
        }
        shareDialog.releaseShareView();
        shareDialog.dismiss();

    }

    private void initData() {

        shareDialog = new ShareDialog(this, R.style.details_share_dialog);

        // A null or empty shared list means nothing was handed over, so the first page is fetched;
        // otherwise the shared list and its total are shown directly.
        List<HouseVideoItemBean> data = FactDataModel.getData();

        if (data == null || data.size() <= 0){
            pageNum = 1;
            // pageNum is forced to 1 so onHouseListLoaded replaces the adapter data rather than
            // appending.
            presenter.getHouseVideoList(this,type,houseState,pageNum,true);
        }else {
            adapter.setData(type,data,FactDataModel.getTotalNum());
            layoutManager.scrollToPosition(inPosition);

        }

    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {

        recyclerView = findViewById(R.id.rv_video);
        layoutManager = new CustomLayoutManager(this, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HouseVideoDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        // Click callbacks from each video item; every one except onBack ignores a null item.
        adapter.setOnItemClickListener(new HouseVideoDetailAdapter.OnItemClickListener() {

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onShareClick(HouseVideoItemBean itemBean) {

                if (itemBean == null) {
                    return;
                }

                HouseVideoItemBean.ShareBean share = itemBean.getShare();
                if (share == null) {
                    return;
                }
                // Share data is taken from the item's ShareBean and is skipped when that bean is
                // missing.
                shareContent(share.title, share.cover_url, share.link_url, share.content);
            }

            @Override
            public void onFollowClick(HouseVideoItemBean itemBean) {
                if (itemBean == null) {
                    return;
                }

                // Logged-in users toggle the follow through the presenter; others are routed to
                // the login screen instead.
                if (UserSessionStore.isLoggedIn(HouseVideoDetailActivity.this)) {

                    presenter.changeFollow(HouseVideoDetailActivity.this, itemBean.video_type, itemBean.id, true);

                }else {

                    //未登录
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.details_anim_enter, R.anim.details_anim_exit)
                            .navigation(HouseVideoDetailActivity.this);
                }


            }

            @Override
            public void onHouseClick(HouseVideoItemBean itemBean) {
                if (itemBean == null) {
                    return;
                }
                List<HouseVideoItemBean.HouseBean> houses = itemBean.houses;
                if (houses == null || houses.size() <= 0) {
                    return;
                }

                // Only the first house of the item is opened, with its id passed as a long.
                HouseVideoItemBean.HouseBean houseBean = houses.get(0);
                if (houseBean == null) {
                    return;
                }

                ARouter.getInstance().build("/fast/HouseDetailsList")
                        .withLong("id", houseBean.id)
                        .navigation();

            }
        });

        // Receives page events from CustomLayoutManager: snapping onto a page, and pages entering
        // or leaving.
        layoutManager.setListener(new CustomLayoutManager.PageListener() {


            @Override
            public void onSnapped(int position, View itemView, boolean isBottom) {
                Log.d("setOnPageSlideListener", "当前选中--" + position + "======" + isBottom);

                // Calls play() on the newly snapped item's player and starts its carousel with
                // true.
                pausePlayback();


                // Example: pageNum 2, snap onto the bottom item, so pageNum becomes 3 and page 3
                // is requested; another bottom snap before the result arrives does nothing.
                if (isBottom) {
                    if (isLoading) {
                        return;
                    }
                    //加载下一页
                    pageNum++;
                    isLoading = true;
                    presenter.getHouseVideoList(HouseVideoDetailActivity.this,type,houseState,pageNum,false);
                }


            }

            @Override
            public void onDetached(int index, View itemView, int layoutPosition) {
                // TYPE_SCROLL_BACK and TYPE_SCROLL_FORWARD only choose the log text. Other values
                // log nothing.
                if (layoutPosition == CustomLayoutManager.TYPE_SCROLL_BACK) {
                    Log.d("setOnPageSlideListener", "释放--" + index + "======" + "是上面的");

                } else if (layoutPosition == CustomLayoutManager.TYPE_SCROLL_FORWARD) {
                    Log.d("setOnPageSlideListener", "释放--" + index + "======" + "是下面的");
                }

                if (itemView == null) {
                    return;
                }

                FastPlayerView fastPlayerView = itemView.findViewById(R.id.player_view);
                // A page leaving the screen has its player reset and its carousel stopped, so only
                // the visible page holds playback.
                fastPlayerView.reset();

                FastDetailItemBottomView bottomView = itemView.findViewById(R.id.bottom_view);
                if (bottomView != null) {
                    bottomView.stopCarousel();
                }
            }

            @Override
            public void onAttached(int index, View itemView, int layoutPosition) {
                if (layoutPosition == CustomLayoutManager.TYPE_SCROLL_BACK) {
                    Log.d("setOnPageSlideListener", "初始化--" + index + "======" + "是上面的");

                } else if (layoutPosition == CustomLayoutManager.TYPE_SCROLL_FORWARD) {
                    Log.d("setOnPageSlideListener", "初始化--" + index + "======" + "是下面的");
                }

                if (itemView == null) {
                    return;
                }

                FastPlayerView fastPlayerView = itemView.findViewById(R.id.player_view);
                // A page coming on screen prepares its video; playback itself starts on snap or
                // resume.
                fastPlayerView.prepareVideo();
            }

        });
    }

    @Override
    public void onHouseListLoaded(HouseVideoListBean result) {
        // Cleared before the null check, so even an empty response lets the next bottom snap load
        // again.
        isLoading = false;
        if (result == null) {
            return;
        }
        //数据加载完成
        if (pageNum == 1) {
            // Page 1 replaces the whole list; later pages append, and only when they carry items.
            adapter.setData(type, result.items,result.total);
        }else {
            List<HouseVideoItemBean> items = result.items;
            if (items != null && items.size() > 0) {
                adapter.addData(type,items,result.total);
            }
        }

        // Clamps pageNum to the server's page count; for example, with page_nums 3 and pageNum 5
        // it becomes 3, so the next bottom snap asks for page 4.
        int lastPage = result.page_nums;
        if (pageNum >= lastPage){
            pageNum = lastPage;
        }

    }

    @Override
    public void onRequestError(int code, String msg) {

        // Only shows the message; pageNum and isLoading are left as they are.
        ToastUtils.show(this, R.drawable.details_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoadError(int code, String msg) {
        // Example: a bottom snap raised pageNum from 2 to 3 and the load failed, so it drops back
        // to 2 and the next bottom snap asks for 3 again. A failed first-page load leaves pageNum
        // at 1 because isLoading is false then.
        if (isLoading) {
            pageNum--;
        }
        isLoading = false;
        // Clears isLoading so a later bottom snap can request again. pageNum goes back so the
        // failed page is requested again.
        ToastUtils.show(this, R.drawable.details_toast_fail, msg, Toast.LENGTH_SHORT);
    }


    @Override
    public HouseVideoDetailPresenter createPresenter() {
        return new HouseVideoDetailPresenter();
    }


    /**
     * 关注结果回调
     */
    @Override
    public void onFollowResult(FactFollowBean result) {
        if (result == null) {
            return;
        }
        if (adapter == null) {
            return;
        }

        // Stores the new follow state and count in the adapter's data for the item with result.id.
        adapter.updateFollowState(type,result.id,result.is_followed,result.followed_total);

        if (layoutManager == null) {
            return;
        }
        // The icon is changed on whichever view is snapped now, not on a view looked up by
        // result.id.
        View itemView = layoutManager.getSnapView();
        if (itemView == null) {
            return;
        }
        AppCompatImageView ivFollow = itemView.findViewById(R.id.iv_follow);

        // Only 1 counts as followed; any other value shows the unfollowed icon and message.
        if (result.is_followed == 1) {
            ivFollow.setImageResource(R.drawable.details_ic_followed);
            ToastUtils.show(this,R.drawable.details_toast_success,"关注成功",Toast.LENGTH_SHORT);

        }else {
            ivFollow.setImageResource(R.drawable.details_ic_unfollowed);
            ToastUtils.show(this,R.drawable.details_toast_success,"取消关注",Toast.LENGTH_SHORT);
        }
        // Broadcasts the new follow state and total on the default EventBus.
        EventBus.getDefault().post(new FactFollowChangeEvent(result.id,result.is_followed,result.followed_total));

    }

    /**
     * 分享
     */
    public void shareContent(String title, String cover, String linkUrl, String content) {
        //停止播放
        stopActiveItem();
        //分享内容
        ShareContentBean shareBean = new ShareContentBean();
        shareBean.title = title;
        shareBean.shareImg = cover;
        shareBean.shareUrl = linkUrl;
        shareBean.description = content;
        // The share is marked as not a web share and as watermarked.
        shareBean.isWebShare = false;
        shareBean.isWatermark = true;
        // Playback is paused before the dialog opens and restarted only from the cancel listener
        // below.
        shareDialog.showShare(shareBean, new ShareCallback() {

            @Override
            public void onShareError(String err) {
                ToastUtils.show(HouseVideoDetailActivity.this, R.drawable.details_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCancel() {
                ToastUtils.show(HouseVideoDetailActivity.this, R.drawable.details_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareSuccess() {
                if (shareDialog == null) {
                    return;
                }
                ToastUtils.show(HouseVideoDetailActivity.this, R.drawable.details_toast_success, "分享成功", Toast.LENGTH_SHORT);
                // Closes the dialog only after a successful share; errors and cancels keep it
                // open.
                shareDialog.dismiss();

            }

            @Override
            public void onShareStart() {

            }

            @Override
            public void onPictureBackups(Bitmap bitmap) {

            }
        });
        // Set again on every share, replacing the previous listener; cancelling the dialog resumes
        // the snapped video.
        shareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //开始播放
                playActiveItem();
            }
        });


    }


    /**
     * 停止播放
     */
    private void stopActiveItem() {
        //停止播放视频
        if (layoutManager == null) {
            return;
        }
        // Every helper below acts on the view the layout manager reports as snapped, and does
        // nothing when there is none.
        View itemView = layoutManager.getSnapView();
        if (itemView == null) {
            return;
        }

        FastPlayerView fastPlayerView = itemView.findViewById(R.id.player_view);
        if (fastPlayerView != null) {
            // pause() is used here, not reset(), so resume() in playActiveItem can continue from
            // the same point.
            fastPlayerView.pause();
        }
        FastDetailItemBottomView bottomView = itemView.findViewById(R.id.bottom_view);
        if (bottomView != null) {
            bottomView.stopCarousel();
        }

    }

    /**
     * Calls play() on the snapped item's player and starts its carousel with true; it runs on each
     * snap.
     */
    private void pausePlayback() {
        if (layoutManager == null) {
            return;
        }
        View itemView = layoutManager.getSnapView();
        if (itemView == null) {
            return;
        }

        FastPlayerView fastPlayerView = itemView.findViewById(R.id.player_view);
        if (fastPlayerView != null) {
            fastPlayerView.play();
        }
        FastDetailItemBottomView bottomView = itemView.findViewById(R.id.bottom_view);
        if (bottomView != null) {
            bottomView.startCarousel(true);
        }
    }

    /**
     * 播放
     */
    private void playActiveItem() {

        if (layoutManager == null) {
            return;
        }

        View itemView = layoutManager.getSnapView();

        // The only helper that also requires the snapped view to be attached to the window.
        if (itemView == null || !itemView.isAttachedToWindow()) {
            return;
        }

        FastPlayerView fastPlayerView = itemView.findViewById(R.id.player_view);
        if (fastPlayerView != null) {
            fastPlayerView.resume();
        }
        FastDetailItemBottomView bottomView = itemView.findViewById(R.id.bottom_view);
        if (bottomView != null) {
            // Starts the carousel with false, unlike the snap path, which passes true.
            bottomView.startCarousel(false);

        }

    }


    /**
     * 释放资源
     */
    private void releaseActiveItem(){
        if (layoutManager == null) {
            return;
        }

        View itemView = layoutManager.getSnapView();

        if (itemView == null) {
            return;
        }

        FastPlayerView fastPlayerView = itemView.findViewById(R.id.player_view);
        if (fastPlayerView != null) {
            // reset() is used instead of pause() because the activity is being destroyed.
            fastPlayerView.reset();
        }
        FastDetailItemBottomView bottomView = itemView.findViewById(R.id.bottom_view);
        if (bottomView != null) {
            bottomView.stopCarousel();

        }

    }

    /**
     * Only stops the snapped item's carousel, leaving the player as it is; onStop relies on
     * onPause having already paused it.
     */
    private void hideBottomView() {
        if (layoutManager == null) {
            return;
        }

        View itemView = layoutManager.getSnapView();

        if (itemView == null) {
            return;
        }
        FastDetailItemBottomView bottomView = itemView.findViewById(R.id.bottom_view);
        if (bottomView != null) {
            bottomView.stopCarousel();

        }

    }

}

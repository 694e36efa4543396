/*
 * Plays fact videos one per screen in a vertical RecyclerView. Items come from the list cached in
 * FactDataModel, or else from the presenter's loadFactList, whose replies land in onListLoaded or
 * onError. The snap listener and those callbacks share the paging state in pageNum and
 * loadingMore. The snap listener builds a player when an item attaches, releases it when the item
 * detaches and plays it on snap. The lifecycle methods and the share dialog pause, resume or
 * release the player of the snapped view.
 */
package cn.lanmevio.module_fact.controller;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.FactFollowChangeEvent;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fact.bean.FactDataModel;
import cn.lanmevio.module_fact.bean.FactFollowBean;
import cn.lanmevio.module_fact.bean.FactItemBean;
import cn.lanmevio.module_fact.bean.FactListBean;
import cn.lanmevio.module_fact.utils.CustomLayoutManager;
import cn.lanmevio.module_fact.widget.FactDetailItemBottomView;
import cn.lanmevio.module_fact.widget.FactPlayerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.FactDetailView;
import unnamed.ShareListener;
import unnamed.StatusBarUtil;
import unnamed.FactDetailAdapter;
import unnamed.ShareDialog;
import unnamed.FactVideoPresenter;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/fact/factDetail")
public class FactDetailActivity extends BaseMVPActivity<FactDetailView, FactVideoPresenter> implements FactDetailView {

    public RecyclerView recyclerView;

    public FactDetailAdapter adapter;

    public CustomLayoutManager layoutManager;

    public ShareDialog shareDialog;

    @Autowired(name = "id")
    public String factId;

    @Autowired
    public int inPosition;

    @Autowired
    public int type;

    @Autowired(name = "mHouseState")
    public int houseState;

    @Autowired
    public int pageNum;

    /**
     * True from a next-page request until onListLoaded or onError, so repeated snaps do not send
     * overlapping requests for the same page.
     */
    public boolean loadingMore;

    @Override
    public FactVideoPresenter createPresenter() {
        return new FactVideoPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(FactDetailActivity.this, R.color.status_bar_main, false);
        setContentView(R.layout.activity_fact_detail);
        // inject must run before initRecyclerView and loadInitialData, because they read type,
        // houseState, inPosition and pageNum from the injected fields.
        ARouter.getInstance().inject(this);
        // The adapter and layout manager must exist before loadInitialData hands them data and a
        // scroll position.
        initRecyclerView();
        loadInitialData();
    }

    private void loadInitialData() {
        shareDialog = new ShareDialog(this, R.style.details_share_dialog);
        List<FactItemBean> data = FactDataModel.getData();
        // With cached items, pageNum keeps the caller's value, so the first next-page request asks
        // for pageNum + 1; for example, a caller on page 2 gets page 3 next.
        if (data != null && data.size() > 0) {
            adapter.setData(type, data, FactDataModel.getTotalNum());
            // inPosition is the index the caller was showing, so the feed opens on that same item.
            layoutManager.scrollToPosition(inPosition);
        } else {
            // Without cached items the feed restarts at page 1, so onListLoaded replaces the list
            // rather than appending to it.
            pageNum = 1;
            presenter.loadFactList(FactDetailActivity.this, type, houseState, pageNum, true);
        }
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rv_fact_detail);
        layoutManager = new CustomLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FactDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new FactDetailAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(FactItemBean bean) {
                // A user who is not logged in is sent to the login route instead; the follow is
                // not sent.
                if (bean == null) return;
                if (UserSessionStore.isLoggedIn(FactDetailActivity.this)){
                    // The item's video_type and id name the video to follow, and the reply arrives
                    // in onFollowResult.
                    presenter.followFactVideo(FactDetailActivity.this, bean.video_type, bean.id, true);
                }else {
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(FactDetailActivity.this);
                }


            }

            @Override
            public void onHouseClick(FactItemBean bean) {
                if (bean == null) return;
                List<FactItemBean.HouseBean> houses = bean.houses;
                if (houses != null && houses.size() > 0) {
                    // Only the first linked house is opened; a null or empty list does nothing.
                    FactItemBean.HouseBean bean1 = houses.get(0);
                    if (bean1 == null) return;
                    ARouter.getInstance().build("/fast/HouseDetailsList")
                            .withLong("id", bean1.id)
                            .navigation();
                }
            }

            @Override
            public void onShareClick(FactItemBean bean) {
                if (bean == null) return;
                FactItemBean.ShareBean share = bean.getShare();
                if (share == null) return;
                share(share.title, share.cover_url, share.link_url, share.content);
            }

            @Override
            public void onBack() {
                finish();
            }
        });

        // direction: BACKWARD_DIRECTION = the item above, FORWARD_DIRECTION = the item below
        layoutManager.setListener(new CustomLayoutManager.SnapListener() {
            @Override
            public void onItemDetached(int position, View view, int direction) {
                if (direction == CustomLayoutManager.BACKWARD_DIRECTION) {
                    Log.d("setOnPageSlideListener", "释放--" + position + "======是上面的");
                } else if (direction == CustomLayoutManager.FORWARD_DIRECTION) {
                    Log.d("setOnPageSlideListener", "释放--" + position + "======是下面的");
                }
                // Releasing on detach frees the player of an item that left the screen and stops
                // its bottom view's rotation.
                if (view == null) return;
                ((FactPlayerView) view.findViewById(R.id.fact_player_view)).release();
                FactDetailItemBottomView bottomView = view.findViewById(R.id.fact_bottom_view);
                if (bottomView != null) bottomView.stopRotation();
            }

            @Override
            public void onItemAttached(int position, View view, int direction) {
                if (direction == CustomLayoutManager.BACKWARD_DIRECTION) {
                    Log.d("setOnPageSlideListener", "初始化--" + position + "======是上面的");
                } else if (direction == CustomLayoutManager.FORWARD_DIRECTION) {
                    Log.d("setOnPageSlideListener", "初始化--" + position + "======是下面的");
                }
                // initPlayer only prepares the player; playback starts in onItemSnapped through
                // suspendCurrentPlayer.
                if (view == null) return;
                ((FactPlayerView) view.findViewById(R.id.fact_player_view)).initPlayer();
            }

            @Override
            public void onItemSnapped(int position, View view, boolean isSnap) {
                Log.d("setOnPageSlideListener", "当前选中--" + position + "======" + isSnap);
                // Runs on every snap and starts playback and rotation in the snapped view,
                // whatever isSnap is.
                suspendCurrentPlayer();
                // A true isSnap asks for the next page. For example, pageNum 1 becomes 2 and
                // loadingMore becomes true; a second snap before the reply returns early, and
                // onError would move pageNum back to 1.
                if (isSnap) {

                    if (loadingMore) {
                        return;
                    }
                    pageNum++;
                    loadingMore = true;
                    presenter.loadFactList(FactDetailActivity.this, type, houseState, pageNum, false);
                }
            }
        });
    }

    @Override
    public void onListLoaded(FactListBean bean) {
        // Cleared first, so even a null bean lets the next snap request a page.
        loadingMore = false;
        if (bean == null) return;
        // Page 1 replaces the adapter's list; later pages append only results that are not empty.
        if (pageNum == 1) {
            adapter.setData(type, bean.items, bean.total);
        } else {
            List<FactItemBean> items = bean.items;
            if (items != null && items.size() > 0) adapter.appendData(type, items, bean.total);
        }
        int page_nums = bean.page_nums;
        // Clamps pageNum to the server's page count: with page_nums 3, a pageNum of 4 drops to 3,
        // so the next snap asks for page 4 again rather than page 5.
        if (pageNum >= page_nums) pageNum = page_nums;
    }

    @Override
    public void onFollowResult(FactFollowBean bean) {
        if (bean == null) return;
        if (adapter == null) return;
        adapter.updateFollow(type, bean.id, bean.is_followed, bean.followed_total);
        if (layoutManager == null) return;
        View view = layoutManager.getSnapView();
        if (view == null) return;
        AppCompatImageView followIcon = view.findViewById(R.id.iv_follow);
        // Any is_followed other than 1 is treated as unfollowed.
        if (bean.is_followed == 1) {
            followIcon.setImageResource(R.drawable.lists_ic_followed);
            ToastUtils.show(this, R.drawable.common_toast_success, "关注成功", Toast.LENGTH_SHORT);
        } else {
            followIcon.setImageResource(R.drawable.lists_ic_unfollowed);
            ToastUtils.show(this, R.drawable.common_toast_success, "取消关注", Toast.LENGTH_SHORT);
        }
        // Posts the new follow state and count on the default EventBus for subscribers elsewhere.
        EventBus.getDefault().post(new FactFollowChangeEvent(bean.id, bean.is_followed, bean.followed_total));
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Clears the in-flight flag set in onItemSnapped.
        loadingMore = false;
        // A failed page moves pageNum back, so the next snap requests the same page again.
        if (pageNum > 1) pageNum--;
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDataError(int errorCode, String message) {
        // Only shows the message; loadingMore and pageNum are left unchanged.
        ToastUtils.show(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy, while the snapped view can still be
        // reached through layoutManager.
        releaseCurrentPlayer();
        super.onDestroy();
    }

    /**
     * pauseCurrentPlayer and the three methods after it act only on the snapped view. Each returns
     * quietly when there is no layout manager or no snapped view.
     */
    public final void pauseCurrentPlayer() {
        if (layoutManager == null) return;
        View view = layoutManager.getSnapView();
        if (view == null) return;
        FactPlayerView playerView = view.findViewById(R.id.fact_player_view);
        if (playerView != null) playerView.pause();
        FactDetailItemBottomView bottomView = view.findViewById(R.id.fact_bottom_view);
        if (bottomView != null) bottomView.stopRotation();
    }

    /**
     * Calls play() and starts the rotation with true, where resumeCurrentPlayer uses resume() and
     * false; onItemSnapped calls this on every snap.
     */
    public final void suspendCurrentPlayer() {
        if (layoutManager == null) return;
        View view = layoutManager.getSnapView();
        if (view == null) return;
        FactPlayerView playerView = view.findViewById(R.id.fact_player_view);
        if (playerView != null) playerView.play();
        FactDetailItemBottomView bottomView = view.findViewById(R.id.fact_bottom_view);
        if (bottomView != null) bottomView.startRotation(true);
    }

    public final void resumeCurrentPlayer() {
        if (layoutManager == null) return;
        View view = layoutManager.getSnapView();
        if (view == null) return;
        FactPlayerView playerView = view.findViewById(R.id.fact_player_view);
        if (playerView != null) playerView.resume();
        FactDetailItemBottomView bottomView = view.findViewById(R.id.fact_bottom_view);
        if (bottomView != null) bottomView.startRotation(false);
    }

    public final void releaseCurrentPlayer() {
        if (layoutManager == null) return;
        View view = layoutManager.getSnapView();
        if (view == null) return;
        FactPlayerView playerView = view.findViewById(R.id.fact_player_view);
        if (playerView != null) playerView.release();
        FactDetailItemBottomView bottomView = view.findViewById(R.id.fact_bottom_view);
        if (bottomView != null) bottomView.stopRotation();
    }

    /**
     * Stops only the rotation; the player is left as onPause set it.
     */
    public final void hideCurrentControls() {
        if (layoutManager == null) return;
        View view = layoutManager.getSnapView();
        if (view == null) return;
        FactDetailItemBottomView bottomView = view.findViewById(R.id.fact_bottom_view);
        if (bottomView != null) bottomView.stopRotation();
    }

    public void share(String title, String shareImg, String shareUrl, String shareDesc) {
        // Playback pauses while the dialog is open. Cancelling the dialog resumes it, but success,
        // error and the dismiss after success do not.
        pauseCurrentPlayer();
        ShareContentBean contentBean = new ShareContentBean();
        contentBean.title = title;
        contentBean.shareImg = shareImg;
        contentBean.shareUrl = shareUrl;
        contentBean.description = shareDesc;
        contentBean.isWebShare = false;
        contentBean.isWatermark = true;
        shareDialog.showShare(contentBean, new ShareListener() {
            @Override
            public void onShareStart() {

            }

            @Override
            public void onShareSuccess() {
                if (shareDialog == null) return;
                ToastUtils.show(FactDetailActivity.this, R.drawable.common_toast_success, "分享成功", Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }

            @Override
            public void onShareError(String e) {
                ToastUtils.show(FactDetailActivity.this, R.drawable.common_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCancel() {
                ToastUtils.show(FactDetailActivity.this, R.drawable.common_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onPictureBackups(Bitmap bitmap) {

            }
        });
        // Set after showShare on each call, replacing any earlier cancel listener on the same
        // dialog.
        shareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                resumeCurrentPlayer();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The snapped video pauses whenever the activity leaves the foreground, and onResume
        // resumes it.
        pauseCurrentPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCurrentPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop also drops the share view and closes the dialog, so a share left open is gone
        // when the user returns.
        hideCurrentControls();
        if (shareDialog == null) return;
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }


}

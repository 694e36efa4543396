/*
 * Shows the user's wish list in pages loaded through the presenter, with load-more at the bottom
 * and a placeholder for empty or failed states. pageIndex is the shared cursor: loadFirstPage, the
 * retry handlers and onRefresh reset it to 1, onLoadMore moves it forward before requesting, and
 * onWishListError steps it back after a later page fails. onWishListSuccess replaces the adapter's
 * data for page 1 and appends for later pages. Deletion calls presenter.deleteWish with an item
 * id, or with 0 to clear all, and onDeleteSuccess either updates the list or shows the empty
 * state.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.library_widget.view.slidingrecyclerview.TxSlideRecyclerView;
import cn.lanmevio.module_my.bean.WishBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.AuthErrorHandler;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.WishListAdapter;
import unnamed.WishListPresenter;
import unnamed.WishListView;

@Route(path = "/my/WishList")
public class WishListActivity extends BaseMVPActivity<WishListView, WishListPresenter>
        implements WishListView, OnRefreshLoadMoreListener, View.OnClickListener {

    public AppCompatImageView backButton;

    public AppCompatTextView clearAllButton;

    public SmartRefreshLayout refreshLayout;

    public PlaceholderView placeholderView;

    public TxSlideRecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public WishListAdapter adapter;

    /** 页码 */
    public int pageIndex;



    @Override
    public WishListPresenter createPresenter() {
        return new WishListPresenter();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBar(this, R.color.status_bar_background, true);

        setContentView(R.layout.activity_wish_list);

        ARouter.getInstance().inject(this);

        // The views must exist before loadFirstPage, because its callbacks write to refreshLayout,
        // adapter and placeholderView.
        initViews();
        loadFirstPage();
    }



    private void initViews() {
        backButton = findViewById(R.id.iv_wish_list_back);
        clearAllButton = findViewById(R.id.tv_wish_list_clear);
        refreshLayout = findViewById(R.id.srl_wish_list);
        // Keeps the load-more footer following the list content once no more data is flagged.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        recyclerView = findViewById(R.id.rv_wish_list);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        placeholderView = findViewById(R.id.pv_wish_list_placeholder);

        adapter = new WishListAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnDeleteClickListener(new WishListAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(WishBean.ListBean bean) {
                // A null item is ignored. Otherwise deletion waits for the dialog's confirm
                // button, which sends bean.id, and the list stays as it is until onDeleteSuccess.
                if (bean == null) {
                    return;
                }

                AlertDialogBuilder dialog = new AlertDialogBuilder(WishListActivity.this).build();
                dialog.setTitle("提示");
                dialog.setMessage("是否确认删除？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteWish(WishListActivity.this, bean.id, true);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        backButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
        // Pull-down refresh is disabled, and the listener still gets load-more events, which drive
        // paging through onLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }



    private void loadFirstPage() {
        // Pages start at 1, and onWishListSuccess treats page 1 as a fresh list that replaces the
        // adapter's data.
        pageIndex = 1;
        presenter.getWishList(this, pageIndex, true);
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_wish_list_back) {
            finish();

        } else if (v.getId() == R.id.tv_wish_list_clear) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(this).build();
            dialog.setTitle("提示");
            dialog.setMessage("确认全部清空？");
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Id 0 asks the presenter to clear everything, and onDeleteSuccess treats id 0
                    // as clear-all.
                    presenter.deleteWish(WishListActivity.this, 0, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }



    /**
     * All three retry handlers do the same thing: each restarts from page 1, and a successful
     * result replaces the list.
     */
    public final void retryAfterNoResult(View view) {
        pageIndex = 1;
        presenter.getWishList(this, pageIndex, true);
    }



    public final void retryAfterError(View view) {
        pageIndex = 1;
        presenter.getWishList(this, pageIndex, true);
    }



    public final void retryAfterEmpty(View view) {
        pageIndex = 1;
        presenter.getWishList(this, pageIndex, true);
    }



    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves forward before requesting, and onWishListError steps back on failure. For example,
        // with page 2 shown, load-more asks for 3; if that fails, pageIndex returns to 2 and the
        // next load-more asks for 3 again.
        ++pageIndex;
        presenter.getWishList(this, pageIndex, true);
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1 in the same way as the retry handlers.
        pageIndex = 1;
        presenter.getWishList(this, pageIndex, true);
    }




    @Override
    public void onWishListSuccess(WishBean wishBean) {
        // Both spinners are stopped before the null check, so a null response still ends the
        // loading animation.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (wishBean == null) {
            return;
        }

        List<WishBean.ListBean> listBeans = wishBean.list;

        // Page 1 replaces the adapter's data. When the list is null or empty, it hides the list
        // and the clear button and shows the empty placeholder, which reloads page 1 when tapped.
        if (pageIndex == 1) {
            // 初始化
            if (listBeans != null && listBeans.size() > 0) {
                clearAllButton.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);

                adapter.setData(listBeans);

            } else {
                clearAllButton.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder,
                        "抱歉，未找到相关内容~");
                placeholderView.setOnClickListener(view -> retryAfterNoResult(view));
            }

        } else {
            // Later pages append. An empty later page adds nothing and keeps the items already
            // shown.
            refreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            if (listBeans != null && listBeans.size() > 0) {
                adapter.addData(listBeans);
            }
        }

        // For example, with page_nums 3 and pageIndex 3, the footer is marked as having no more
        // data, while pageIndex 2 turns load-more back on. A page_nums of 0 also counts as the end
        // while on page 1.
        if (pageIndex >= wishBean.page_nums) {
            // 该页码 >= 总页码
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }



    @Override
    public void onWishListError(int errCode, String errMsg) {
        // 1001 is also passed to AuthErrorHandler. The list and the clear button are hidden unless
        // a later page fails with a code other than 1000.
        if (errCode == 1001) {
            AuthErrorHandler.handle();
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageIndex == 1 || errCode == 1000) {
            clearAllButton.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        }
        // Only later pages are stepped back, so a failed load-more retries the same page next
        // time; page 1 stays at 1.
        if (pageIndex > 1) pageIndex--;
        // Code 1000 shows a placeholder whose retry reloads page 1, and every other code only
        // shows the message as a toast.
        if (errCode == 1000) {
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholderWithAction(R.drawable.login_load_failed,
                    getString(R.string.login_load_failed_hint),
                    getString(R.string.login_load_failed_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageIndex = 1;
                            presenter.getWishList(WishListActivity.this, pageIndex, true);
                        }
                    });
        } else {
            ToastUtils.show(this, R.drawable.common_toast_warning, errMsg, Toast.LENGTH_SHORT);
        }
    }



    @Override
    public void onDeleteError(int errcode, String errMsg) {
        // Code 1001 is also handed to AuthErrorHandler. The toast shows for every code, and the
        // list stays as it is.
        if (errcode == 1001) {
            AuthErrorHandler.handle();
        }
        ToastUtils.show(this, R.drawable.common_toast_warning, errMsg, Toast.LENGTH_SHORT);
    }



    @Override
    public void onDeleteSuccess(int id) {
        if (adapter == null) {
            return;
        }

        // Id 0 means clear-all: the list and the clear button are hidden behind the empty
        // placeholder, and tapping the placeholder reloads page 1.
        if (id == 0) {
            // 全部清空
            clearAllButton.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder,
                    "抱歉，未找到相关内容~");
            placeholderView.setOnClickListener(view -> retryAfterError(view));
        } else {
            // Removes the deleted id through adapter.removeItem without reloading. pageIndex stays
            // the same, so a later load-more goes on from the same page.
            adapter.removeItem(id);
            if (adapter.getItemCount() <= 0) {
                // 如果rv里 没有可显示的数据, 列表暂无可显示的内容
                clearAllButton.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder,
                        "抱歉，未找到相关内容~");
                placeholderView.setOnClickListener(view -> retryAfterEmpty(view));
            }
        }
    }


}

/*
 * Shows a paged customer list that can be narrowed by filter tabs and a keyword search. onCreate
 * binds the views, and initData then builds four filter tabs, asks the presenter for the menu and
 * loads page 1. Every reload path resets page to 1 and calls loadCustomers with the shared params
 * and keyword. Load-more increments page first. The presenter answers through showMenu, showList
 * and showNetworkError. showList replaces the rows on page 1 and appends them on later pages. The
 * failure paths step page back so the next load-more asks for the same page again.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.utils.KeyboardUtils;
import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.bean.CustomerBean;
import cn.lanmevio.module_my.bean.CustomerMenuBean;
import cn.lanmevio.module_my.bean.CustomerMenuTabBean;
import cn.lanmevio.module_my.bean.CustomerParamsBean;
import cn.lanmevio.module_my.widget.CustomerListView;
import cn.lanmevio.module_my.widget.menu.CustomerMenuView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomerListAdapter;
import unnamed.MyCustomerListPresenter;
import unnamed.MyCustomerListView;
import unnamed.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * ARouter opens this screen by the route path. The fields page, params and keyword are the state
 * that every loadCustomers call reads, so each handler must set them before it calls the
 * presenter.
 */
@Route(path = "/my/MyCustomerList")
public class MyCustomerListActivity
		extends BaseMVPActivity<MyCustomerListView, MyCustomerListPresenter>
		implements MyCustomerListView, OnRefreshLoadMoreListener, View.OnClickListener {
	/**标题栏背景布局**/
	public LinearLayoutCompat titleLayout;
	/**返回按钮**/
	public AppCompatImageView backButton;
	/**查询按钮**/
	public AppCompatImageView searchButton;
	/**查询文本输入框**/
	public AppCompatEditText titleEdit;

	/**搜索栏点标题背景**/
	public LinearLayoutCompat searchTitleLayout;
	/**取消搜索按钮**/
	public AppCompatTextView searchCancelText;

	/**分类布局**/
	public CustomerMenuView tabView;
	/**内容布局**/
	public CustomerListView contentView;

	/**筛选条件**/
	public CustomerParamsBean params;
	/**当前页码**/
	public int page;
	/**关键字**/
	public String keyword;

	@Override
	public MyCustomerListPresenter createPresenter() {
		return new MyCustomerListPresenter();
	}

	@Override
	public void onCreate( Bundle savedInstanceState ){
		super.onCreate(savedInstanceState);
		// 设置状态栏颜色
		StatusBarUtils.setStatusBar(this, R.color.c_white,true);

		// The layout must be inflated before initView looks up its views. initView must run before
		// initData, which uses tabView.
		setContentView(R.layout.my_activity_customer_list);

		//ARouter注入
		ARouter.getInstance().inject(this);

		//初始化View
		initView();
		//初始化数据
		initData();
	}

	/**
	 * 初始化View
	 */
	private void initView(){
		// Each id must exist in my_activity_customer_list. Otherwise the field stays null and the
		// listener binding below throws a NullPointerException.
		titleLayout = findViewById(R.id.ll_customer_list_title_layout);
		backButton = findViewById(R.id.iv_customer_list_back);
		searchButton = findViewById(R.id.iv_customer_list_search);
		titleEdit = findViewById(R.id.et_customer_list_title_edit);
		searchTitleLayout = findViewById(R.id.ll_customer_list_search_title_layout);
		searchCancelText = findViewById(R.id.tv_customer_list_search_title_cancel);
		tabView = findViewById(R.id.v_customer_list_tab);
		contentView = findViewById(R.id.v_customer_list_content);

		// 绑定事件
		titleEdit.setOnEditorActionListener(searchEditorListener);
		// Registering the activity here routes pull-to-refresh to onRefresh and scroll-to-end to
		// onLoadMore.
		contentView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
		contentView.getAdapter().setOnItemListener(new CustomerListAdapter.OnItemListener(){
			@Override
			public void onItemClick( CustomerBean.ListBean item ){
				// Passes the item's id as a long and agent_id as text. An agent_id of 7 arrives at
				// the detail screen as "7".
				ARouter.getInstance().build("/my/MyCustomerDetail")
						.withLong("customerId", item.id)
						.withString("id_code", item.id_code)
						.withString("agent_id", String.valueOf(item.agent_id))
						.navigation();
			}

			@Override
			public void onFollowUpClick( CustomerBean.ListBean item ){
				// The calling activity is passed to navigation so the slide-up transition set on
				// this route can be applied.
				ARouter.getInstance().build("/my/FollowUpDetail")
						.withLong("customerId", item.id)
						.withString("id_code", item.id_code)
						.withString("agent_id", String.valueOf(item.agent_id))
						.withTransition(R.anim.push_bottom_in, R.anim.push_stay)
						.navigation(MyCustomerListActivity.this);
			}

			@Override
			public void onDetailClick( CustomerBean.ListBean item ){
				// A null item is ignored. Otherwise this opens the same route with the same extras
				// as onItemClick.
				if(item == null){
					return;
				}
				ARouter.getInstance().build("/my/MyCustomerDetail")
						.withLong("customerId", item.id)
						.withString("id_code", item.id_code)
						.withString("agent_id", String.valueOf(item.agent_id))
						.navigation();
			}
		});

		tabView.setOnPriceMenuListener(new CustomerMenuView.OnPriceMenuListener(){
			@Override
			public void onPriceSelected( CustomerParamsBean result ){
				// A null result keeps the previous filter. A new one replaces params whole and
				// reloads from page 1, so showList rebuilds the list instead of appending.
				if(result == null){
					return;
				}
				params = result;
				page = 1;
				presenter.loadCustomers(MyCustomerListActivity.this, page, params, keyword, true);
			}
		});

		contentView.setOnViewListener(new CustomerListView.OnViewListener(){
			@Override
			public void onTrigger(){
				// 重新拉取最新数据
				page = 1;
				presenter.loadCustomers(MyCustomerListActivity.this, page, params, keyword, true);
			}
		});

		// 绑定按钮点击事件
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		searchCancelText.setOnClickListener(this);
	}

	/**
	 * Any editor action reloads, because actionId is not checked. Returning true consumes the
	 * action. An empty box sets keyword to "" rather than null; only the cancel button clears it
	 * to null.
	 */
	public TextView.OnEditorActionListener searchEditorListener = new TextView.OnEditorActionListener(){
		@Override
		public boolean onEditorAction( TextView v, int actionId, KeyEvent event ){
			//获取关键字
			keyword = titleEdit.getText().toString();
			// 立即触发刷新
			page = 1;
			presenter.loadCustomers(MyCustomerListActivity.this, page, params, keyword, true);
			return true;
		}
	};
	/**
	 * 初始化数据
	 */
	private void initData(){
		// The tabs carry only titles here. Their options arrive later through showMenu.
		List<CustomerMenuTabBean> list = new ArrayList<>();
		CustomerMenuTabBean level = new CustomerMenuTabBean();
		level.title = "客户等级";
		list.add(level);
		CustomerMenuTabBean source = new CustomerMenuTabBean();
		source.title = "客户来源";
		list.add(source);
		CustomerMenuTabBean follow = new CustomerMenuTabBean();
		follow.title = "跟进类型";
		list.add(follow);
		CustomerMenuTabBean signIn = new CustomerMenuTabBean();
		signIn.title = "划入公海";
		list.add(signIn);

		//构建Tab标签数据
		tabView.setData(this, list);
		//点击菜单事件
		tabView.setOnSwitchChangeListener(new CustomerMenuView.OnSwitchChangeListener(){
			@Override
			public void onSwitchChanged( final int position ){
				// The popup for the chosen tab opens 300 ms after the switch, run from tabView's
				// message queue.
				if(tabView == null){ return; }
				tabView.postDelayed(new Runnable(){
					@Override
					public void run(){
						tabView.showPopup(position);
					}
				}, 300L);
			}
		});

		//加载菜单数据
		presenter.loadMenu(this, true);

		//初始化参数
		page = 1;

		//加载数据
		presenter.loadCustomers(MyCustomerListActivity.this, page, params, keyword, true);
	}

	/**
	 * Hands the loaded menu to the tab view, which fills the filter options of the tabs built in
	 * initData.
	 */
	@Override
	public void showMenu( CustomerMenuBean bean ){
		//显示菜单
		tabView.setMenuBean(bean);
	}

	/**
	 * A null bean or a null list finishes the loading indicators, steps a later page back and
	 * leaves the views as they were.
	 */
	@Override
	public void showList( CustomerBean bean ){
		// 立即完成刷新
		contentView.getRefreshLayout().finishRefresh();
		// 无数据
		if(bean == null){
			rollBackLoad();
			return;
		}

		List<CustomerBean.ListBean> list = bean.list;
		// 无数据
		if(list == null){
			rollBackLoad();
			return;
		}
		// Page 1 replaces the rows. An empty page 1 hides the list and shows a placeholder whose
		// tap reloads page 1.
		if(page == 1){
			if(list.size() > 0){
				contentView.getPlaceholder().setVisibility(View.GONE);
				contentView.getRefreshLayout().setVisibility(View.VISIBLE);
				contentView.setData(list);
			}else{
				contentView.getPlaceholder().setVisibility(View.VISIBLE);
				contentView.getRefreshLayout().setVisibility(View.GONE);
				contentView.getPlaceholder()
						.setPlaceholder(R.mipmap.ic_app_blank_space,
								"抱歉，未找到相关内容~");
				// The listener is set again on each empty result. It reads page, params and
				// keyword when tapped, not when set.
				contentView.getPlaceholder().setOnClickListener(v->{
					page = 1;
					presenter.loadCustomers(this, page, params, keyword, true);
				});
			}

		}else{
			// A later page appends its rows.
			contentView.getPlaceholder().setVisibility(View.GONE);
			contentView.getRefreshLayout().setVisibility(View.VISIBLE);
			contentView.addData(list);
		}

		// 是否加载完毕
		if(page >= bean.page_nums){
			// page_nums is the total page count. On page 3 of 3, load-more is switched off. On
			// page 2 of 3, setNoMoreData(false) turns it back on after an earlier exhausted list.
			contentView.getRefreshLayout().finishLoadMoreWithNoMoreData();
		}else{
			contentView.getRefreshLayout().setNoMoreData(false);
			contentView.getRefreshLayout().finishLoadMore();
		}
	}

	@Override
	public void showNetworkError( int code, String msg ){
		// 刷新失败
		contentView.getRefreshLayout().finishRefresh();
		// 重置状态
		contentView.getRefreshLayout().finishLoadMore();
		// A failed load-more on page 3 steps back to 2, so the next pull asks for page 3 again.
		// The retry button restarts at page 1.
		if(page > 1){ page--; }
		// 加载错误
		contentView.getPlaceholder().setVisibility(View.VISIBLE);
		contentView.getPlaceholder()
				.setPlaceholderWithAction(R.mipmap.ic_app_no_network,
						getString(R.string.str_no_work),
						getString(R.string.str_no_work_operation),
						new View.OnClickListener(){
							@Override
							public void onClick( View v ){
								// 重新加载
								page = 1;
								presenter.loadCustomers(MyCustomerListActivity.this, page, params, keyword, true);
							}
						});
	}

	@Override
	public void onDataError( int code, String msg ){
	}

	/**
	 * Stops both indicators and undoes the increment from onLoadMore. page never drops below 1.
	 */
	private void rollBackLoad(){
		contentView.getRefreshLayout().finishRefresh();
		contentView.getRefreshLayout().finishLoadMore();
		if(page > 1){ page--; }
	}

	@Override
	public void onRefresh( @NonNull RefreshLayout event ){
		// 重新加载
		page = 1;
		// Gesture loads pass false as the last argument. The button, filter and first loads pass
		// true.
		presenter.loadCustomers(this, page, params, keyword, false);
	}

	@Override
	public void onLoadMore( @NonNull RefreshLayout event ){
		// 加载下一页
		page++;
		// page is advanced before the request. rollBackLoad or showNetworkError undo it if the
		// response is empty or fails.
		presenter.loadCustomers(this, page, params, keyword, false);
	}

	@Override
	public void onClick( View v ){
		int id = v.getId();
		if(id == R.id.iv_customer_list_back){
			MyCustomerListActivity.this.finish();
		}else if(id == R.id.iv_customer_list_search){
			// This request sends the stored filter and keyword, the same ones later loads use.
			page = 1;
			presenter.loadCustomers(this, page, params, keyword, true);
			tabView.hidePopup();
			// Swaps the title bar for the search bar and opens the keyboard on the keyword box.
			titleLayout.setVisibility(View.GONE);
			searchTitleLayout.setVisibility(View.VISIBLE);
			KeyboardUtils.showInput(titleEdit);
		}else if(id == R.id.tv_customer_list_search_title_cancel){
			// Cancel clears the keyword to null, reloads page 1 without it, restores the title bar
			// and hides the keyboard.
			keyword = null;
			titleEdit.setText("");
			page = 1;
			presenter.loadCustomers(this, page, params, null, true);
			tabView.hidePopup();
			titleLayout.setVisibility(View.VISIBLE);
			searchTitleLayout.setVisibility(View.GONE);
			KeyboardUtils.hideInput(this);
		}
	}
}

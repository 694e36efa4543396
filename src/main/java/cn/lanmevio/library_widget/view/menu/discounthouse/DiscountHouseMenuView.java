/*
 * Runs a bar of filter tabs that opens one shared popup dialog, showing one child panel per tab,
 * and gathers every pick into one result object. setTabBeans builds a cell per bean, and tab
 * selection or the side arrow button reports an index to switchChangeListener. showTab creates the
 * dialog on first use, after attachContent and setMultiMenuBean, and opens or switches it;
 * hidePopup restores the open tab's look and dismisses it. Each panel listener writes its slot of
 * resultBean, marks its tab 0 to 3 used or not, sends the whole result and hides the popup.
 */
package cn.lanmevio.library_widget.view.menu.discounthouse;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.HouseTypeMenuResultBean;
import cn.lanmevio.library_widget.bean.LocationMenuResultBean;
import cn.lanmevio.library_widget.bean.SortItemBean;
import cn.lanmevio.library_widget.bean.discount.DiscountHouseMenuResultBean;
import cn.lanmevio.library_widget.bean.discount.DiscountHouseMultiMenuBean;
import cn.lanmevio.library_widget.bean.discount.DiscountMoreMenuResultBean;
import cn.lanmevio.library_widget.bean.discount.DiscountPriceMenuResultBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class DiscountHouseMenuView extends LinearLayoutCompat implements View.OnClickListener
{

	public Context context;

	public TabLayout tabLayout;
	public View overlayView;
	public AppCompatImageView arrowView;
	public FrameLayout contentContainer;

	/**
	 * Null until the first showTab, which builds it through initPopup.
	 */
	public DiscountMenuDialog popupMenu;

	public List<HouseTabBean> tabBeans;
	public DiscountHouseMultiMenuBean multiMenuBean;

	public FragmentActivity activity;



	/**
	 * Shared across panels: each listener replaces only its own field, so every callback carries
	 * the full current filter state.
	 */
	public DiscountHouseMenuResultBean resultBean;
	/**
	 * Receives the combined result from every panel, sort included, not only price picks.
	 */
	public OnMenuResultListener priceMenuListener;

	public OnSwitchChangeListener switchChangeListener;

	/**
	 * True when the chosen sort has an ordertype that is neither empty nor "0"; it keeps the arrow
	 * in its active look while no popup is open.
	 */
	public boolean sortActive = false;
	/**
	 * Set by the arrow button and cleared when a tab activates or the popup closes.
	 */
	public boolean expanded = false;

	/**
	 * Panel index shown in the popup, or -1 when closed; showTab and hidePopup test -1 to choose
	 * between show and dismiss.
	 */
	public int selectedIndex = -1;



	public DiscountHouseMenuView(@NonNull Context context)
	{
		super(context);
		this.context = context;

		this.initViews();
		this
			.initData();
	}



	public DiscountHouseMenuView(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;

		this.initViews();
		this.initData();
	}



	public void setOnPriceMenuListener(
		OnMenuResultListener priceMenuListener)
	{
		this.priceMenuListener = priceMenuListener;
	}



	public void setOnSwitchChangeListener( OnSwitchChangeListener switchChangeListener)
	{
		this.switchChangeListener = switchChangeListener;
	}



	private void initViews()
	{
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		View view = LayoutInflater.from(context).inflate(R.layout.view_discount_house_menu, null);
		tabLayout = view.findViewById(R.id.tl_menu_tabs);
		overlayView = view.findViewById(R.id.v_menu_anchor);
		arrowView = view.findViewById(R.id.iv_menu_switch);
		contentContainer = view.findViewById(R.id.fl_menu_content);

		arrowView.setOnClickListener(this);

		addView(view, params);
	}



	private void initData()
	{
		resultBean = new DiscountHouseMenuResultBean();
	}



	/**
	 * Runs its body only once, because activity and multiMenuBean are handed to the dialog at
	 * creation; a later setMultiMenuBean does not reach a dialog that already exists.
	 */
	private void initPopup()
	{
		if (popupMenu != null) return;

		popupMenu = new DiscountMenuDialog(activity, overlayView, R.style.WidgetMenuDialog);
		popupMenu.setOnOutsideClickListener(this::onPopupClick);
		popupMenu.setOnLocationMenuListener(locationListener);
		popupMenu.setOnPriceMenuListener(priceListener);
		popupMenu.setOnHouseTypeMenuListener(houseTypeListener);
		popupMenu.setOnMoreMenuListener(moreListener);
		popupMenu.setOnSortMenuListener(sortListener);

		popupMenu.bindData(multiMenuBean);
	}



	private void onPopupClick(View view)
	{
		hidePopup();
	}



	public void setMultiMenuBean(DiscountHouseMultiMenuBean multiBean)
	{
		// A null bean is ignored, so the previous one stays.
		if (multiBean == null) return;
		this.multiMenuBean = multiBean;
	}



	/**
	 * Reads each bean into the tab at the same index: the picked name (variableTitle) while used,
	 * the plain title otherwise, plus the matching look.
	 */
	public void refreshTabs()
	{
		if (tabBeans == null) return;

		for (int i = 0; i < tabBeans.size(); i++) {
			HouseTabBean bean = tabBeans.get(i);
			if (bean == null) continue;

			TabLayout.Tab tab = tabLayout.getTabAt(i);
			DiscountHouseMenuTabItem tabItem = (DiscountHouseMenuTabItem) tab.getCustomView();

			if (bean.isUsed) {
				tabItem.setText(bean.variableTitle);
			} else {
				tabItem.setText(bean.title);
			}
			tabItem.applyUsedState(bean.isUsed);
		}
	}



	/**
	 * The tag holds the index set in setTabBeans. Clicking an unselected tab only selects it, and
	 * onTabSelected does the rest. On the selected tab the click toggles: a cell that shows
	 * selected is deactivated and the popup closed; a cell deactivated earlier, for example by the
	 * arrow button, is reactivated and its index reported again, since the TabLayout fires no
	 * onTabSelected for a tab that is already selected.
	 */
	private void onTabItemClick(View view)
	{
		if (view == null) return;
		int position = (Integer) view.getTag();
		TabLayout.Tab tab = tabLayout.getTabAt(position);
		if (tab == null) return;

		if (tab.isSelected()) {
			DiscountHouseMenuTabItem tabItem = (DiscountHouseMenuTabItem) tab.getCustomView();

			if (tabItem.isSelected()) {
				tabItem.deactivate(tabBeans.get(tab.getPosition()).isUsed);
				hidePopup();
			} else {
				expanded = false;
				tabItem.activate();
				if (switchChangeListener != null) switchChangeListener.onIndexChanged(tab.getPosition());
			}
		} else {
			tab.select();
		}
	}



	public TabLayout.BaseOnTabSelectedListener tabSelectedListener = new TabLayout.BaseOnTabSelectedListener()
	{
		@Override
		public void onTabSelected(TabLayout.Tab tab)
		{
			if (tab == null) return;
			// Choosing a tab ends the arrow's expanded mode before the index is reported.
			expanded = false;

			DiscountHouseMenuTabItem tabItem = (DiscountHouseMenuTabItem) tab.getCustomView();
			tabItem.activate();

			if (switchChangeListener != null) switchChangeListener.onIndexChanged(tab.getPosition());
		}



		@Override
		public void onTabUnselected(TabLayout.Tab tab)
		{
			if (tab == null) return;
			int position = tab.getPosition();

			boolean isUsed = tabBeans.get(position).isUsed;
			DiscountHouseMenuTabItem tabItem = (DiscountHouseMenuTabItem) tab.getCustomView();
			tabItem.deactivate(isUsed);

			// TabLayout calls this before onTabSelected for the new tab, so selectedIndex still
			// holds the panel open until now.
			popupMenu.showMenu(selectedIndex);
		}



		@Override
		public void onTabReselected(TabLayout.Tab tab) { }
	};



	/**
	 * Stores the activity the dialog is later built with; index 0 puts the view first in the
	 * FrameLayout, drawn beneath its other children.
	 */
	public void attachContent(FragmentActivity activity, View view)
	{
		this.activity = activity;
		contentContainer.addView(view, 0);
	}



	/**
	 * Rebuilds every tab and resets the sort look. Tabs are added with false so none is selected
	 * and no listener fires while building, and the listener is attached only after the loop.
	 */
	public void setTabBeans(List<HouseTabBean> tabBeans)
	{
		if (tabBeans == null) return;
		this.tabBeans = tabBeans;
		tabLayout.removeAllTabs();

		sortActive = false;
		arrowView.setImageResource(R.drawable.ic_menu_switch_normal);

		for (int i = 0; i < tabBeans.size(); i++) {
			HouseTabBean tabBean = tabBeans.get(i);
			if (tabBean == null) continue;

			TabLayout.Tab tab = tabLayout.newTab();
			DiscountHouseMenuTabItem tabItem = new DiscountHouseMenuTabItem(context);

			if (tabBean.isUsed) {
				tabItem.setText(tabBean.variableTitle);
			} else {
				tabItem.setText(tabBean.title);
			}
			tabItem.applyUsedState(tabBean.isUsed);
			// Read back by onTabItemClick to find this tab's position.
			tabItem.setTag(i);
			tabItem.setOnClickListener(this::onTabItemClick);

			tab.setCustomView(tabItem);
			tabLayout.addTab(tab, false);
		}

		tabLayout.addOnTabSelectedListener(tabSelectedListener);
	}



	/**
	 * Example: with the popup closed (selectedIndex -1), showTab(2) shows the dialog on child 2;
	 * then showTab(1) only switches the child, and a second showTab(1) closes it.
	 */
	public void showTab(int index)
	{
		initPopup();

		// The arrow looks active when expanded mode is on or a sort applies, and normal only when
		// neither holds.
		if (!expanded && !sortActive) {
			arrowView.setImageResource(R.drawable.ic_menu_switch_normal);
		} else {
			arrowView.setImageResource(R.drawable.ic_menu_switch_active);
		}

		// Tapping the open tab again closes the popup; otherwise switch to the requested child.
		if (selectedIndex == index) {
			hidePopup();
		} else {
			if (selectedIndex == -1) {
				popupMenu.setVisibleChild(index);
				popupMenu.show();
			} else {
				popupMenu.setVisibleChild(index);
			}
			selectedIndex = index;
		}
	}



	/**
	 * Does nothing when no panel is open. Otherwise it restores the open tab's used or normal
	 * look, leaves expanded mode with the arrow kept active only if a sort applies, passes the
	 * index to the dialog before dismissing it, and marks the popup closed with -1.
	 */
	public void hidePopup()
	{
		if (selectedIndex != -1) {
			TabLayout.Tab tab = tabLayout.getTabAt(selectedIndex);
			if (tab != null) {
				boolean isUsed = tabBeans.get(tab.getPosition()).isUsed;
				DiscountHouseMenuTabItem tabItem = (DiscountHouseMenuTabItem) tab.getCustomView();
				tabItem.deactivate(isUsed);
			}
			if (expanded) {
				expanded = false;
				arrowView.setImageResource(sortActive ? R.drawable.ic_menu_switch_active : R.drawable.ic_menu_switch_normal);
			}
			popupMenu.showMenu(selectedIndex);
			popupMenu.dismiss();
			selectedIndex = -1;
		}
	}



	/**
	 * The arrow button toggles expanded mode. Turning it on restyles every cell as deselected but
	 * leaves the TabLayout's selected tab in place, which is how onTabItemClick can later find a
	 * selected tab whose cell is not selected.
	 */
	@Override
	public void onClick(View view  )
	{
		if (view.getId() == R.id.iv_menu_switch) {
			if (expanded) {
				expanded = false;
				arrowView.setImageResource(sortActive ? R.drawable.ic_menu_switch_active : R.drawable.ic_menu_switch_normal);
				// expanded is already false at this point, so hidePopup keeps the arrow set on the
				// line above.
				hidePopup();
			} else {
				expanded = true;
				for (int i = 0; i < tabBeans.size(); i++) {
					TabLayout.Tab tab = tabLayout.getTabAt(i);
					if (tab == null) continue;

					boolean isUsed = tabBeans.get(tab.getPosition()).isUsed;

					DiscountHouseMenuTabItem tabItem = (DiscountHouseMenuTabItem) tab.getCustomView();
					tabItem.deactivate(isUsed);
				}
				// The switch is reported as the index after the last tab.
				if (switchChangeListener != null) switchChangeListener.onIndexChanged(tabBeans.size());
			}
		}
	}



	public interface OnMenuResultListener
	{
		void onResult(DiscountHouseMenuResultBean resultBean);
	}

	public interface OnSwitchChangeListener
	{
		void onIndexChanged(int index);
	}



	/**
	 * Tab 0 slot. A null result clears the location filter and brings back tab 0's plain title;
	 * otherwise the picked name becomes its text. Every path ends in hidePopup, and the combined
	 * result goes out first when a listener is set.
	 */
	public DiscountLocationMenuView.LocationMenuListener locationListener = new DiscountLocationMenuView.LocationMenuListener()
	{
		@Override
		public void onLocationSelected(LocationMenuResultBean result)
		{
			if (result == null) {
				if (tabBeans == null) {
					hidePopup();
					return;
				}
				
				tabBeans.get(0).isUsed = false;
				refreshTabs();
				
				resultBean.location = null;
				if (priceMenuListener == null) {
					hidePopup();
					return;
				}
				priceMenuListener.onResult(resultBean);
				hidePopup();
			} else {
				if (tabBeans == null) {
					hidePopup();
					return;
				}
				
				tabBeans.get(0).isUsed = true;
				tabBeans.get(0).variableTitle = result.name;
				refreshTabs();
				
				if (resultBean == null) {
					hidePopup();
					return;
				}
				resultBean.location = result;
				if (priceMenuListener == null) {
					hidePopup();
					return;
				}
				priceMenuListener.onResult(resultBean);
				hidePopup();
			}
		}
	};



	/**
	 * Tab 1 slot, handled the same way as location: null clears the price filter and title, and a
	 * pick sets both.
	 */
	public DiscountPriceMenuView.PriceMenuListener priceListener = new DiscountPriceMenuView.PriceMenuListener()
	{
		@Override
		public void onPriceSelected(DiscountPriceMenuResultBean result)
		{
			if (result == null) {
				if (tabBeans == null) {
					hidePopup();
					return;
				}
				
				tabBeans.get(1).isUsed = false;
				refreshTabs();
				
				resultBean.price = null;
				if (priceMenuListener == null) {
					hidePopup();
					return;
				}
				priceMenuListener.onResult(resultBean);
				hidePopup();
			} else {
				if (tabBeans == null) {
					hidePopup();
					return;
				}
				
				tabBeans.get(1).isUsed = true;
				tabBeans.get(1).variableTitle = result.name;
				refreshTabs();
					
				if (resultBean == null) {
					hidePopup();
					return;
				}
				resultBean.price = result;
				if (priceMenuListener == null) {
					hidePopup();
					return;
				}
				priceMenuListener.onResult(resultBean);
				hidePopup();
			}
		}
	};

	/**
	 * Tab 2 slot, handled the same way for house type.
	 */
	public DiscountHouseTypeMenuView.HouseTypeMenuListener houseTypeListener = new DiscountHouseTypeMenuView.HouseTypeMenuListener()
	{
		@Override
		public void onHouseTypeSelected(HouseTypeMenuResultBean result)
		{
			if (result == null) {
				if (tabBeans == null) {
					hidePopup();
					return; 
				}
				
				tabBeans.get(2).isUsed = false;
				refreshTabs();
				
				resultBean.houseType = null;
				if (priceMenuListener == null) {
					hidePopup();
					return;
				}
				priceMenuListener.onResult(resultBean);
				hidePopup();
			} else {
				if (tabBeans == null) {
					hidePopup();
					return; 
				}
				
				tabBeans.get(2).isUsed = true;
				tabBeans.get(2).variableTitle = result.name;
				refreshTabs();
					
				if (resultBean == null) {
					hidePopup();
					return;
				}
				resultBean.houseType = result;
				if (priceMenuListener == null) {
					hidePopup();
					return;
				}
				priceMenuListener.onResult(resultBean);
				hidePopup();
			}
		}
	};



	/**
	 * Tab 3 slot, handled the same way for the extra filters.
	 */
	public DiscountMoreMenuView.MoreMenuListener moreListener = new DiscountMoreMenuView.MoreMenuListener()
	{
		@Override
		public void onMoreSelected(DiscountMoreMenuResultBean result)
		{
			// A result that holds no data counts as cleared, the same as null.
			if (result == null || !result.isHaveData()) {
				if (tabBeans == null) {
					hidePopup();
					return; 
				}
				
				tabBeans.get(3).isUsed = false;
				refreshTabs();
				
				resultBean.more = null;
				if (priceMenuListener == null) {
					hidePopup();
					return;
				}
				priceMenuListener.onResult(resultBean);
				hidePopup();
			} else {
				if (tabBeans == null) {
					hidePopup();
					return; 
				}
				
				tabBeans.get(3).isUsed = true;
				tabBeans.get(3).variableTitle = result.name;
				refreshTabs();
					
				if (resultBean == null) {
					hidePopup();
					return;
				}
				resultBean.more = result;
				if (priceMenuListener == null) {
					hidePopup();
					return;
				}
				priceMenuListener.onResult(resultBean);
				hidePopup();
			}
		}
	};



	/**
	 * Sort changes no tab text; it only sets sortActive and the arrow look, and a null result just
	 * closes the popup.
	 */
	public DiscountSortMenuView.SortMenuListener sortListener= new DiscountSortMenuView.SortMenuListener()
	{
		@Override
		public void onSortSelected(SortItemBean result)
		{
			if (result == null) {
				hidePopup();
				return;
			}
			
			if (resultBean == null) {
				hidePopup();
				return; 
			}
			
			// Example: ordertype "" or "0" means no sort, so the arrow is normal; any other value,
			// such as "1", makes it active.
			if (TextUtils.isEmpty(result.ordertype) || "0".equals(result.ordertype)) {
				sortActive = false;
				arrowView.setImageResource(R.drawable.ic_menu_switch_normal);
			} else {
				sortActive = true;
				arrowView.setImageResource( R.drawable.ic_menu_switch_active);
			}
			
			resultBean.sort = result;
			if (priceMenuListener == null) {
				expanded = false;
				hidePopup();
				return;
			}
			priceMenuListener.onResult(resultBean);
			// Must come before hidePopup. With expanded still true, hidePopup would set the
			// arrow again itself instead of keeping the one set above.
			expanded = false;
			hidePopup();
		}
	};

 }

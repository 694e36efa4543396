package cn.lanmevio.module_my.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.MessageCountEvent;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.bean.MyMessageCountBean;
import cn.lanmevio.module_my.bean.MyResourcesModel;
import cn.lanmevio.module_my.bean.MyUserHistoryCountBean;
import cn.lanmevio.module_my.bean.PersonalCenterBean;
import cn.lanmevio.module_my.bean.PersonalCenterMenuBean;
import cn.lanmevio.module_my.widget.LoginTopUserView;
import cn.lanmevio.module_my.widget.MyToolsView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.MyFragmentPresenter;
import unnamed.MyFragmentView;
import unnamed.MyCommonGridAdapter;
import unnamed.PreferenceUtils;
import unnamed.TimLog;
import unnamed.UserSessionStore;

/**
 * 我的首页面
 */
@Route(path = "/my/My")
public class MyFragment extends BaseMVPFragment<MyFragmentView, MyFragmentPresenter> implements MyFragmentView, View.OnClickListener {
    private Context context;
    private LoginTopUserView userView;
    private MyToolsView followTools;
    private MyToolsView otherTools;
    
    
    @Override 
    public MyFragmentPresenter createPresenter() {
        return new MyFragmentPresenter();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment_my, container, false);
        bindViews(view);
        return view;
    }
    
    private void bindViews(View view) {
        userView = view.findViewById(R.id.userView);
        followTools = view.findViewById(R.id.followTools);
        otherTools = view.findViewById(R.id.otherTools);
        userView.getAdapter().setOnToolClickListener(new MyCommonGridAdapter.OnToolClickListener() {
            @Override 
            public void onToolClick(int position, MyCommonGridBean item) {
                presenter.handleMenuClick(context, 1, position, item, null, true);
            }
        });
        followTools.getAdapter().setOnToolClickListener(new MyCommonGridAdapter.OnToolClickListener() {
            @Override 
            public void onToolClick(int position, MyCommonGridBean item) {
                presenter.handleMenuClick(context, 2, position, null, followTools.getAdapter().getItems(), true);
            }
        });
        otherTools.getAdapter().setOnToolClickListener(new MyCommonGridAdapter.OnToolClickListener() {
            @Override 
            public void onToolClick(int position, MyCommonGridBean item) {
                presenter.handleMenuClick(context, 3, position, item, null, true);
            }
        });
    }
    
    @Override 
    public void onPersonalCenterSuccess(PersonalCenterBean obj) {
        if (obj == null) {
            return;
        }
        userView.bindUser(obj);
        PersonalCenterMenuBean menu = obj.list;
        if (menu != null) {
            List<MyCommonGridBean> follow_menu = menu.follow_menu;
            if (follow_menu != null && follow_menu.size() > 0) {
                followTools.bindTools(PersonalCenterMenuBean.VALUE_INT_FOLLOW_MENU_TYPE, "我的关注", follow_menu);
            } else {
                followTools.setVisibility(View.GONE);
            }
            List<MyCommonGridBean> other_menu = menu.other_menu;
            if (other_menu != null && other_menu.size() > 0) {
                otherTools.bindTools(PersonalCenterMenuBean.VALUE_INT_OTHER_MENU_TYPE, "其他服务", other_menu);
            } else {
                otherTools.setVisibility(View.GONE);
            }
        }
    }
    
    @Override 
    public void onPersonalCenterFailure(int code, String msg) {
        if (code == 1001) {
            presenter.loadPersonalCenter(getActivity(), false);
        }
    }
    
    @Override 
    public void onMessageCountSuccess(MyMessageCountBean obj) {
        if (obj == null) {
            return;
        }
        int total = obj.total;
        PreferenceUtils.putInt(context, PreferenceUtils.KEY_MESSAGE_COUNT, total);
        EventBus.getDefault().post(new MessageCountEvent(total));
    }
    
    @Override 
    public void onMenuJump(int resultCode, int type, MyCommonGridBean result, List<MyCommonGridBean> data) {
        if (result != null) {
            MyResourcesModel.unifiedJump(context, result);
        } else if (data != null) {
            MyResourcesModel.followUnifiedJump(context, data, type);
        }
    }
    
    @Override 
    public void onClick(View v) {
        int id = v.getId();
    }
    
    @Override
    public void onHouseItemFailure(int errCode, String errMsg) {
    }
    
    
    @Override
    public void onHouseRemindFailure(int errCode, String errMsg) {
    }
    
    @Override
    public void onUnfollowSuccess() {
    }

    @Override
    public void onUnfollowFailure(int errCode, String errMsg) {
    }
    
    @Override
    public void onFollowSuccess() {
    }
    
    @Override
    public void onUserHistoryCountFailure(int errCode, String errMsg) {
    }
    
    @Override
    public void onFollowFailure(int errCode, String errMsg) {
    }
    
    @Override
    public void onMenuJumpFailure(int errCode, String errMsg) {
    }
    
    @Override
    public void onMessageCountFailure(int errCode, String errMsg) {
    }
    
    @Override public void onUserHistoryCountSuccess(MyUserHistoryCountBean obj) {
        
    }
    
    @Override public void onHouseItemSuccess(HouseItemBean obj) {
        
    }
    
    @Override public void onHouseRemindSuccess(long lovedNum, HouseRemindBean obj) {
        
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (UserSessionStore.isLoggedIn(context)) {
            presenter.loadPersonalCenter(getActivity(), false);
            presenter.loadMessageCount(getActivity(), false);
        } else {
            presenter.loadPersonalCenter(getActivity(), false);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        if (!UserSessionStore.isLoggedIn(getActivity())) {
            presenter.loadPersonalCenter(getActivity(), false);
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountEvent(MessageCountEvent event) {
        if (event == null) {
            return;
        }
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long total) {
                long combinedTotal = event.getTotal() + total;
                userView.setUnreadCount(combinedTotal);
                TimLog.log("getTotalUnreadMessageCount:success=" + total);
            }
            
            @Override
            public void onError(int code, String desc) {
                TimLog.log("getTotalUnreadMessageCount:failure, " + "code:" + code + ", desc:" + desc);
            }
        });
    }
}

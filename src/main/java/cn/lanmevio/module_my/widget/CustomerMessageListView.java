/*
 * Message-record list: a refresh layout around a vertical RecyclerView backed by a
 * CustomerMessageAdapter. init builds them. The other methods either pass whole lists to the
 * adapter, or pass per-item changes keyed by a message id, or return the adapter and the refresh
 * layout so the host can handle pull and load events.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.CustomerMessageBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.CustomerMessageAdapter;
import unnamed.R;

/**
 * 沟通记录相关列表
 */
public class CustomerMessageListView extends ConstraintLayout {
    public Context context;

    public CustomerMessageAdapter adapter;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView messageList;

    public CustomerMessageListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomerMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 初始化视图
     */
    private void init(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.my_view_customer_message_list, this,true);

        refreshLayout = root.findViewById(R.id.srl_customer_message_list_refresh);
        // Once no more data remains, the footer follows the last message instead of staying at the
        // bottom.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        messageList = root.findViewById(R.id.rv_customer_message_list_content);
        // With nested scrolling off, the list does not pass its scroll events up to a
        // nested-scrolling parent.
        messageList.setNestedScrollingEnabled(false);
        // The manager is local; no field keeps a reference to it.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        messageList.setLayoutManager(manager);
        adapter = new CustomerMessageAdapter(context);
        messageList.setAdapter(adapter);
    }

    /**
     * 设置列表数据
     * @param lists 数据
     */
    public void setMessages(List<CustomerMessageBean.ListBean> lists){
        // Null lists are ignored; anything else, even an empty list, goes to the adapter.
        if(lists == null)return;
        adapter.setData(lists);
    }

    /**
     * 添加列表数据
     * @param lists 列表数据
     */
    public void addMessages(List<CustomerMessageBean.ListBean> lists){
        if(lists == null)return;
        adapter.addData(lists);
    }

    public void updateMessage(String id,String type){
        // adapter is set in init, so this guard and the ones below only matter if the public field
        // is set to null; id and the string are passed on unchanged, and the adapter decides what
        // they mean.
        if(adapter == null)return;
        adapter.updateMessage(id,type);
    }

    public void replaceMessage(String id,String reply){
        if(adapter == null)return;
        adapter.replaceMessage(id,reply);
    }

    /**
     * 获取 适配器
     * @return CustomerMessageAdapter
     */
    public CustomerMessageAdapter getAdapter() {
        return adapter;
    }

    /**
     * 获取 刷新加载控件
     * @return SmartRefreshLayout
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void removeMessage(String id){
        if(adapter == null)return;
        adapter.removeMessage(id);
    }

    public void modifyMessage(String id,String datas){
        if(adapter == null)return;
        adapter.modifyMessage(id,datas);
    }

    public void insertMessage(String id,String datas){
        if(adapter == null)return;
        adapter.insertMessage(id,datas);
    }
}

/*
 * Shows a tabbed grid of service steps and a customer-service button. StageTabController builds
 * the tab row, and each selected position is turned by getContentData into a new list of three
 * fixed image-and-caption items that replaces the adapter's data. The grid starts with the
 * position-0 list. All content is hard-coded here rather than loaded, and the button opens a chat
 * page in WebActivity directly.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.module_fast.bean.BadAssetsHomeServiceContentBean;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.ServiceContentAdapter;
import unnamed.StageTabController;

/**
 * @description: 不良资产-快标-首页-服务内容组件
 */
public class BadAssetsHomeServiceContentView extends ConstraintLayout {
    /**
     * Assigned in each constructor before initView, because initView builds the grid manager from
     * this field rather than from its parameter.
     */
    public Context context;
    public LinearLayoutCompat serviceButton;
    public TabLayout tabLayout;
    public StageTabController tabHelper;
    public RecyclerView contentList;
    public ServiceContentAdapter contentAdapter;

    public BadAssetsHomeServiceContentView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public BadAssetsHomeServiceContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public BadAssetsHomeServiceContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    /**
     * Builds a new list on every call, so tab switches never share bean objects; keys 0, 1 and 2
     * each yield three items, each pairing an image resource with a caption.
     */
    public final List<BadAssetsHomeServiceContentBean> getContentData(int key) {
        switch (key) {
            case 0:
                List<BadAssetsHomeServiceContentBean> serviceContent1 = new ArrayList<>();
                BadAssetsHomeServiceContentBean item1 = new BadAssetsHomeServiceContentBean();
                item1.centerImage = R.mipmap.module_fast_service_content_center_image_1;
                item1.content = "债权预估，收益预测";
                serviceContent1.add(item1);
                BadAssetsHomeServiceContentBean item2 = new BadAssetsHomeServiceContentBean();
                item2.centerImage = R.mipmap.module_fast_service_content_center_image_2;
                item2.content = "出具标的报告投资报告";
                serviceContent1.add(item2);
                BadAssetsHomeServiceContentBean item3 = new BadAssetsHomeServiceContentBean();
                item3.centerImage = R.mipmap.module_fast_service_content_center_image_3;
                item3.content = "设计交易结构";
                serviceContent1.add(item3);
                return serviceContent1;
            case 1:
                List<BadAssetsHomeServiceContentBean> serviceContent2 = new ArrayList<>();
                BadAssetsHomeServiceContentBean item4 = new BadAssetsHomeServiceContentBean();
                item4.centerImage = R.mipmap.module_fast_service_content_center_image_4;
                // The captions in case 1 contain a newline, so each spans two lines when shown as
                // plain text.
                item4.content = "交易谈判\n长期意向协议";
                serviceContent2.add(item4);
                BadAssetsHomeServiceContentBean item5 = new BadAssetsHomeServiceContentBean();
                item5.centerImage = R.mipmap.module_fast_service_content_center_image_5;
                item5.content = "出让方招牌挂\n协助参拍";
                serviceContent2.add(item5);
                BadAssetsHomeServiceContentBean item6 = new BadAssetsHomeServiceContentBean();
                item6.centerImage = R.mipmap.module_fast_service_content_center_image_6;
                item6.content = "协助签订长期\n债转协议";
                serviceContent2.add(item6);
                return serviceContent2;
            case 2:
                List<BadAssetsHomeServiceContentBean> serviceContent3 = new ArrayList<>();
                BadAssetsHomeServiceContentBean item7 = new BadAssetsHomeServiceContentBean();
                item7.centerImage = R.mipmap.module_fast_service_content_center_image_7;
                item7.content = "辅助完成债权交接";
                serviceContent3.add(item7);
                BadAssetsHomeServiceContentBean item8 = new BadAssetsHomeServiceContentBean();
                item8.centerImage = R.mipmap.module_fast_service_content_center_image_8;
                item8.content = "辅助解读债权转让公告";
                serviceContent3.add(item8);
                BadAssetsHomeServiceContentBean item9 = new BadAssetsHomeServiceContentBean();
                item9.centerImage = R.mipmap.module_fast_service_content_center_image_9;
                item9.content = "辅助资产交割";
                serviceContent3.add(item9);
                return serviceContent3;
        }
        // Any key other than 0, 1 or 2 falls through to here, and the resulting null goes straight
        // to setContentData; StageTabController decides which positions can arrive.
        return null;
    }

    public void initView(Context context){
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_fast_view_bad_assets_home_service_content, this, true);
        serviceButton = contentView.findViewById(R.id.module_fast_home_service_content_button);
        //初始化Tab布局
        tabLayout = contentView.findViewById(R.id.module_fast_home_service_content_tabs);
        tabHelper = new StageTabController();
        tabHelper.setupTabs(context, tabLayout);
        //初始化服务列表
        contentList = contentView.findViewById(R.id.module_fast_home_service_content_list);
        //设置RecycleView的布局管理器
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(BadAssetsHomeServiceContentView.this.context, 3);
        // Vertical is already GridLayoutManager's default, so this only makes the choice explicit.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentList.setLayoutManager(linearLayoutManager);
        contentAdapter = new ServiceContentAdapter(context);
        contentList.setAdapter(contentAdapter);
        // The first content is loaded directly because the tab listener is attached only below,
        // after the adapter exists.
        contentAdapter.setContentData(getContentData(0));

        tabHelper.setListener(new StageTabController.OnStageSelectedListener() {
            @Override
            public void onSelected(int position) {
                // Each selection rebuilds the list for that position and replaces the grid
                // contents; nothing is cached between switches.
                contentAdapter.setContentData(getContentData(position));
            }
        });

        serviceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context parameter captured by the anonymous class, the same object as
                // the context field; the chat page opens with the title 客服.
                context.startActivity(WebActivity.createIntent(context,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
            }
        });
    }
}

/*
 * Inflates a fixed leaderboard layout into this horizontal-or-vertical compat linear layout, keeps
 * references to its rank texts and three podium slots, and fills them from a MyAchievementBean.
 * Both constructors store the context and then call init, which inflates and looks up every child
 * once; bindData can then be called any number of times. The viewer's own rank shows only when it
 * is positive, and the first three list entries fill slots one to three in order, with rankType
 * choosing which field becomes each slot's value text. bindData only ever writes to slots covered
 * by non-null list entries, so other slots keep whatever an earlier bind put there.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.utils.glide.GlideImgManager;
import cn.lanmevio.module_my.bean.MyAchievementBean;

import java.util.List;

import unnamed.R;

public class MyAchievementTopRankView extends LinearLayoutCompat {

    /**
     * Set before init in both constructors, because init inflates with it and bindData passes it
     * to the image loader.
     */
    public Context context;
    /**
     * The inflated layout, added as this view's only child by init.
     */
    public View rootView;
    /**
     * 数字前面的汉字
     */
    public AppCompatTextView rankUtil01;

    /**
     * 排名数字
     */
    public AppCompatTextView rankNum;

    /**
     * 数字后面的汉字
     */
    public AppCompatTextView rankUtil02;

    /**
     * 第一名 头像
     */
    public AppCompatImageView avatar01;
    /**
     * Name, department and value text of the first slot; the value text holds whichever metric
     * rankType selects, not only money.
     */
    public AppCompatTextView name01;
    public AppCompatTextView department01;
    public AppCompatTextView price01;

    /**
     * 第二名 头像
     */
    public AppCompatImageView avatar02;
    /**
     * Second slot's texts, filled only when the list has at least two entries.
     */
    public AppCompatTextView name02;
    public AppCompatTextView department02;
    public AppCompatTextView price02;

    /**
     * 第三名 头像
     */
    public AppCompatImageView avatar03;
    /**
     * Third slot's texts, filled only when the list has three or more entries.
     */
    public AppCompatTextView name03;
    public AppCompatTextView department03;
    public AppCompatTextView price03;


    /**
     * Used when the view is built in code; context is assigned first because init reads it.
     */
    public MyAchievementTopRankView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Used when the view is inflated from XML with attributes.
     */
    public MyAchievementTopRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Runs once per instance; every field below must be set here before bindData is called, or its
     * setText and setVisibility calls would throw.
     */
    private void init() {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Inflated with a null parent, so root layout params from the XML are not applied; the
        // match-parent width and wrap-content height built above are supplied through addView
        // instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.my_view_my_achievement_top_rank, null);

        // Each id must exist in the layout, otherwise findViewById returns null and the matching
        // call in bindData fails.
        rankUtil01 = rootView.findViewById(R.id.tv_my_achievement_top_rank_num_util01);
        rankNum = rootView.findViewById(R.id.tv_my_achievement_top_rank_num);
        rankUtil02 = rootView.findViewById(R.id.tv_my_achievement_top_rank_num_util02);

        avatar01 = rootView.findViewById(R.id.iv_my_achievement_top_rank_avatar01);
        name01 = rootView.findViewById(R.id.iv_my_achievement_top_rank_name01);
        department01 = rootView.findViewById(R.id.iv_my_achievement_top_rank_department01);
        price01 = rootView.findViewById(R.id.tv_my_achievement_top_rank_price01);

        avatar02 = rootView.findViewById(R.id.iv_my_achievement_top_rank_avatar02);
        name02 = rootView.findViewById(R.id.iv_my_achievement_top_rank_name02);
        department02 = rootView.findViewById(R.id.iv_my_achievement_top_rank_department02);
        price02 = rootView.findViewById(R.id.tv_my_achievement_top_rank_price02);

        avatar03 = rootView.findViewById(R.id.iv_my_achievement_top_rank_avatar03);
        name03 = rootView.findViewById(R.id.iv_my_achievement_top_rank_name03);
        department03 = rootView.findViewById(R.id.iv_my_achievement_top_rank_department03);
        price03 = rootView.findViewById(R.id.tv_my_achievement_top_rank_price03);

        addView(rootView, layoutParams);
    }

    /**
     * Fills the view from bean; rankType is expected to be one of the four keys checked below, and
     * any other value still sets avatar, name and department but leaves every value text
     * unchanged.
     */
    public void bindData(String rankType, MyAchievementBean bean) {

        // A null bean leaves everything exactly as shown before.
        if (bean == null) {
            return;
        }

        // A rank of zero or less hides all three rank texts with GONE so they take no space; for
        // example ranking 7 shows the surrounding words with "7" between them.
        if (bean.ranking > 0) {
            rankUtil01.setVisibility(VISIBLE);
            rankNum.setVisibility(VISIBLE);
            rankUtil02.setVisibility(VISIBLE);
            rankNum.setText(String.valueOf(bean.ranking));
        } else {
            rankUtil01.setVisibility(GONE);
            rankNum.setVisibility(GONE);
            rankUtil02.setVisibility(GONE);
        }

        List<MyAchievementBean.ListBean> list = bean.list;

        // A null or empty list leaves all three slots untouched, though the rank texts above have
        // already been updated.
        if (list != null && list.size() > 0) {
            // One entry fills only the first slot.
            if (list.size() == 1) {
                MyAchievementBean.ListBean bean01 = list.get(0);
                if (bean01 != null) {
                    // Loads the photo as a circle into the first avatar, passing the default
                    // avatar resource for both of the last two arguments.
                    GlideImgManager.glideCircle(context,avatar01,bean01.photo,R.mipmap.ic_app_agent_default_avatar,R.mipmap.ic_app_agent_default_avatar);
                    name01.setText(bean01.full_name);
                    department01.setText(bean01.department);
                    // Only performance gets a yen prefix; a performance_app of 1200 shows as
                    // "¥1200", while the three count fields are passed to setText as they are.
                    if ("performance".equals(rankType)) {
                        price01.setText("¥"+bean01.performance_app);
                    } else if ("add_customer_count".equals(rankType)) {
                        price01.setText(bean01.add_customer_count);
                    } else if ("meet_customer_count".equals(rankType)) {
                        price01.setText(bean01.meet_customer_count);
                    } else if ("sign_count".equals(rankType)) {
                        price01.setText(bean01.sign_count);
                    }
                }
            } else if (list.size() == 2) {
                MyAchievementBean.ListBean bean01 = list.get(0);
                if (bean01 != null) {
                    GlideImgManager.glideCircle(context,avatar01,bean01.photo,R.mipmap.ic_app_agent_default_avatar,R.mipmap.ic_app_agent_default_avatar);
                    name01.setText(bean01.full_name);
                    department01.setText(bean01.department);
                    if ("performance".equals(rankType)) {
                        price01.setText("¥"+bean01.performance_app);
                    } else if ("add_customer_count".equals(rankType)) {
                        price01.setText(bean01.add_customer_count);
                    } else if ("meet_customer_count".equals(rankType)) {
                        price01.setText(bean01.meet_customer_count);
                    } else if ("sign_count".equals(rankType)) {
                        price01.setText(bean01.sign_count);
                    }
                }

                MyAchievementBean.ListBean bean02 = list.get(1);
                // A null entry skips its slot entirely, leaving that slot's earlier content in
                // place.
                if (bean02 != null) {
                    GlideImgManager.glideCircle(context,avatar02,bean02.photo,R.mipmap.ic_app_agent_default_avatar,R.mipmap.ic_app_agent_default_avatar);
                    name02.setText(bean02.full_name);
                    department02.setText(bean02.department);
                    if ("performance".equals(rankType)) {
                        price02.setText("¥"+bean02.performance_app);
                    } else if ("add_customer_count".equals(rankType)) {
                        price02.setText(bean02.add_customer_count);
                    } else if ("meet_customer_count".equals(rankType)) {
                        price02.setText(bean02.meet_customer_count);
                    } else if ("sign_count".equals(rankType)) {
                        price02.setText(bean02.sign_count);
                    }
                }
            } else {
                // Three or more entries: only indexes 0 to 2 are read, so a list of five fills the
                // three slots from its first three entries and ignores the rest.
                MyAchievementBean.ListBean bean01 = list.get(0);
                if (bean01 != null) {
                    GlideImgManager.glideCircle(context,avatar01,bean01.photo,R.mipmap.ic_app_agent_default_avatar,R.mipmap.ic_app_agent_default_avatar);
                    name01.setText(bean01.full_name);
                    department01.setText(bean01.department);
                    if ("performance".equals(rankType)) {
                        price01.setText("¥"+bean01.performance_app);
                    } else if ("add_customer_count".equals(rankType)) {
                        price01.setText(bean01.add_customer_count);
                    } else if ("meet_customer_count".equals(rankType)) {
                        price01.setText(bean01.meet_customer_count);
                    } else if ("sign_count".equals(rankType)) {
                        price01.setText(bean01.sign_count);
                    }
                }

                MyAchievementBean.ListBean bean02 = list.get(1);
                if (bean02 != null) {
                    GlideImgManager.glideCircle(context,avatar02,bean02.photo,R.mipmap.ic_app_agent_default_avatar,R.mipmap.ic_app_agent_default_avatar);
                    name02.setText(bean02.full_name);
                    department02.setText(bean02.department);
                    if ("performance".equals(rankType)) {
                        price02.setText("¥"+bean02.performance_app);
                    } else if ("add_customer_count".equals(rankType)) {
                        price02.setText(bean02.add_customer_count);
                    } else if ("meet_customer_count".equals(rankType)) {
                        price02.setText(bean02.meet_customer_count);
                    } else if ("sign_count".equals(rankType)) {
                        price02.setText(bean02.sign_count);
                    }
                }

                // The third entry goes into the third slot, with the same per-rankType choice of
                // value text as the first two.
                MyAchievementBean.ListBean bean03 = list.get(2);
                if (bean03 != null) {
                    GlideImgManager.glideCircle(context,avatar03,bean03.photo,R.mipmap.ic_app_agent_default_avatar,R.mipmap.ic_app_agent_default_avatar);
                    name03.setText(bean03.full_name);
                    department03.setText(bean03.department);
                    if ("performance".equals(rankType)) {
                        price03.setText("¥"+bean03.performance_app);
                    } else if ("add_customer_count".equals(rankType)) {
                        price03.setText(bean03.add_customer_count);
                    } else if ("meet_customer_count".equals(rankType)) {
                        price03.setText(bean03.meet_customer_count);
                    } else if ("sign_count".equals(rankType)) {
                        price03.setText(bean03.sign_count);
                    }
                }
            }
        }



    }
}

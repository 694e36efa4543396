/*
 * Shows the top three entries of a team achievement ranking in three name-and-value slots from an
 * inflated layout. init inflates the layout and looks up the six text views once. bindData later
 * copies each entry's key into a name view and its value into the matching departmentView, adding
 * a yen sign for the performance type. Entries after the third are never read.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.module_my.bean.TeamAchievementBean;

import java.util.List;

import unnamed.R;

public class TeamAchievementTopRankView extends LinearLayoutCompat {

    public Context context;

    // 前三名名字
    public AppCompatTextView nameView1, nameView2, nameView3;

    // 前三名部门
    public AppCompatTextView departmentView1, departmentView2, departmentView3;

    /**
     * The root of the inflated layout, which init adds as a child of this view.
     */
    public View rootView;

    public TeamAchievementTopRankView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TeamAchievementTopRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The layout is inflated without a parent, so the layout params on its root are not
        // applied; init supplies MATCH_PARENT width and WRAP_CONTENT height through addView
        // instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.my_view_team_achievement_top_rank, null);
        nameView1 = rootView.findViewById(R.id.tv_team_achievement_top_rank_name01);
        departmentView1 = rootView.findViewById(R.id.tv_team_achievement_top_rank_department01);
        nameView2 = rootView.findViewById(R.id.tv_team_achievement_top_rank_name02);
        departmentView2 = rootView.findViewById(R.id.tv_team_achievement_top_rank_department02);
        nameView3 = rootView.findViewById(R.id.tv_team_achievement_top_rank_name03);
        departmentView3 = rootView.findViewById(R.id.tv_team_achievement_top_rank_department03);
        addView(rootView, params);
    }

    /**
     * Fills the slots in list order and touches only as many as there are entries, up to three. A
     * null bean, a null or empty list, or a null entry leaves the affected views with their
     * previous text. With type "performance", a value of 1200 is shown as ¥1200; any other type
     * shows the value as it is.
     */
    public void bindData(String type, TeamAchievementBean bean) {
        if (bean == null) return;
        List<TeamAchievementBean.ListBean> list = bean.list;
        if (list != null && list.size() > 0) {
            // A single entry fills slot 1 only, and slots 2 and 3 keep whatever they showed
            // before.
            if (list.size() == 1) {
                TeamAchievementBean.ListBean listBean01 = list.get(0);
                if (listBean01 != null) {
                    nameView1.setText(listBean01.key);
                    if ("performance".equals(type)) {
                        departmentView1.setText("¥" + listBean01.value);
                    } else {
                        departmentView1.setText(listBean01.value);
                    }
                }
            } else if (list.size() == 2) {
                TeamAchievementBean.ListBean listBean01 = list.get(0);
                if (listBean01 != null) {
                    nameView1.setText(listBean01.key);
                    if ("performance".equals(type)) {
                        departmentView1.setText("¥" + listBean01.value);
                    } else {
                        departmentView1.setText(listBean01.value);
                    }
                }
                TeamAchievementBean.ListBean listBean02 = list.get(1);
                if (listBean02 != null) {
                    nameView2.setText(listBean02.key);
                    if ("performance".equals(type)) {
                        departmentView2.setText("¥" + listBean02.value);
                    } else {
                        departmentView2.setText(listBean02.value);
                    }
                }
            } else {
                // With three or more entries, only indexes 0 to 2 are read.
                TeamAchievementBean.ListBean listBean01 = list.get(0);
                if (listBean01 != null) {
                    nameView1.setText(listBean01.key);
                    if ("performance".equals(type)) {
                        departmentView1.setText("¥" + listBean01.value);
                    } else {
                        departmentView1.setText(listBean01.value);
                    }
                }
                TeamAchievementBean.ListBean listBean02 = list.get(1);
                if (listBean02 != null) {
                    nameView2.setText(listBean02.key);
                    if ("performance".equals(type)) {
                        departmentView2.setText("¥" + listBean02.value);
                    } else {
                        departmentView2.setText(listBean02.value);
                    }
                }
                TeamAchievementBean.ListBean listBean03 = list.get(2);
                if (listBean03 != null) {
                    nameView3.setText(listBean03.key);
                    if ("performance".equals(type)) {
                        departmentView3.setText("¥" + listBean03.value);
                    } else {
                        departmentView3.setText(listBean03.value);
                    }
                }
            }
        }
    }

}

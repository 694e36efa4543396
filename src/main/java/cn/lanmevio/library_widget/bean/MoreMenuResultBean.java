/*
 * Collects the choices made in the "more" filter menu as lists of integer codes, plus optional
 * custom time bounds. getDataNum counts the chosen entries for the menu summary. isHaveData
 * reports whether anything at all is chosen, so the menu can be highlighted.
 */
package cn.lanmevio.library_widget.bean;

import android.text.TextUtils;

import java.util.List;

public class MoreMenuResultBean {
    public String name;//民宿、通勤
    public List<Integer> houseType;//房源类型——搜索结果页
    public List<List<Integer>> area;//区域列表——搜索结果页
    public List<Integer> stage;//阶段——自选-多选
    public List<Integer> state;//状态——自选-多选
    public List<Integer> fitBeginTime;//交割周期——自选-多选、多条件搜索
    /**
     * A value of 0 or below means no bound is set; each positive bound counts as one selection in
     * getDataNum.
     */
    public long customMinTime, customMaxTime;//交割周期-自定义时间
    public List<Integer> nature;//房屋属性多选
    public List<Integer> features;//个性标签多选

    /**
     * 记录选中条数，用于显示菜单栏汇总
     *
     * @return
     */
    public int getDataNum() {
        int size = 0;
        if (houseType != null) {
            size += houseType.size();
        }
        if (area != null) {
            // Counts outer entries only, so [[1,2],[3,4]] adds 2.
            size += area.size();
        }
        if (stage != null) {
            size += stage.size();
        }
        if (state != null) {
            size += state.size();
        }
        if (fitBeginTime != null) {
            size += fitBeginTime.size();
        }
        if (customMinTime > 0) {
            size++;
        }
        if (customMaxTime > 0) {
            size++;
        }
        if (nature != null) {
            size += nature.size();
        }
        if (features != null) {
            size += features.size();
        }


        // Example: houseType [1,2], one area pair and only customMinTime set give 2 + 1 + 1 = 4.
        // The name field is never counted.
        return size;
    }

    /**
     * 更多-判断是否有数据
     * 有数据-展示高亮
     *
     * @return
     */
    public boolean isHaveData() {

        // name is checked here but not in getDataNum, so a bean with only name set is highlighted
        // while its count is 0.
        if (!TextUtils.isEmpty(name)) {//民宿、通勤
            return true;
        }
        if (houseType != null && houseType.size() > 0) {//房源类型
            return true;
        }
        if (area != null && area.size() > 0) {//区域列表
            return true;
        }
        if (stage != null && stage.size() > 0) {//阶段
            return true;
        }
        if (state != null && state.size() > 0) {//状态
            return true;
        }
        if (fitBeginTime != null && fitBeginTime.size() > 0) {//交割周期
            return true;
        }
        if (customMinTime > 0 || customMaxTime > 0) {//交割周期-自定义时间
            return true;
        }
        if (nature != null && nature.size() > 0) {//房屋属性
            return true;
        }
        if (features != null && features.size() > 0) {//个性标签
            return true;
        }

        return false;
    }
}

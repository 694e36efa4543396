/*
 * Collects the selections from the discount search's "more" menu and reports on them. getDataNum
 * counts the selected entries, and isHaveData tells whether anything at all was chosen, including
 * a name.
 */
package cn.lanmevio.library_widget.bean.discount;

import android.text.TextUtils;

import java.util.List;

/**
 * 房源找房菜单筛选查询实体数据
 */
public class DiscountMoreMenuResultBean {
    public String name;//名称
    public List<Integer> houseType;//类型
    public List<List<Integer>> area;//面积
    public List<Integer> sellState;//在售状态
    public List<Integer> decorationState;//装修状态
    /**
     * Sums the sizes of the four lists and skips null ones. The name field is not counted, so a
     * name-only selection gives 0 here while isHaveData returns true. Each area entry counts once,
     * however many integers it holds.
     */
    public int getDataNum(){
        int num = 0;
        if(houseType != null){
            num += houseType.size();
        }
        if(area != null){
            num += area.size();
        }
        if(sellState != null){
            num += sellState.size();
        }
        if(decorationState != null){
            num += decorationState.size();
        }
        return num;
    }
    /**
     * Checks the fields in the order name, houseType, area, sellState, decorationState, and
     * returns true at the first non-empty one.
     */
    public boolean isHaveData(){
        if(!TextUtils.isEmpty(name)){
            return true;
        }
        if(houseType != null && houseType.size()>0){
            return true;
        }
        if(area != null && area.size()>0){
            return true;
        }
        if(sellState != null && sellState.size()>0){
            return true;
        }
        if(decorationState != null && decorationState.size()>0){
            return true;
        }
        return false;
    }
}

/*
 * Holds the map search's "more" menu selections as string lists and reports on them. getDataNum
 * counts the selected values, and isHaveData tells whether anything at all was chosen. getIds
 * turns any one of the lists into a comma-separated query value.
 */
package cn.lanmevio.library_widget.bean.mapfind;

import android.text.TextUtils;

import java.util.List;

/**
 * 查房找房菜单筛选查询实体数据
 */
public class MapFindMoreMenuResultBean {
    public String name;//名称
    public List<String> houseType;//类型
    public List<String> area;//面积
    public List<String> stage;//阶段
    public List<String> state;//状态
    public List<String> fitBeginTime;//时间
    public List<String> nature;//性质
    public List<String> features;//特点
    /**
     * Adds up the sizes of the seven lists and treats null lists as empty. The name field is not
     * counted, so a selection holding only a name yields 0.
     */
    public int getDataNum(){
        int num = 0;
        if(houseType != null){
            num += houseType.size();
        }
        if(area != null){
            num += area.size();
        }
        if(stage != null){
            num += stage.size();
        }
        if(state != null){
            num += state.size();
        }
        if(fitBeginTime != null){
            num += fitBeginTime.size();
        }
        if(nature != null){
            num += nature.size();
        }
        if(features != null){
            num += features.size();
        }
        return num;
    }
    /**
     * Checks name first, then each list in field order, and returns true on the first non-empty
     * one.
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
        if(stage != null && stage.size()>0){
            return true;
        }
        if(state != null && state.size()>0){
            return true;
        }
        if(fitBeginTime != null && fitBeginTime.size()>0){
            return true;
        }
        if(nature != null && nature.size()>0){
            return true;
        }
        if(features != null && features.size()>0){
            return true;
        }
        return false;
    }
    /**
     * 得到ids
     */
    public String getIds(List<String> data) {
        // A null or empty list gives null. Otherwise empty entries are skipped and the rest joined
        // with commas, so ["a", null, "b"] gives "a,b", and a list of only empty strings gives "".
        if (data == null || data.size() == 0) {
            return null;
        }
        StringBuffer idsBuffer = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            String id = data.get(i);
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            // The buffer length, not the index i, decides whether a comma goes first. Testing i
            // would leave a leading comma whenever the first entry was skipped.
            if (idsBuffer.length() == 0) {
                idsBuffer.append(id);
            } else {
                idsBuffer.append(",");
                idsBuffer.append(id);
            }
        }
        return idsBuffer.toString();
    }
}

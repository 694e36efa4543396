/*
 * Holds the house type picked in the map search menu and turns its query values into one
 * comma-separated string.
 */
package cn.lanmevio.library_widget.bean.mapfind;

import android.text.TextUtils;

import java.util.List;

/**
 * 查房找房房型菜单筛选返回结果
 */
public class MapFindHouseTypeResultBean {
    public String name;//房型名称
    public List<String> value;//查询用的值

    /**
     * Returns null for a null or empty list. Otherwise it joins the non-empty values with commas,
     * so ["1", "", "3"] gives "1,3". A list of only empty values gives "", not null.
     */
    public String getIds(){
        if(value == null || value.size() == 0){
            return null;
        }
        StringBuffer idsBuffer = new StringBuffer();
        for(int i=0;i<value.size();i++){
            String id = value.get(i);
            if(TextUtils.isEmpty(id)){
                continue;
            }
            if(idsBuffer.length() == 0){
                idsBuffer.append(id);
            }else{
                idsBuffer.append(",");
                idsBuffer.append(id);
            }
        }
        return idsBuffer.toString();
    }
}

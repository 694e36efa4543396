/*
 * Holds the total price range picked in the map search menu and joins its query values into one
 * comma-separated string.
 */
package cn.lanmevio.library_widget.bean.mapfind;

import android.text.TextUtils;

import java.util.List;

/**
 * 查房找房价格菜单筛选返回结果
 */
public class MapFindPriceResultBean {
    public String name;//价格名称
    public List<String> value;//查询用的值

    /**
     * Null or empty value gives null. Otherwise blank entries are skipped and the rest joined with
     * commas, so ["100", null, "200"] gives "100,200", and all-blank input gives "".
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

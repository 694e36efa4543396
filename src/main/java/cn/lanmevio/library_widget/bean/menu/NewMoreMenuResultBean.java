/*
 * Holds the "more" filter choices as a name plus five integer lists. getDataNum counts only list
 * entries, while isHaveData also treats a non-empty name as data.
 */
package cn.lanmevio.library_widget.bean.menu;

import android.text.TextUtils;

import java.util.List;

public class NewMoreMenuResultBean {

    /**
     * 楼盘名称
     */
    public String name;




    /**
     * 户型
     */
    public List<Integer> houseType;


    /**
     * 户型面积
     */
    public List<List<Integer>> area;


    /**
     * 售卖状态
     */
    public List<Integer> sellState;


    /**
     * 开盘时间
     */
    public List<Integer> openTime;

    public List<Integer> decorationState;


    /**
     * 获取数据总数
     */
    public int getDataNum(){
        // Adds up the sizes of the five lists and skips any that are null. The name is not
        // counted, and each area entry counts once whatever its inner size. Example: houseType [1,
        // 2] and area [[0, 50]] give 3.
        int num = 0;
        if(houseType!=null){
            num += houseType.size();
        }
        if(area!=null){
            num += area.size();
        }
        if(sellState!=null){
            num += sellState.size();
        }
        if(openTime!=null){
            num += openTime.size();
        }
        if(decorationState!=null){
            num += decorationState.size();
        }
        return num;
    }

    /**
     * 是否有数据
     */
    public boolean isHaveData(){
        boolean b = false;
        // TextUtils.isEmpty is true for both null and an empty string, so only a name with at
        // least one character returns true here.
        if(!TextUtils.isEmpty(name)){
            return true;
        }
        if(houseType!=null){
            if(houseType.size()>0){
                return true;
            }
        }

        if(area!=null){
            if(area.size()>0){
                return true;
            }
        }

        if(sellState!=null){
            if(sellState.size()>0){
                return true;
            }
        }

        if(openTime!=null){
            if(openTime.size()>0){
                return true;
            }
        }

        if(decorationState!=null){
            if(decorationState.size()>0){
                return true;
            }
        }

        // Reached only when the name is empty and every list is null or empty; b is never changed,
        // so this returns false.
        return b;
    }
}

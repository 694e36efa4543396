/*
 * A community row with id, region, listing-count text and title, all strings; getId parses id as a
 * long and returns 0 when it is null or not a whole number.
 */
package cn.lanmevio.module_fast.bean;

public class MapDrawerCommunityBean {


    /**
     * id : 10000623
     * region_lang_name : 松江
     * house_online_total : 封闭
     * title : 鹿亭路宿舍
     */

    public String id;
    public String region_lang_name;
    public String house_online_total;
    public String title;


    public long getId(){
        try {
            return Long.parseLong(id);
        }catch (Exception e){
            return 0;
        }
    }
}

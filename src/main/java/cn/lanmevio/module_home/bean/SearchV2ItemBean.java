/*
 * Holds one search result with every field as a string, and parses the two id fields to long on
 * demand.
 */
package cn.lanmevio.module_home.bean;

public class SearchV2ItemBean {

    public String id;
    public String title;
    public String type_text;
    public String type;
    public String house_online_total;
    public String region_1_name;
    public String region_2_name;
    public String state_text;
    public String parent_id;

    /**
     * Returns 0 when id is null or not a valid long, for example "12a", or "99999999999999999999",
     * which overflows.
     */
    public long getLId(){
        try {
            return Long.parseLong(id);
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * Parses parent_id the same way getLId parses id, so a missing or invalid parent also reads as
     * 0.
     */
    public long getLParentId(){
        try {
            return Long.parseLong(parent_id);
        }catch (Exception e){
            return 0;
        }
    }

}

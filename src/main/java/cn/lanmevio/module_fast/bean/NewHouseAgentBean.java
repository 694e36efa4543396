/*
 * An agent card with photo, name, four_zero_zero and rating text; getEvaluateRate parses
 * haopinglv, so "100.00" gives 100.0 and null or non-numeric text gives 0.
 */
package cn.lanmevio.module_fast.bean;

public class NewHouseAgentBean {

    /**
     * haopinglv : 100.00
     */

    public String photo;
    /**
     * 中介姓名
     */
    public String full_name;
    public String four_zero_zero;
    /**
     * 好评率
     */
    public String haopinglv;

    public float getEvaluateRate() {
        try {
            return Float.parseFloat(haopinglv);
        } catch (Exception e) {
            return 0;
        }
    }
}

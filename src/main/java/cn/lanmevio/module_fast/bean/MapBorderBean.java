/*
 * One polygon vertex with latitude and longitude as strings; getLan and getLng parse them to
 * double and return 0 when a value is null or not a number.
 */
package cn.lanmevio.module_fast.bean;

public class MapBorderBean {

    /**
     * lat : 31.213591
     * lng : 121.465613
     */

    public String lat;
    public String lng;

    public double getLan() {
        try {
            return Double.valueOf(lat);
        } catch (Exception e) {
            return 0;
        }
    }

    public double getLng() {
        try {
            return Double.valueOf(lng);
        } catch (Exception e) {
            return 0;
        }
    }
}

/*
 * Holds two discounts and two images as strings.
 */
package cn.lanmevio.module_home.bean;

public class HomeQualityBannerDataBean {
	public String discount1;
	public String discount2;
	public String image1;
	public String image2;

	/**
	 * Parses any string as a float and returns 0 when parsing throws, so null and "abc" both yield
	 * 0; it reads only its argument, not the fields.
	 */
	public float getDiscount(String s) {
		try {
			return Float.parseFloat(s);
		}catch (Exception e){
			return 0;
		}
	}
}

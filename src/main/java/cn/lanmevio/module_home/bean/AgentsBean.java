/*
 * Holds one agent entry as public fields with no logic; every value is a String except labels,
 * which is a list of strings.
 */
package cn.lanmevio.module_home.bean;

import java.util.List;

public class AgentsBean {
	public String click_event;
	public String ext_no;
	public String four_zero_zero;
	public String full_name;
	public String fuwurenshu;
	public String haopinglv;
	public String head_url;
	public String id;
	public String location_1_3;
	public String nianxian;
	public String qr_url;
	public String uid;
	public List<String> labels;

}

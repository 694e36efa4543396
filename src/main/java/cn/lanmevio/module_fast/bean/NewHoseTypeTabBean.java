package cn.lanmevio.module_fast.bean;

/**
 * One room tab. In the sample, title joins room and count, so "2室" and "34" show as "2室(34)".
 */
public class NewHoseTypeTabBean {

    /**
     * room : 2室
     * count : 34
     * title : 2室(34)
     */

    /**
     * 几室
     */
    public String room;
    /**
     * 套数
     */
    public String count;
    /**
     * 标题
     */
    public String title;
}

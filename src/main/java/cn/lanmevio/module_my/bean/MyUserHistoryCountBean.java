package cn.lanmevio.module_my.bean;

/**
 * des:  统计各个栏目地数量
 */
public class MyUserHistoryCountBean {
    //收藏&关注
    public int follow;
    //分享
    public int share;
    //提醒
    public int remind;
    //锁定
    public int lock;
}

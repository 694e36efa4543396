package cn.lanmevio.module_my.bean;

public class ScoreEnableResultBean {
    /**
     * Two independent int flags. Both can be set at the same time.
     */
    public int  is_show_core;    //是否显示平台能力分
    public int  is_close;        //是否关闭平台能力分
}

package cn.lanmevio.library_widget.bean;

public class HouseRemindBean {
    public int type;
}

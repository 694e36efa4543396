package cn.lanmevio.module_vr.bean;

/**
 * One title tab of the VR page: its id is the page's vrTypeId, its title the tab's text.
 */
public class VRTitleListBean {
    public int id;
    public String title;
}

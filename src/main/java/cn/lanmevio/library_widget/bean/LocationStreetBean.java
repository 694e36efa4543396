/*
 * A street option under LocationDistrictBean, with a string id, a name, and checked and
 * lock-checked flags.
 */
package cn.lanmevio.library_widget.bean;

public class LocationStreetBean {
    public String id;
    public boolean isChecked;
    public boolean isLockChecked;
    public String name;
}

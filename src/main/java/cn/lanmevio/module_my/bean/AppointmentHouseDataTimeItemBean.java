/*
 * Holds one selectable row for choosing an appointment time: a title, content and value, plus a
 * flag for whether it is selected.
 */
package cn.lanmevio.module_my.bean;

public class AppointmentHouseDataTimeItemBean {
    public String title;
    public String content;
    public String value;
    /**
     * This field is public and not final, so code can change the selection after the constructor
     * has set its starting value.
     */
    public boolean  isSelected;

    public AppointmentHouseDataTimeItemBean(String title, String content, String value, boolean isSelected) {
        this.title = title;
        this.content = content;
        this.value = value;
        this.isSelected = isSelected;
    }
}

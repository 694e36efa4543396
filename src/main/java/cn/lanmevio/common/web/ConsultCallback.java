/*
 * Relays the consult dialog's two actions to the task's activity: a code request parses the phone
 * to a long for sendSmsCode, and submit sends phone, code and house id.
 */
package cn.lanmevio.common.web;

import unnamed.HouseHelpDialog;

public class ConsultCallback implements HouseHelpDialog.PhoneListener {
    public final ConsultTask task;

    public ConsultCallback(ConsultTask task) {
        this.task = task;
    }

    @Override
    public void onRequestCode(String phone) {
        task.activity.sendSmsCode(task.activity, Long.parseLong(phone), true);
    }

    @Override
    public void onSubmit(String phone, String code) {
        task.activity.submitElectricity(task.activity, task.houseId, phone, code, true);
    }
}

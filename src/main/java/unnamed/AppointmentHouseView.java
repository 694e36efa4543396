/*
 * Callbacks the appointment presenter makes once its booking request answers.
 */
package unnamed;

/**
 * 预约看房: what AppointmentHousePresenter reports.
 */
public interface AppointmentHouseView extends ActionListener {

    void onAppointmentSuccess();

    void onAppointmentFailed(int code, String msg);
}

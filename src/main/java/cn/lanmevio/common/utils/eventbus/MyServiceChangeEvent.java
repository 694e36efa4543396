/*
 * Groups field-less marker events: the outer class and each of its four static nested classes are
 * distinct event types with public no-argument constructors, so subscribers choose by class alone.
 */
package cn.lanmevio.common.utils.eventbus;

public class MyServiceChangeEvent {

    public MyServiceChangeEvent() {
    }

    public static class MyChatHouseChangeEvent {

        public MyChatHouseChangeEvent() {
        }
    }

    public static class MyMeetHouseChangeEvent {

        public MyMeetHouseChangeEvent() {
        }
    }

    public static class MyConsultHouseChangeEvent {

        public MyConsultHouseChangeEvent() {
        }
    }

    public static class MyWishChangeEvent {

        public MyWishChangeEvent() {
        }
    }
}

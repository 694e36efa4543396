/*
 * Groups three empty marker events as static nested classes, each with a public no-argument
 * constructor and no fields.
 */
package cn.lanmevio.common.utils.eventbus;

public class MyShareChangeEvent {

    public static class MyXQShareChangeEvent {

        public MyXQShareChangeEvent() {
        }
    }

    public static class MyAgentShareChangeEvent {

        public MyAgentShareChangeEvent() {
        }
    }

    public static class MyHouseShareChangeEvent {

        public MyHouseShareChangeEvent() {
        }
    }

}

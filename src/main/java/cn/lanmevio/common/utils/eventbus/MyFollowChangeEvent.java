/*
 * Groups empty marker events as static nested classes; each nested type is a separate event, and
 * the outer class itself carries no fields.
 */
package cn.lanmevio.common.utils.eventbus;

public class MyFollowChangeEvent {

    public static class MyXQFollowChangeEvent {
    }

    public static class MyAgentFollowChangeEvent {
    }

    public static class MyHouseFollowChangeEvent {

    }

    public static class MyAssetFollowChangeEvent {

    }

    public static class MyNewHouseFollowChangeEvent {

    }

    public static class MyDiscountHouseFollowChangeEvent {

    }
}

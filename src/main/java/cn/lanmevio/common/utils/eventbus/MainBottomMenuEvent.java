/*
 * Empty marker event with no fields, told apart by type.
 */
package cn.lanmevio.common.utils.eventbus;

public class MainBottomMenuEvent {
}

/*
 * Empty marker event; its class alone is the message.
 */
package cn.lanmevio.common.utils.eventbus;

public class MainActivityBackPressEvent {
}

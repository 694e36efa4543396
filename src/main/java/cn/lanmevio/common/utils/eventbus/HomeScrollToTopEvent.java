/*
 * Empty marker event; only its class distinguishes it to subscribers.
 */
package cn.lanmevio.common.utils.eventbus;

public class HomeScrollToTopEvent {

}

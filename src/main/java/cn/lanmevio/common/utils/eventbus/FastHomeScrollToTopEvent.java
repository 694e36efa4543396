/*
 * Empty marker event; subscribers react to its type alone.
 */
package cn.lanmevio.common.utils.eventbus;

public class FastHomeScrollToTopEvent {
}

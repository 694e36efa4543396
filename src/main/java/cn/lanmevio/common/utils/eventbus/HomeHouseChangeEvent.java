/*
 * Empty marker event; subscribers react to its type, no payload.
 */
package cn.lanmevio.common.utils.eventbus;

public class HomeHouseChangeEvent {
}

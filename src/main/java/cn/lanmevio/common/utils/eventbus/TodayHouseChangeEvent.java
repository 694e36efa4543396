/*
 * Empty marker event with no payload, told apart by type.
 */
package cn.lanmevio.common.utils.eventbus;

public class TodayHouseChangeEvent {
}

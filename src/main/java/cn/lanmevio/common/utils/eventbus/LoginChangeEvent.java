/*
 * Empty marker event carrying no data, only its type.
 */
package cn.lanmevio.common.utils.eventbus;

public class LoginChangeEvent {
}

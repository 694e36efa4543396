/*
 * Empty marker event with no fields; posting it is the message.
 */
package cn.lanmevio.common.utils.eventbus;

public class ImConversationTitleBackClickEvent {

}

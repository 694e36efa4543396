package unnamed;

/**
 * 聊天时间：IMChatActivity 在整理每一页历史消息前清零
 */
public class ChatTimeHelper {

    /** The time of the last message of the page being organized (0 before the page). */
    public static long lastTime;
}

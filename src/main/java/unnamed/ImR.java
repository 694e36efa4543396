package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ImR {

    public static final class Layout {
        public static int fragment_im_conversation_list = R.layout.fragment_im_conversation_list;
        public static int im_item_conversation = R.layout.im_item_conversation;
        public static int im_item_quick_reply = R.layout.im_item_quick_reply;
    }

    public static final class Id {
        public static int cl_title_bar = R.id.cl_title_bar;
        public static int iv_back = R.id.iv_back;
        public static int tv_title = R.id.tv_title;
        public static int iv_service = R.id.iv_service;
        public static int placeholder_view = R.id.placeholder_view;
        public static int refresh_layout = R.id.refresh_layout;
        public static int tv_no_more = R.id.tv_no_more;
        public static int rv_conversation = R.id.rv_conversation;
        public static int house_view_follow = R.id.house_view_follow;
        public static int house_view_culture = R.id.house_view_culture;
        public static int ll_notify_bar = R.id.ll_notify_bar;
        public static int iv_notify_close = R.id.iv_notify_close;
        public static int ll_notify_open = R.id.ll_notify_open;
        public static int iv_avatar = R.id.iv_avatar;
        public static int tv_name = R.id.tv_name;
        public static int tv_content = R.id.tv_content;
        public static int tv_time = R.id.tv_time;
        public static int tv_unread = R.id.tv_unread;
        public static int tv_quick_reply = R.id.tv_quick_reply;
    }

    public static final class Mipmap {
        public static int ic_house_message = R.drawable.im_ic_house_message;
        public static int ic_culture_message = R.drawable.im_ic_culture_message;
    }
}

package unnamed;

/**
 * Resource ids under the names its callers use, set from the generated R.
 */
public final class WidgetR {

    public static final class LayoutIds {
        public static int layout_privacy_dialog_layout = R.layout.layout_privacy_dialog_layout;
    }

    public static final class IdIds {
        public static int id_privacy_dialog_content_layout = R.id.id_privacy_dialog_content_layout;
        public static int id_privacy_dialog_disagree_btn = R.id.id_privacy_dialog_disagree_btn;
        public static int id_privacy_dialog_user_agreement_text = R.id.id_privacy_dialog_user_agreement_text;
        public static int id_privacy_dialog_privacy_text = R.id.id_privacy_dialog_privacy_text;
        public static int id_privacy_dialog_close_btn = R.id.id_privacy_dialog_close_btn;
    }
}

package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class AppResource {

    public static final class color {
        public static int c_00000000 = R.color.c_00000000;
    }

    public static final class layout {
        public static int fast_activity_due_diligence_list_pic_preview = R.layout.fast_activity_due_diligence_list_pic_preview;
        public static int fast_activity_due_diligence_pic_preview = R.layout.fast_activity_due_diligence_pic_preview;
        public static int fast_activity_upload_material = R.layout.fast_activity_upload_material;
    }

    public static final class id {
        public static int iv_due_diligence_list_pic_preview_title_back = R.id.iv_due_diligence_list_pic_preview_title_back;
        public static int tv_due_diligence_list_pic_preview_title_current_num = R.id.tv_due_diligence_list_pic_preview_title_current_num;
        public static int tv_due_diligence_list_pic_preview_title_all_num = R.id.tv_due_diligence_list_pic_preview_title_all_num;
        public static int tv_due_diligence_list_pic_preview_title_delete = R.id.tv_due_diligence_list_pic_preview_title_delete;
        public static int v_due_diligence_list_pic_preview_content = R.id.v_due_diligence_list_pic_preview_content;
        public static int iv_due_diligence_pic_preview_title_back = R.id.iv_due_diligence_pic_preview_title_back;
        public static int tv_due_diligence_pic_preview_title_current_num = R.id.tv_due_diligence_pic_preview_title_current_num;
        public static int tv_due_diligence_pic_preview_title_all_num = R.id.tv_due_diligence_pic_preview_title_all_num;
        public static int v_due_diligence_pic_preview_content = R.id.v_due_diligence_pic_preview_content;
        public static int btn_test = R.id.btn_test;
        public static int nv_send_article_all_layout = R.id.nv_send_article_all_layout;
        public static int et_send_article_content = R.id.et_send_article_content;
        public static int rv_send_article_image = R.id.rv_send_article_image;
        public static int tv_send_article_num = R.id.tv_send_article_num;
    }

    public static final class mipmap {
        public static int ic_toast_error = R.drawable.common_toast_fail;
    }
}

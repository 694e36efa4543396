package cn.lanmevio.common.utils.push;

/**
 * Gson target for the push JSON; field names must match its keys as in the sample.
 */
public class JPushResultBean {

    /**
     * n_extras : {"id":36,"push_type":3,"url":"abc"}
     * n_content : 推送详情
     * n_title : 推送标题
     * rom_type : 3
     * msg_id : 234354675
     * show_type : 2
     */

    public ExtraBean n_extras;
    public String n_content;
    public String n_title;
    public String rom_type;
    public String msg_id;
    public String show_type;


    /**
     * Missing keys leave id and push_type at 0 and url null.
     */
    public static class ExtraBean {
        /**
         * id : 36
         * push_type : 3
         * url : abc
         */

        public long id;
        public int push_type;
        public String url;

    }
}

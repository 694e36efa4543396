/*
 * Describes one survey category parsed from JSON: a type, its texts and a list of entries. Each
 * entry can hold further entries of the same type in sub_infos, so the tree can nest to any depth,
 * and each entry carries its own pictures and agent info. DueDiligenceDetailsActivity parses a
 * single entry from its data extra and shows that entry's content and pics.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class HouseDetailsSurveyBean {

    public String type_name;
    public int type;
    public String content;
    public String tips;
    public String point;
    public List<ListBean> list;

    public static class ListBean {

        public long id;
        public int level;
        public int is_parent_pic;
        public AgentInfoBean agent_info;
        public String content;
        public long deleted_at;
        public String ctime;
        /**
         * Child entries use the same ListBean type, which is what allows nesting at every level.
         */
        public List<ListBean> sub_infos;
        public List<HouseDetailsPicsBean> pics;
        public boolean isChildOne;

        public static class AgentInfoBean {

            public int id;
            public String four_zero_zero;
            public int parent_agent_id;
            public String head_url;
            public int haopinglv;
            public String full_name;
            public String parent_agent_name;
            public List<String> labels;
        }
    }
}

package cn.lanmevio.common.utils.user;

/**
 * The logged-in user as the login answer gives it; UserSessionStore keeps it as JSON.
 */
public class UserBean {
    public int uid;
    public String token;
    public String phone;
    public String nickname;
    public String head_url;
    public int is_employee;//1：内部员工
    public int is_inside_detail;//1：可看内部房源详情
    public int agent_id;
    public int parent_agent_id;
    public String agent_name;
    public String role_name;
}

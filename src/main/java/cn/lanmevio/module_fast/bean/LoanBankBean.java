/*
 * Describes one bank's loan offering: name, identifier, maximum loan-to-value ratio and policy as
 * strings, two image addresses, and a share record; no logic.
 */
package cn.lanmevio.module_fast.bean;

public class LoanBankBean {

    public String name;
    public String identifier;
    public String maximum_loan_to_value_ratio;
    public String loan_policy;
    public String img_of_loan;
    public String img_of_logo;
    public ShareBean share;

    public static class ShareBean {
        public String title;
        public String content;
        public String cover_url;
        public String link_url;
    }
}

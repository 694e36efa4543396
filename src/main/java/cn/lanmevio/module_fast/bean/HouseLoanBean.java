/*
 * Holds loan estimates for a house under two plans, fitst_loan and second_loan, each a list of
 * LoanBean rows with its own description, plus agent and price text.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class HouseLoanBean {

    public int id;
    public String title;
    public String huxing;
    public String face;
    public String area_super;
    public String begin_price_wan;
    public String market_price_wan;
    public String fitst_loan_des;
    public String second_loan_des;
    public AgentBean agent;
    public String region_1_name;
    public List<LoanBean> fitst_loan;
    public List<LoanBean> second_loan;

    public static class AgentBean {
        public String head_url;
        public String full_name;
        public String haopinglv;
        public String four_zero_zero;
    }

    public static class LoanBean {
        public long first_loan_total;
        public long first_payment;
        public String month_payment_total;
        public int type;
        public int year;

        /**
         * 首付所占百分比
         */
        public int getScale() {
            // Gives the truncated integer percent of the total that is down payment: 300000 paid
            // and 700000 loaned give 30, and 1 and 2 give 33. If both are 0, the float division
            // gives NaN and the int cast turns it into 0.
            return (int) (((float) first_payment / (first_payment + first_loan_total)) * 100);
        }
    }
}

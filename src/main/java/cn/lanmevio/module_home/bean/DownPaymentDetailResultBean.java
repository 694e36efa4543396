/*
 * Bundles agent contacts, down-payment details and share content into one result object.
 */
package cn.lanmevio.module_home.bean;

public class DownPaymentDetailResultBean {
	public AgentBean agent;
	public DownPaymentDetailsBean down_payment_details;
	public ShareBean share;

}

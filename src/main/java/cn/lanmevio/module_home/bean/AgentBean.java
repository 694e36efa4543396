/*
 * Groups a list of AgentsBean entries with one FixedContactBean, with no logic of its own.
 */
package cn.lanmevio.module_home.bean;

import java.util.List;

public class AgentBean {
	public List<AgentsBean> agents;
	public FixedContactBean fixed_contact;

}

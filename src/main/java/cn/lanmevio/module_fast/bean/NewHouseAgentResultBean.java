/*
 * Wraps a list of NewHouseAgentBean agents; it has no logic.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class NewHouseAgentResultBean {


    public List<NewHouseAgentBean> list;

}

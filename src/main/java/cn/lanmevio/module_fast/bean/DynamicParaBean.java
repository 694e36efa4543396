/*
 * Holds a list of dynamic-type options, each a display name paired with an int val; no logic.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class DynamicParaBean {

    public List<DynamicTypeBean> dynamic_type_app;

    public static class DynamicTypeBean {
        public String name;
        public int val;
    }
}

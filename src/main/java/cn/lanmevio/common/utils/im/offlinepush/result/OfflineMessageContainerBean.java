/*
 * Wraps one OfflineMessageBean in its public entity field, which is null until assigned.
 */
package cn.lanmevio.common.utils.im.offlinepush.result;

public class OfflineMessageContainerBean {

    public OfflineMessageBean entity;
}

/*
 * JCommonService subclass with no added behaviour; everything is inherited from the JPush service.
 */
package cn.lanmevio.common.utils.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}

/*
 * Maps personal-center menu entries to drawable resources by their icon key, and opens the screen
 * for each tapped entry. The icon methods take a type code from PersonalCenterMenuBean together
 * with a MyCommonGridBean. Only keys listed under that type, or under the shared keys, resolve to
 * a drawable. Most jump methods check UserSessionStore.isLoggedIn first and open the login route
 * instead when no user is logged in. ARouter route strings and intent extras are the only link to
 * the target pages.
 */
package cn.lanmevio.module_my.bean;

import android.content.Context;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.UserSessionStore;

/**
 * des:  我的页面菜单：图标配置与跳转
 */
public class MyResourcesModel {

    /*====================================================================
     * type: 菜单类型，见 PersonalCenterMenuBean
     */
    public static int getIcon(int type, MyCommonGridBean gridBean) {
        // A null bean returns 0, which is never a valid Android resource id, so it means "no
        // icon".
        if (gridBean == null) {
            return 0;
        }

        // Header keys are checked only when type is the header code (1), and follow keys only when
        // it is the follow code (2). For example, "wdzj" with type 2 skips both branches, falls to
        // the shared checks below and ends at 0.
        if (type == PersonalCenterMenuBean.VALUE_INT_HEADER_MENU_TYPE) {
            if ("wdzj".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_wdzj;
            } else if ("bwzf".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_bwzf;
            } else if ("pmtx".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_pmtx;
            }
        } else if (type == PersonalCenterMenuBean.VALUE_INT_FOLLOW_MENU_TYPE) {
            if ("fpf".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_fpf;
            } else if ("tjxf".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_tjxf;
            } else if ("blzcb".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_blzcb;
            } else if ("zkf".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_zkf;
            } else if ("fpjl".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_fpjl;
            } else if ("xq".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_xq;
            }
        }

        // These three keys match under every type code. For example, "zxkf" with the other-menu
        // code 3 still returns mytab_icon_zxkf.
        if ("zxkf".equals(gridBean.icon)) {
            return R.drawable.mytab_icon_zxkf;
        } else if ("tssz".equals(gridBean.icon)) {
            return R.drawable.mytab_icon_tssz;
        } else if ("fxghy".equals(gridBean.icon)) {
            return R.drawable.mytab_icon_fxghy;
        }

        // A key that matches nothing returns 0, the same result as a null bean.
        return 0;
    }

    /**
     * Uses a different key set from getIcon and a different fallback: a key that matches nothing
     * gets mytab_icon_fpf instead of 0. "wdgz" and "wdfx" reuse the fpf and fxghy drawables.
     */
    public static int getIcon2(int type, MyCommonGridBean gridBean) {
        if (gridBean == null) {
            return 0;
        }

        if (type == PersonalCenterMenuBean.VALUE_INT_HEADER_MENU_TYPE) {
            if ("wdgz".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_fpf;
            } else if ("pmtx".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_pmtx;
            } else if ("wdzj".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_wdzj;
            } else if ("wdfx".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_fxghy;
            }
        } else if (type == PersonalCenterMenuBean.VALUE_INT_SERVICE_MENU_TYPE) {
            if ("wlfy".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_wlfy;
            } else if ("dkfy".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_dkfy;
            } else if ("zxjl".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_zxjl;
            } else if ("wdwt".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_wdwt;
            }
        } else if (type == PersonalCenterMenuBean.VALUE_INT_TOOLS_MENU_TYPE) {
            if ("gfzz".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_gfzz;
            } else if ("ssf".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_ssf;
            } else if ("gfj".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_gfj;
            } else if ("fpdk".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_fpdk;
            } else if ("cjwt".equals(gridBean.icon)) {
                return R.drawable.mytab_icon_cjwt;
            }
        }
        // Also reached for type codes 2 and 3, which have no branch in this method. For example,
        // type 2 with "fpjl" returns the fpf drawable, not fpjl.
        return R.drawable.mytab_icon_fpf;
    }

    /*====================================================================
     * 以下是跳转
     */

    //房源统计
    public static void statisticsJump(Context context, List<MyCommonGridBean>
            gridBeans, int index) {
        // A null list returns without navigating and without showing the login prompt.
        if (gridBeans == null) return;

        // The whole list is sent to the statistics page as one JSON string in the "tab" extra,
        // with index in "typeIndex". Only a logged-in user gets this far.
        if (UserSessionStore.isLoggedIn(context)) {
            ARouter.getInstance().build("/my/myStatisticsModule")
                    .withString("tab", new Gson().toJson(gridBeans))
                    .withInt("typeIndex", index)
                    .navigation();
        } else {
            // Without a session, this opens the login route with the login enter/exit animations.
            ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter,
                    R.anim.login_exit).navigation(context);
        }
    }

    //我的跟进
    public static void followUnifiedJump(Context context, List<MyCommonGridBean>
            gridBeans, int type) {
        // A null list does nothing, just as in statisticsJump.
        if (gridBeans == null) return;

        if (UserSessionStore.isLoggedIn(context)) {
            // Opens 我的关注 with the same extras as statisticsJump. Here type is passed as
            // typeIndex.
            ARouter.getInstance().build("/my/myFollow")
                    .withString("tab", new Gson().toJson(gridBeans))
                    .withInt("typeIndex", type)
                    .navigation();
        } else {
            // Falls back to login with the same animations as the other jumps.
            ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter,
                    R.anim.login_exit).navigation(context);
        }
    }

    //我的服务
    public static void serviceJump(Context context, List<MyCommonGridBean>
            gridBeans, int index) {
        // Same guard and login gate as statisticsJump, but the target is the service page.
        if (gridBeans == null) return;

        if (UserSessionStore.isLoggedIn(context)) {
            ARouter.getInstance().build("/my/myServiceModule")
                    .withString("tab", new Gson().toJson(gridBeans))
                    .withInt("typeIndex", index)
                    .navigation();
        } else {
            ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter,
                    R.anim.login_exit).navigation(context);
        }
    }

    //实用工具
    public static void toolsJump(Context context, List<MyCommonGridBean>
            gridBeans, int index) {
        // Returns on a null list. Otherwise it opens the customer-service chat in WebActivity,
        // titled 客服, with no login check.
        if (gridBeans == null) return;
        context.startActivity(WebActivity.createIntent(context,
                "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=ZOOSNET_ACCOUNT_ID&lng=cn&e=android_gongjulan",
                "客服"));
    }

    /**
     * Sends the tap to a target chosen by the icon key. A null bean, or a key with no branch, does
     * nothing.
     */
    public static void unifiedJump(Context context, MyCommonGridBean gridBean) {
        if (gridBean == null) {
            return;
        }

        if ("wdzj".equals(gridBean.icon)) {
            // The analytics event is sent before the login check, so taps from logged-out users
            // are counted too.
            AnalyticsUtils.onEvent(context, "me_pt_track_button", "我的首页-我的足迹");
            if (UserSessionStore.isLoggedIn(context)) {
                ARouter.getInstance().build("/my/historyBrowsing").navigation();
            } else {
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter,
                        R.anim.login_exit).navigation(context);
            }
        } else if ("bwzf".equals(gridBean.icon)) {
            AnalyticsUtils.onEvent(context, "me_pt_find_house_button", "我的首页-帮我找房");
            // Opens without a login check and passes type 0.
            ARouter.getInstance().build("/my/helpHouse").withInt("type", 0).navigation();
        } else if ("pmtx".equals(gridBean.icon)) {
            AnalyticsUtils.onEvent(context, "me_pt_set_rem_button", "我的首页-拍卖提醒");
            if (UserSessionStore.isLoggedIn(context)) {
                // Passes the remind-list API path as the "url" extra for the remind page.
                ARouter.getInstance().build("/my/myRemind")
                        .withString("url", "/user/remind-list")
                        .navigation();
            } else {
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter,
                        R.anim.login_exit).navigation(context);
            }
        } else if ("zxkf".equals(gridBean.icon)) {
            AnalyticsUtils.onEvent(context, "me_pt_ser_button", "我的首页-咨询客服");
            // The same chat page as toolsJump, differing only in the value of the e query
            // parameter. It needs no login.
            context.startActivity(WebActivity.createIntent(context,
                    "https://dvt.zoosnet.net/LR/Chatpre" +
                            ".aspx?id=ZOOSNET_ACCOUNT_ID&lng=cn&e=android", "客服"));
        } else if ("tssz".equals(gridBean.icon)) {
            // Push settings and share-app open with no analytics event and no login check.
            ARouter.getInstance().build("/my/PushSetting").navigation();
        } else if ("fxghy".equals(gridBean.icon)) {
            ARouter.getInstance().build("/my/ShareApp").navigation();
        } else if ("wdgz".equals(gridBean.icon) || "wdfx".equals(gridBean.icon)) {
            // 我的关注 and 我的分享 open their list on the records page, as statisticsJump does from MyNewFragment's header
            statisticsJump(context, Collections.singletonList(gridBean), 0);
        }
    }
}

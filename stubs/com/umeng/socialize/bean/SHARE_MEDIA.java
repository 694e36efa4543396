/*
 * Stands in for Umeng share's platform list (com.umeng.socialize.bean.SHARE_MEDIA), which no registry serves:
 * the two WeChat targets the app shares to, each with the package of the client that handles it.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm");

    private final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    /** The package of the app that takes a share to this platform. */
    public String getClientPackage() {
        return clientPackage;
    }
}

/*
 * Stands in for Umeng share's mini-program card (com.umeng.socialize.media.UMMin), which no registry serves:
 * the page address it falls back to, plus the mini program's id and the path it opens.
 */
package com.umeng.socialize.media;

public class UMMin extends UMWeb {

    public String path;
    public String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

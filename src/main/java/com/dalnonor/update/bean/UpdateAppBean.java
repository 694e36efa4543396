package com.dalnonor.update.bean;

import java.io.Serializable;

import unnamed.IUpdateApi;

/**
 * 更新app实体类
 */
public class UpdateAppBean implements Serializable {

    /**
     * Public fields are read directly and also through the getters below.
     */
    public String content;
    public String name;
    /**
     * 更新类型
     */
    public int update_state;
    /**
     *下载apk地址
     */
    public String download_url;
    /**
     * 版本号
     */
    public int val;

    /**
     * Fixed at 1 so serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否需要消息回执  默认为true
     */
    public boolean isNeedMessageReceipt = true;

    /**
     * 是否仅在wifi下更新
     */
    private boolean onlyWifi;

    /**
     * 是否隐藏对话框
     */
    private boolean hideDialog;

    /**
     * 是否显示>忽略此版本<按钮
     */
    private boolean showIgnoreVersion = false;

    /**
     * 设置保存路径
     */
    private String targetPath;


    /**
     * 消失通知栏
     */
    private boolean dismissNotificationProgress;

    /**
     * 网络连接请求
     */
    private IUpdateApi httpUpdateManager;


    /**
     * This field is not transient, so serializing the bean also serializes this manager unless it
     * is null.
     */
    public IUpdateApi getHttpUpdateManager() {
        return httpUpdateManager;
    }

    /**
     * 更新ID，即版本号
     */
    public String getId() {
        // The same value as getVCode, as text; for example, val 12 gives "12".
        return String.valueOf(val);
    }

    public boolean isDismissNotificationProgress() {
        return dismissNotificationProgress;
    }

    public boolean isHideDialog() {
        return hideDialog;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public boolean isShowIgnoreVersion() {
        return showIgnoreVersion;
    }

    public void setDismissNotificationProgress(boolean dismissNotificationProgress) {
        this.dismissNotificationProgress = dismissNotificationProgress;
    }

    public void setHideDialog(boolean hideDialog) {
        this.hideDialog = hideDialog;
    }

    public void setHttpUpdateManager(IUpdateApi httpUpdateManager) {
        this.httpUpdateManager = httpUpdateManager;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    public void setShowIgnoreVersion(boolean showIgnoreVersion) {
        this.showIgnoreVersion = showIgnoreVersion;
    }

    /**
     * 下载地址
     */
    public String getApkUrl() {
        // Returns download_url as it stands, so it is null if nothing set it.
        return download_url;
    }

    /**
     * 下载文件保存路径
     */
    public String getTargetPath() {
        return targetPath;
    }

    /**
     * 更新弹窗描述
     */
    public String getUpdateContent() {
        return content;
    }

    /**
     * 更新类型
     */
    public int getUpdateType() {
        // Returns update_state unchanged; it is never interpreted here.
        return update_state;
    }

    /**
     * app版本号
     *
     * @return int
     */
    public int getVCode() {
        return val;
    }

    /**
     * app版本名
     *
     * @return String
     */
    public String getVName() {
        return name;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

}

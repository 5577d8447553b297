// Stand-in for the push SDK: the style of the notifications that the app builds. The cloud push service
// can't be had here.
package com.alibaba.sdk.android.push.notification;

public class BasicCustomPushNotification {
    private boolean serverOptionFirst;
    private boolean buildWhenAppInForeground;
    private int remindType;

    public void setServerOptionFirst(boolean serverOptionFirst) {
        this.serverOptionFirst = serverOptionFirst;
    }

    public void setBuildWhenAppInForeground(boolean buildWhenAppInForeground) {
        this.buildWhenAppInForeground = buildWhenAppInForeground;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    @Override
    public String toString() {
        return "serverOptionFirst=" + serverOptionFirst + " buildWhenAppInForeground=" + buildWhenAppInForeground
                + " remindType=" + remindType;
    }
}

/*
 * Serializable holder for a push message's payload string and whether it is a notification; the
 * fields are public, so the accessors are optional.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao;

import java.io.Serializable;

public class GPushBean implements Serializable {
     public boolean isNotification;
     public String payload;

    public boolean getIsNotification() {
        return isNotification;
    }

    public String getPayload() {
        return payload;
    }

    public void setIsNotification(boolean notification) {
        isNotification = notification;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}

/*
 * Serializable holder for one BlsNotificationMsg kept under the attach property, with a plain
 * getter and setter.
 */
package com.evretra.bls.uilib.utils.push.business;

import com.evretra.bls.uilib.utils.push.BlsNotificationMsg;

import java.io.Serializable;

public class NotificationExtras implements Serializable {
    private BlsNotificationMsg attach;

    public BlsNotificationMsg getAttach() {
        return attach;
    }

    public void setAttach(BlsNotificationMsg attach) {
        this.attach = attach;
    }
}

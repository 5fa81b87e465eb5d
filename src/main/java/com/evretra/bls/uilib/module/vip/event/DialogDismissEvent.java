/*
 * Field-less EventBus message; GiveMemberDialog's main-thread subscriber closes the dialog on
 * receiving it.
 */
package com.evretra.bls.uilib.module.vip.event;

public class DialogDismissEvent {
    public DialogDismissEvent() {
        //空构造器
    }
}

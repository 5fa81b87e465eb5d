/*
 * Lets the AOP library run the presenter's file-assistant click body. The target must be an
 * ImpSessionPresenter and args[0] an FXRecentContact, or the casts throw; it always returns null.
 */
package com.evretra.bls.chat.session.presenter

import com.evretra.bls.chat.session.bean.FXRecentContact
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ImpSessionPresenter$Invokebfeca53fb8ba8c812a198692580fa08e`: InvokeMethod {
    public override fun invoke(target: Any?, args: Array<Any?>?): Any? {
        (target as ImpSessionPresenter).
            `fileAssistantClick$$b1d5f590a697946ad3cef2ad4cb0a2e8$$AndroidAOP`(args!![0]
            as FXRecentContact)
        return null
    }
}

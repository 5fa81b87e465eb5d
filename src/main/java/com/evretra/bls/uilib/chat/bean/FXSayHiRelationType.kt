/*
 * Annotation kept at runtime, with four codes covering each combination of a greeting being sent
 * or not and replied to or not.
 */
package com.evretra.bls.uilib.chat.bean

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)

annotation class FXSayHiRelationType {

    companion object {
        //0-未发送，未回复；1-已发送，未回复；2-未发送，已回复；3-已发送，已回复；
        const val NOT_SEND_NOT_REPLY = 0
        const val SENT_NOT_REPLY = 1
        const val NOT_SEND_REPLIED = 2
        const val SENT_REPLIED = 3
    }
}

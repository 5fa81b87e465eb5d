/*
 * Stores the conversation reminder setting as an int code and turns codes read back into enum
 * values.
 */
package com.galvenia.sim.fastbull.core.im.db.entity

    /**
     * 会话消息提醒
     */
    enum class ConversationNotificationStatus(val value: Int) {
        DO_NOT_DISTURB(0),//不提醒
        NOTIFY(1);//提醒

        companion object {
            fun setValue(code: Int): ConversationNotificationStatus {
                for (item in values()) {
                    if (code == item.value) {
                        return item
                    }
                }
                // Any code that matches no entry, such as 5, falls back to NOTIFY.
                return NOTIFY
            }
        }
    }

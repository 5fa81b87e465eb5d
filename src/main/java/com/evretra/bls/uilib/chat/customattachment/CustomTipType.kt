/*
 * Source-only IntDef that limits tip type ints to its constants, where 1 means not-a-friend.
 */
package com.evretra.bls.uilib.chat.customattachment

import androidx.annotation.IntDef

@IntDef(
    CustomTipType.NOT_MY_FRIEND_TIP
)
@Retention(AnnotationRetention.SOURCE)
annotation class CustomTipType {
    companion object {
        const val NOT_MY_FRIEND_TIP = 1
    }
}

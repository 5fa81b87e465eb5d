/*
 * Defines the personal page tab codes 0 to 5 inside the companion of an IntDef annotation and
 * turns a code into its tab label. getText picks a string resource for each code and resolves it
 * through id2String.
 */
package com.evretra.bls.uilib.constants

import androidx.annotation.IntDef
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.id2String

@IntDef(
    flag = true,
    value = [PersonalTabType.TYPE_ACCOUNT_HOME, PersonalTabType.TYPE_TRADING_ACCOUNT, PersonalTabType.TYPE_TRADING_FOLLOW, PersonalTabType.TYPE_CONTEST, PersonalTabType.TYPE_SOCIAL, PersonalTabType.TYPE_ABOUT]
)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.CLASS, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class PersonalTabType {
    companion object {
        const val TYPE_ACCOUNT_HOME = 0
        const val TYPE_TRADING_ACCOUNT = 1
        const val TYPE_TRADING_FOLLOW = 2
        const val TYPE_CONTEST = 3
        const val TYPE_SOCIAL = 4
        const val TYPE_ABOUT = 5

        /**
         * Any code outside 0 to 5 falls to the else branch and gets the same label resource as
         * TYPE_TRADING_FOLLOW. For example, getText(7) resolves fx_niu_pre_subscribe_add_now.
         */
        fun getText(tabType: Int): String {
            return id2String(
                when (tabType) {
                    TYPE_ACCOUNT_HOME -> R.string.fxchat_mine_main
                    TYPE_TRADING_ACCOUNT -> R.string.fxchat_niu_account
                    TYPE_TRADING_FOLLOW -> R.string.fx_niu_pre_subscribe_add_now
                    TYPE_CONTEST -> R.string.fxchat_mine_competition
                    TYPE_SOCIAL -> R.string.fxchat_mine_social
                    TYPE_ABOUT -> R.string.fxchat_mine_about
                    else -> R.string.fx_niu_pre_subscribe_add_now
                }
            )
        }
    }
}

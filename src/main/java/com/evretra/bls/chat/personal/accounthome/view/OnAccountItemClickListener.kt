/*
 * Callback giving the UserAccountBean of a clicked account item.
 */
package com.evretra.bls.chat.personal.accounthome.view

import com.evretra.bls.uilib.entity.UserAccountBean

interface OnAccountItemClickListener {
    fun onAccountItemClick(account: UserAccountBean)
}

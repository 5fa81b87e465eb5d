/*
 * Callback for a click on a follow view's title.
 */
package com.evretra.bls.chat.personal.accounthome.view

interface OnFollowViewClickListener {
    fun onClickTitle()
}

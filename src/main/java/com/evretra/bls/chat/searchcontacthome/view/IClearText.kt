/*
 * Lets callers empty the input of either search row holder.
 */
package com.evretra.bls.chat.searchcontacthome.view

interface IClearText {
    fun onClearText()
}

/*
 * Builds the footer's encryption tip, where only the embedded client phrase can be tapped to open
 * MessageEncryptTipDialog.
 */
package com.evretra.bls.chat.session.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatLayoutSessionFooterBinding
import com.evretra.bls.chat.session.view.MessageEncryptTipDialog
import com.evretra.bls.uilib.adapter.context
import com.evretra.bls.uilib.chat.bean.FXMsgClickableSpan
import com.evretra.bls.uilib.utils.ext.getString

class SessionFooterViewHolder(val binding: ChatLayoutSessionFooterBinding) :
  RecyclerView.ViewHolder(binding.root) {
  fun bindData() {
    val text = getString(R.string.fx_chat_msg_encrypt_client)
    val tip = getString(R.string.fx_chat_msg_encrypt_tip,text)
    // The phrase is put into the tip by the format resource, so indexOf finds its start; e is the
    // exclusive end, so a 4-character phrase at 10 spans [10,14).
    val s = tip.indexOf(text)
    val e = s+text.length
    val ssb = SpannableStringBuilder(tip)
    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the clickable range.
    ssb.setSpan(FXMsgClickableSpan(onClickListener = {
      MessageEncryptTipDialog(this.context).showDialog()
    }),s,e,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Without LinkMovementMethod the TextView never sends taps to clickable spans.
    binding.tvEncryptTip.movementMethod = LinkMovementMethod.getInstance()
    binding.tvEncryptTip.text = ssb
  }
}

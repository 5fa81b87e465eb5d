/*
 * Adapter for a single footer row. It inflates the footer without attaching it, because
 * RecyclerView attaches rows itself. Each bind redraws the encryption tip.
 */
package com.evretra.bls.chat.session.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatLayoutSessionFooterBinding

class SessionFooterAdapter : RecyclerView.Adapter<SessionFooterViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionFooterViewHolder {
    val binding =
      ChatLayoutSessionFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return SessionFooterViewHolder(binding)
  }

  override fun onBindViewHolder(holder: SessionFooterViewHolder, position: Int) {
    holder.bindData()
  }

  /**
   * Fixed at one, so the footer appears once whatever data the list holds.
   */
  override fun getItemCount(): Int {
    return 1
  }
}

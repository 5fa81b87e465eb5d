/*
 * Shows a dialog with a message urging the user to activate VIP, a close button, an activate
 * button and a login button that is visible only when logged out. The message comes from the
 * constructor or setMessage and is copied into the view once in onCreate.
 */
package com.evretra.bls.uilib.dialog.vip

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.DialogActivateVipDialogBinding
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil

class ActivateVipTipsDialog : Dialog {

	private lateinit var binding: DialogActivateVipDialogBinding
	private var message: String = ""

	constructor(context: Context) : super(context, R.style.MyDialog)

	constructor(context: Context, msg: String) : this(context) {
		message = msg
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DialogActivateVipDialogBinding.inflate(layoutInflater)
		setContentView(binding.root)
		binding.btnLogin.visibility = if (!LoginUtil.isLogin()) View.VISIBLE else View.GONE
		binding.tvMsg.text = message
		binding.ivClose.setOnClickListener { dismiss() }
		binding.btnActivate.setOnClickListener {
			// Logged-in users go to the VIP application page; a logged-out non-VIP user goes to
			// login with argument 2.
			if (LoginUtil.isLogin()) {
				PageJumpUtil.startApplyVip()
			} else if (!LoginUtil.isVip()) {
				PageJumpUtil.startLogin(2)
			}
			dismiss()
		}
		binding.btnLogin.setOnClickListener {
			PageJumpUtil.startLogin(0)
			dismiss()
		}
	}

	/**
	 * Only takes effect if called before the dialog's first onCreate, since tvMsg is set only
	 * there.
	 */
	fun setMessage(msg: String) {
		this@ActivateVipTipsDialog.message = msg
	}


}

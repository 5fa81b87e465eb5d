/*
 * Runs the group authentication form. It reads a group id and name from the launching intent and
 * asks the presenter for any existing application, which comes back through p2vShowData to fill
 * the form and show a status banner. Choosing a region returns through request code 1. Requesting
 * an email code may first open a slider page whose result returns through request code 2.
 * Submitting is blocked while an application is being reviewed; otherwise the form is validated
 * and passed to the presenter, which answers through the other p2v callbacks.
 */
package com.evretra.bls.chat.group.authentication.view

import android.content.Intent
import android.graphics.Paint
import android.view.View
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityGroupAuthenticationBinding
import com.evretra.bls.chat.group.authentication.model.GroupAuthenticationResultBean
import com.evretra.bls.chat.group.authentication.model.GroupAuthenticationStatus
import com.evretra.bls.chat.group.authentication.presenter.GroupAuthenticationMVP
import com.evretra.bls.chat.group.authentication.presenter.GroupAuthenticationPresenter
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.utils.CheckSliderUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import photo.utils.ValidateTool

@SimpleRouterClassRegister(key = "GROUP_AUTHENTICATION_ACTIVITY", type = 0)
class GroupAuthenticationActivity : BaseSwipeBackActivity(), GroupAuthenticationMVP.IView {
    private lateinit var binding: ChatActivityGroupAuthenticationBinding
    /**
     * Must be true for clickSubmit to reach the presenter; p2vShowData also sets it for any status
     * other than NONE.
     */
    private var isAgree = false
    /**
     * Set from data.update == 1; together with a SUCCESS status it blocks resubmission in
     * clickSubmit.
     */
    private var isUpdate = false
    var groupId = ""
    private val presenter = GroupAuthenticationPresenter(this)
    /**
     * Stays NONE until p2vShowData runs, so a submit before the data arrives is not blocked by
     * status.
     */
    private var authStatus = GroupAuthenticationStatus.NONE
    /**
     * Sent on submit unless replaced, either by the region picker (request code 1) or by a
     * non-null countryCode from the loaded data.
     */
    private var countryCode = "6541"
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_group_authentication
    }

    override fun bindView(o: Any, rootView: View) {
        binding = ChatActivityGroupAuthenticationBinding.bind(rootView)
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fxchat_chat_group_auth_apply))
            .create()
        binding.clContent.setOnClickListener {
            hideSoftInput()
        }
        binding.tvCode.setOnClickListener {
            clickCode()
        }
        binding.clRegionCode.setOnClickListener {
            // The chosen CountryModel comes back in onActivityResult under request code 1.
            startActivityForResult(PageJumpUtil.getCountrySelectIntent(), 1)
        }
        binding.ivAgree.setOnClickListener {
            clickAgree()
        }
        binding.tvSubmit.setOnClickListener {
            clickSubmit()
        }
        // Missing extras become empty strings, so v2pGetData can receive an empty id.
        groupId = intent.getStringExtra("action_tag") ?: ""
        binding.tvName.text = intent.getStringExtra("action_tag_name") ?: ""
        presenter.v2pGetData(groupId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; any result that carries data is processed, and results
        // without data are dropped.
        if (data != null) {
            when (requestCode) {
                1 -> {
                    val myData = data.getSerializableExtra("action_tag")
                    if (myData is CountryModel) {
                        // Only the first "00" is replaced, e.g. "0044" becomes "+44".
                        binding.tvRegionCode.text = myData.regionCode.replaceFirst("00", "+")
                        countryCode = myData.code.toString()
                    }
                }
                2 -> {
                    // The slider result and the email read from the field now are passed together
                    // to the presenter to send the code.
                    val sliderReq = data.getParcelableExtra<SliderReqBean>("SliderReq")
                    if (null != sliderReq) {
                        val email = binding.etEmail.text.toString()
                        presenter.v2pGetVerifyCode(email, sliderReq)
                    }
                }
            }
        }
    }

    override fun p2vShowData(status: GroupAuthenticationStatus, data: GroupAuthenticationResultBean) {
        // Stored so that clickSubmit can refuse while a review is pending.
        this.authStatus = status
        isUpdate = data.update == 1
        // SUCCESS with update == 1 shows the "updating" text instead of "success".
        if (status == GroupAuthenticationStatus.SUCCESS) {
            binding.clSuccess.visibility = View.VISIBLE
            if (data.update != 1) {
                binding.tvSuccess.text = getString(R.string.fxchat_chat_group_auth_apply_status) + ": " + getString(R.string.fxchat_chat_group_auth_apply_status_success)
            } else {
                binding.tvSuccess.text = getString(R.string.fxchat_chat_group_auth_apply_status) + ": " + getString(R.string.fxchat_chat_group_auth_apply_status_updating)
            }
        } else if (status == GroupAuthenticationStatus.ONGOING) {
            binding.clSuccess.visibility = View.VISIBLE
            binding.tvSuccess.text = getString(R.string.fxchat_chat_group_auth_apply_status) + ": " + getString(R.string.fxchat_chat_group_auth_apply_status_ongoing)
        } else if (status == GroupAuthenticationStatus.FAIL) {
            binding.clFail.visibility = View.VISIBLE
            binding.tvFail.text = getString(R.string.fxchat_chat_group_auth_apply_status) + ": " + getString(R.string.fxchat_chat_group_auth_apply_status_refuse)
            // Tapping the fail banner toasts the server's description, or an empty string when it
            // is null.
            binding.clFail.setOnClickListener {
                ToastUtil.show(data.description ?: "")
            }
            binding.tvFailReason.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }

        // Any existing application counts as already agreed, so the agree box is shown checked.
        if (status != GroupAuthenticationStatus.NONE) {
            isAgree = true
            binding.ivAgree.setImageResource(R.drawable.chat_ic_group_agree_select)
        }
        // Null fields leave the current values, so the intent-supplied name stays when groupName
        // is null.
        data.groupName?.let {
            binding.tvName.text = it
        }
        data.website?.let {
            binding.etWebsite.setText(it)
        }
        data.email?.let {
            binding.etEmail.setText(it)
        }

        data.name?.let {
            binding.etUserName.setText(it)
        }
        data.regionCode?.let {
            binding.tvRegionCode.text = it.replaceFirst("00","+")
        }
        data.phoneNumber?.let {
            binding.etPhone.setText(it)
        }
        data.countryCode?.let {
            this.countryCode = it
        }
    }

    override fun p2vSaveDataSuccess() {
        ToastUtil.show(getString(R.string.video_comment_send_success))
        // The screen closes once the presenter reports the save succeeded.
        finish()
    }

    override fun p2vShowKeyboard() {
        showSoftInput(binding.etCode)
    }

    override fun p2vCountDown(down: Int) {
        // For example, 30 is shown as "30s".
        binding.tvCountDown.text = "${down}s"
    }

    override fun p2vShowCountDown(visible: Boolean) {
        // The countdown and the send-code button are never visible together.
        binding.tvCountDown.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvCode.visibility = if (visible) View.GONE else View.VISIBLE
    }

    private fun clickCode() {
        val email = binding.etEmail.text.toString()
        // The email must pass validation before any loading indicator or slider check starts.
        if (email.isNotEmpty() && ValidateTool.getInstance().checkEmail(email, email.length)) {
            p2vShowLoading()
            // The loading indicator is hidden in the callback. A true status opens the slider page
            // with request code 2; otherwise the code is requested at once with no slider data.
            CheckSliderUtil.checkSliderOfEmail { status ->
                p2vHideLoading()
                if (status) {
                    startActivityForResult(PageJumpUtil.getSliderWebAuthIntent(7), 2)
                } else {
                    presenter.v2pGetVerifyCode(email, null)
                }
            }
        } else {
            ToastUtil.show(getString(R.string.mine_trade_account_email_error))
        }
    }

    private fun clickAgree() {
        // Each tap flips the flag and swaps the icon to match.
        isAgree = !isAgree
        if (isAgree) {
            binding.ivAgree.setImageResource(R.drawable.chat_ic_group_agree_select)
        } else {
            binding.ivAgree.setImageResource(R.drawable.chat_ic_group_agree_default)
        }
    }

    private fun clickSubmit() {
        // Both ONGOING, and SUCCESS with a pending update, show the same alert and stop here.
        if (authStatus == GroupAuthenticationStatus.ONGOING) {
            ToastUtil.show(getString(R.string.fxchat_chat_group_auth_apply_status_ongoing_alert))
            return
        }
        if (authStatus == GroupAuthenticationStatus.SUCCESS && isUpdate) {
            ToastUtil.show(getString(R.string.fxchat_chat_group_auth_apply_status_ongoing_alert))
            return
        }
        val web = binding.etWebsite.text.toString()
        val email = binding.etEmail.text.toString()
        val code = binding.etCode.text.toString()
        val name = binding.etUserName.text.toString()
        val phone = binding.etPhone.text.toString()

        // Only the website is required at this point; name and phone are sent even when empty.
        if (web.isEmpty()) {
            ToastUtil.show(getString(R.string.fxchat_chat_group_auth_input_code) + getString(R.string.fx_chat_official_website))
            return
        }
        // Checks run in order: a valid email, then a non-empty code, then agreement. The first one
        // that fails shows its toast and stops the submit.
        if (email.isNotEmpty() && ValidateTool.getInstance().checkEmail(email, email.length)) {
            if (code.isEmpty()) {
                ToastUtil.show(getString(R.string.mine_login_edit_verification))
                return
            }
            if (!isAgree) {
                ToastUtil.show(getString(R.string.fxchat_chat_group_auth_statement_read_agree_alert))
                return
            }
            // countryCode here is the field's current value, not the region text shown on screen.
            presenter.v2pSaveData(
                groupId,
                web,
                email,
                code,
                name,
                countryCode,
                phone
            )
        } else {
            ToastUtil.show(getString(R.string.mine_trade_account_email_error))
        }
    }
}

/*
 * Collects first and last name for a real-account request and writes each edit straight into the
 * TradeAccountCreateBean passed in through the intent. Text watchers keep the bean in sync and
 * hide a field's warning once it has text. The create button runs checkContent, which marks empty
 * fields and stops there; otherwise it opens the confirm page with the bean and broker info. Back
 * returns the edited bean as RESULT_OK, an AddAccountEvent closes the page, and a RESULT_OK for
 * REQUEST_CODE_TO_VERIFY_EMAIL also opens the confirm page.
 */
package com.evretra.bls.market.account.agreement.view

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.account.create.model.TradeAccountCreateBean
import com.evretra.bls.market.databinding.MarketActivityTradeTrueAccountPersonalBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.GoogleEditText
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "TRADE_INPUT_PERSONAL_MSG_ACTIVITY", type = 0)
class TradeInputPersonalMsgActivity : BaseBindingActivity<MarketActivityTradeTrueAccountPersonalBinding>() {

    private var paramBean: TradeAccountCreateBean? = null
    private var brokerInfo: SdkBrokerDetailInfoBean? = null

    override fun inflateViewBinding(inflater: LayoutInflater): MarketActivityTradeTrueAccountPersonalBinding {
        return MarketActivityTradeTrueAccountPersonalBinding.inflate(inflater)
    }

    /**
     * Only a RESULT_OK for REQUEST_CODE_TO_VERIFY_EMAIL acts; other results and request codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_TO_VERIFY_EMAIL -> {
                    PageJumpUtil.startTradeAccountCreateSure(paramBean, brokerInfo)
                }
            }
        }
    }

    override fun initIntentData(intent: Intent, newIntent: Boolean) {
        // Both casts are non-null, so a missing bundle or a missing extra throws during setup.
        paramBean = intent.extras?.getSerializable("action_data") as TradeAccountCreateBean
        brokerInfo = intent.extras?.getSerializable("action_tag") as SdkBrokerDetailInfoBean
    }

    override fun initView() {
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.mine_open_true_account))
            .setSubTitle(getString(R.string.market_account_bm))
            .setLeftClick { onBackPressed() }
            .create()

        // etSurname is bound to firstName and etName to lastName, and null values show as empty.
        // The text is set before the watchers are attached, so filling it in does not write back
        // into the bean.
        binding.etSurname.setText(paramBean?.firstName ?: "")
        binding.etName.setText(paramBean?.lastName ?: "")

        binding.etSurname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit is stored, including clearing the field. This watcher only hides the
            // warning; showing it is left to checkContent.
            override fun afterTextChanged(s: Editable?) {
                paramBean?.firstName = s.toString()
                if (s.toString().isNotEmpty()) {
                    if (binding.tvSurnameWarn.visibility == View.VISIBLE) {
                        binding.tvSurnameWarn.visibility = View.GONE
                    }
                }
            }

        })

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                paramBean?.lastName = s.toString()
                if (s.toString().isNotEmpty()) {
                    if (binding.tvNameWarn.visibility == View.VISIBLE) {
                        binding.tvNameWarn.visibility = View.GONE
                    }
                }
            }

        })

        binding.createButton.setOnClickListener {
            // checkContent returns true when a field is missing, which blocks navigation.
            if (checkContent()) {
                return@setOnClickListener
            }
            PageJumpUtil.startTradeAccountCreateSure(paramBean, brokerInfo)
        }
    }

    /**
     * Both fields are checked before returning so one tap updates both warnings. For example, an
     * empty surname with a filled name marks only the surname and returns true.
     */
    private fun checkContent(): Boolean {
        val isNoSurname = binding.etSurname.text.isNullOrEmpty()
        val isNoName = binding.etName.text.isNullOrEmpty()

        setInputStatus(binding.etSurname, binding.tvSurnameWarn, isNoSurname)
        setInputStatus(binding.etName, binding.tvNameWarn, isNoName)

        return isNoSurname || isNoName
    }

    /**
     * A missing field gets the warning background and visible warning text; a filled one gets the
     * normal background and hidden text.
     */
    private fun setInputStatus(etInput: GoogleEditText, tvWarn: GoogleTextView, warning: Boolean) {
        if (warning) {
            etInput.setBackgroundDrawable(BLResUtils.getDrawable(R.drawable.market_shape_account_input_warn_bg))
            tvWarn.visibility = View.VISIBLE
        } else {
            etInput.setBackgroundDrawable(BLResUtils.getDrawable(R.drawable.market_shape_account_input_bg))
            tvWarn.visibility = View.GONE
        }
    }

    companion object {
        const val REQUEST_CODE_TO_VERIFY_EMAIL = 101
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Returns the bean, including any name edits, under "action_data" so the previous page can
        // keep them.
        val intent = Intent().apply {
            putExtra("action_data", paramBean)
        }
        setResult(Activity.RESULT_OK, intent)
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addAccountEvent(event: AddAccountEvent) {
        this.finish()
    }

    /**
     * No presenter is attached; all logic on this page is local to the activity.
     */
    override fun attachPresenter(): IBasePresenter? = null

}

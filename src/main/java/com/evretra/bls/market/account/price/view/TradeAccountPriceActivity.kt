/*
 * Lets the user edit a monthly subscription price and submit it. The current settings arrive as
 * JSON in the launch intent, the presenter loads note text and a price cap, and a tap on the
 * confirm button checks the input before sending the same settings bean back with the new price.
 * On success the entered text goes back to the caller, either as an activity result or over a
 * Flutter channel, depending on the action_type extra.
 */
package com.evretra.bls.market.account.price.view

import android.content.Intent
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.account.price.contract.TradeAccountPriceContract
import com.evretra.bls.market.account.price.presenter.TradeAccountPricePresenter
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionParamBean
import com.evretra.bls.market.databinding.MarketActivityTradeAccountPriceBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.niu.bean.NiuGlobalSettingBean
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils

@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_PRICE_ACTIVITY", type = 0)
class TradeAccountPriceActivity : BaseSwipeBackActivity(), TradeAccountPriceContract.IView {

    /**
     * 是否通过flutter打开
     */
    private var fromType = 0
    private val presenter = TradeAccountPricePresenter(this)
    private lateinit var binding: MarketActivityTradeAccountPriceBinding
    /**
     * Latest note lines from the presenter, kept so the note link can reopen the dialog with them.
     */
    private var textList = listOf<String>()
    /**
     * -1 means no cap; it keeps that value until the global setting supplies a maximum.
     */
    private var maxPrice = -1

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int {
        return R.layout.market_activity_trade_account_price
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTradeAccountPriceBinding.bind(rootView)
        fromType = intent.getIntExtra("action_type", 0)
        val paramsStr =
            intent.getStringExtra("action_data") ?: ""
        // Count of paid subscribers; any nonzero value forbids submitting a price of 0.
        val paidSubCnt = intent.getIntExtra("action_tag", 0)
        val paramBean = BLJsonUtils.fromJson(paramsStr, TradeAccountPermissionParamBean::class.java)
        ActionBar.Builder(this, binding.flActionbar)
            .setTitle(getString(R.string.fxchat_niu_subscribe_price)).create()
        binding.tvPriceUnit.text = "/${getString(R.string.market_period_month)}"
        val price = paramBean.subscribePrice
        // The field is prefilled only for a saved price other than null and 0, so a free or unset
        // account starts with an empty field.
        if (price != null && price != 0) {
            binding.etPrice.setText(price.toString())
            binding.etPrice.setSelection(price.toString().length)
        }
        binding.tvPriceNote.setOnClickListener {
            TradeAccountPriceNoteDialog(textList).show(supportFragmentManager, "note")
        }
        binding.rtvSure.setOnClickListener {
            onClickSure(paidSubCnt, paramBean)
        }
        // Loading starts only after the listeners are set, so a tap on the note link before the
        // reply opens the dialog with an empty list and its fallback tips.
        presenter.v2pInitData()
    }

    private fun onClickSure(
        paidSubCnt: Int,
        paramBean: TradeAccountPermissionParamBean
    ) {
        // The saved price, with null read as 0, is what the field is reset to when the input is
        // rejected.
        val price = paramBean.subscribePrice ?: 0
        val priceStr = price.toString()
        // Empty or non-numeric input counts as 0, so clearing the field is treated the same as
        // typing 0.
        val inputPrice = binding.etPrice.text.toString().toIntOrNull() ?: 0
        // Example: with 3 paid subscribers, a saved price of 25 and an empty field, the
        // illegal-price dialog shows 25 and the field is set back to "25".
        if (paidSubCnt != 0 && inputPrice == 0) {
            TradeAccountPriceIllegalDialog(priceStr).show(supportFragmentManager, "illegal")
            binding.etPrice.setText(priceStr)
            binding.etPrice.setSelection(priceStr.length)
            return
        }
        // Example: with a cap of 500, an input of 600 shows the max-price message and nothing is
        // sent; 500 itself passes.
        if (maxPrice != -1 && inputPrice > maxPrice) {
            p2vShowMessage(
                getString(
                    R.string.mine_trade_account_subscribe_price_max,
                    maxPrice.toString()
                )
            )
            return
        }
        // This changes the bean parsed in bindView, so later taps reuse the bean that already
        // holds this price.
        paramBean.subscribePrice = inputPrice
        presenter.v2pUpdatePermissionSetting(paramBean)
    }

    override fun p2vGetProtocolSuccess(textList: List<String>) {
        this.textList = textList
        // The flag is written before the dialog is shown, so the note opens on its own only on the
        // first visit; every later visit focuses the price field.
        if (!BLSpUtils.getInstance().getBoolean("SP_NAME_COMMON", "TradeAccountPriceNoteDialogShow", false)
        ) {
            BLSpUtils.getInstance().putBoolean("SP_NAME_COMMON", "TradeAccountPriceNoteDialogShow", true)
            TradeAccountPriceNoteDialog(textList).show(supportFragmentManager, "note")
            return
        }
        showSoftInput(binding.etPrice)
    }

    override fun p2vGetGlobalSettingSuccess(data: NiuGlobalSettingBean) {
        // A null maximum keeps the current cap, which is -1 (no cap) if none has been set.
        maxPrice = data.maxSubscribePrice?.toInt() ?: maxPrice
    }

    override fun p2vUpdateSettingSuccess() {
        // A value of 1 returns the text through setResult; any other value, including the default
        // 0, sends it over the Flutter user channel. Both read the field text rather than the
        // parsed number.
        if (fromType == 1) {
            val intent = Intent()
            intent.putExtra("action_tag", binding.etPrice.text.toString())
            setResult(RESULT_OK, intent)
        } else {
            BlsFlutter.getFlutterBoostBinding().userChannel
                .accountPriceSetting(binding.etPrice.text.toString())
        }
        finish()
    }
}

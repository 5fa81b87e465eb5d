/*
 * Shows a grid of real-time funding rates per exchange for one currency, with two spinner filters,
 * rate type and contract type, whose choices go to a loader callback supplied by the host. The
 * host must call init before getData, since filter changes, retries and load requests all go
 * through that stored callback. Results come back through setData or showError. setData keeps the
 * full list, shows at most nine items unless expanded, and subscribes to pushes keyed by currency
 * and type. Pushed JSON is parsed, posted to the UI thread and merged into the shown items by
 * exchange name.
 */
package com.evretra.bls.market.cryptocurrency.rate.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateContractType
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateRealBean
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateRealPushBean
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateType
import com.evretra.bls.market.cryptocurrency.view.MarketBottomInfoDialog
import com.evretra.bls.market.databinding.MarketViewCurrencyFundingRateRealBinding
import com.evretra.bls.market.utils.MarketPushManager
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.ktx.setViewHeight
import com.evretra.bls.uilib.utils.dp
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

/**
 * 实时资金费率
 */
class FundingRateRealView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewCurrencyFundingRateRealBinding.inflate(
        LayoutInflater.from(context), this
    )

    private val realAdapter = FundingRateRealAdapter()
    /**
     * Set by init; until then getData only shows loading, because the call is null-safe.
     */
    private var onLoadListener: ((type: Int, contract: Int) -> Unit)? = null

    /**
     * Empty until setCurrency is called; while it is blank, subscribe does nothing.
     */
    private var mCurrency: String = ""

    /**
     * Spinner position plus one, so the first entry of FundingRateType.getAll() gives 1.
     */
    private var mType = 1

    /**
     * Same position-plus-one scheme; onPush reads 1 as uMarginList and 2 as cMarginList.
     */
    private var mContract = 1

    fun init(onLoadListener: (type: Int, contract: Int) -> Unit) {
        this.onLoadListener = onLoadListener

        binding.llRealTitle.setOnClickListener {
            MarketBottomInfoDialog(
                context,
                BLResUtils.getString(R.string.market_crypto_real_time_funding_rate_title),
                BLResUtils.getString(R.string.market_crypto_real_time_funding_rate_tip),
            ).show()
        }

        binding.tvRealType.text = FundingRateType.getName(mType)
        binding.llRealType.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llRealType)
                .setItems(FundingRateType.getAll().map { FundingRateType.getName(it) })
                .setSelected(binding.tvRealType.text.toString())
                .setWidth(binding.llRealType.measuredWidth.coerceAtLeast(dp(110f)))
                .setYOff(dp(3))
                .setOnSelectedListener { pos ->
                    binding.tvRealType.text = this
                    mType = pos + 1
                    // Reloads with the new type and keeps the current contract.
                    onLoadListener.invoke(mType, mContract)
                }
                .setOnDismissListener { binding.ivRealType.rotation = 0f }
                .build().show()
            // The arrow stays flipped while the popup is open, and the dismiss listener turns it
            // back to 0.
            binding.ivRealType.rotation = 180f
        }

        binding.tvRealContract.text = FundingRateContractType.getName(mContract)
        binding.llRealContract.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llRealContract)
                .setItems(FundingRateContractType.getAll().map { FundingRateContractType.getName(it) })
                .setSelected(binding.tvRealContract.text.toString())
                .setWidth(binding.llRealContract.measuredWidth.coerceAtLeast(dp(140f)))
                .setYOff(dp(3))
                .setGravity(Gravity.TOP)
                .setOnSelectedListener { pos ->
                    binding.tvRealContract.text = this
                    mContract = pos + 1
                    onLoadListener.invoke(mType, mContract)
                }
                .setOnDismissListener { binding.ivRealContract.rotation = 0f }
                .build().show()
            binding.ivRealContract.rotation = 180f
        }

        binding.slReal.setRetryListener {
            binding.slReal.showLoading()
            onLoadListener.invoke(mType, mContract)
        }

        binding.llRealMore.setOnClickListener {
            // Toggling only changes how much of realList is shown; nothing is reloaded.
            realExpand = !realExpand
            refreshRealData()
        }

        // Three columns, so the nine-item cap in refreshRealData fills exactly three rows.
        binding.rvReal.layoutManager = GridLayoutManager(context, 3)
        binding.rvReal.adapter = realAdapter

        MarketPushManager.registerFundingOnPushReceiver { message ->
            if (message.isNullOrBlank()) return@registerFundingOnPushReceiver
            try {
                val pushBean = BLJsonUtils.fromJson(message, FundingRateRealPushBean::class.java)
                // A null parse result is dropped; post runs the merge on the UI thread that owns
                // the adapter.
                pushBean?.let { post { onPush(it) } }
            } catch (e: Exception) {
                // Malformed JSON is logged and that push is ignored.
                LogUtil.printException(e)
            }

        }
    }


//---------------------------// 数据刷新 //--------------------------------//


    private fun onPush(pushBean: FundingRateRealPushBean) {
        // Rates are changed in place when exchange equals exchangeName, and exchanges missing from
        // the push keep their old rate. A contract value other than 1 or 2 changes nothing.
        realAdapter.items.forEach { rateBean ->
            when (mContract) {
                1 -> pushBean.uMarginList?.forEach {
                    if (rateBean.exchange == it.exchangeName) {
                        rateBean.rate = it.rate
                    }
                }
                2 -> pushBean.cMarginList?.forEach {
                    if (rateBean.exchange == it.exchangeName) {
                        rateBean.rate = it.rate
                    }
                }
            }

        }
        // The beans shown are the same objects as in realList, because take(9) keeps references,
        // so expanding later also shows pushed rates.
        realAdapter.submitData(realAdapter.items)
    }

    private var realList: List<FundingRateRealBean> = emptyList()
    private var realExpand = false

    private fun refreshRealData() {
        // With 12 items, the collapsed view shows 9 and the expanded view shows 12. With 9 or
        // fewer, all are shown and the toggle is hidden. realExpand is not reset when new data
        // arrives.
        if (realList.size > 9) {
            binding.llRealMore.visibility = VISIBLE
            if (realExpand) {
                realAdapter.submitData(realList)
                binding.ivRealMore.rotation = 180f
            } else {
                realAdapter.submitData(realList.take(9))
                binding.ivRealMore.rotation = 0f
            }
        } else {
            realAdapter.submitData(realList)
            binding.llRealMore.visibility = GONE
        }
    }

//---------------------------// 对外提供方法 //----------------------------//

    fun getData() {
        binding.slReal.showLoading()
        onLoadListener?.invoke(mType, mContract)
    }

    fun setCurrency(currency: String) {
        mCurrency = currency
    }

    fun setData(dataList: List<FundingRateRealBean>) {
        if (dataList.isEmpty()) {
            // The empty and error states use a fixed 302dp height, while content wraps.
            binding.slReal.setViewHeight(dp(302))
            binding.slReal.showEmpty()
        } else {
            binding.slReal.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.slReal.showContent()
        }
        realList = dataList
        refreshRealData()
        // Resubscribes after every load, using the type in effect at that moment.
        subscribe()
    }

    fun showError(isServerError: Boolean) {
        binding.slReal.setViewHeight(dp(302))
        binding.slReal.showNetError(isServerError)
    }

    fun subscribe() {
        if (mCurrency.isBlank()) return
        // Currency BTC with type 2 gives the topic BTC_2. The contract is not in the topic,
        // because each push carries both margin lists.
        MarketPushManager.subscribeFunding("${mCurrency}_$mType")
    }

    fun unsubscribe() {
        // This also removes the receiver that init registered, so a later subscribe receives
        // nothing until init runs again.
        MarketPushManager.unsubscribeFunding()
        MarketPushManager.unregisterFundingOnPushReceiver()
    }

}

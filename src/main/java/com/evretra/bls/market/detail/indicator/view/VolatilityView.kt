/*
 * Shows a titled list of forex volatility figures (implied, realized and risk-reversal) at
 * 3-month, 6-month and 1-year terms, using a refreshable list widget. The init block shows
 * loading. setData turns a QuotesVolatilityBean into AdapterItem rows and either shows them
 * through VolatilityAdapter or switches to the empty state. The more-arrow is shown only when
 * setMoreClickListener is called.
 */
package com.evretra.bls.market.detail.indicator.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemVolatilityBinding
import com.evretra.bls.market.databinding.MarketViewVolatilityBinding
import com.evretra.bls.market.detail.indicator.bean.QuotesVolatilityBean
import com.evretra.bls.uilib.adapter.BindingListDataAdapter
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.format.BlsFormat

class VolatilityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = MarketViewVolatilityBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One row: a formatted term label and its display value. Both default to empty strings.
     */
    class AdapterItem(val title: String = "", val value: String = "")

    init {
        // Loading stays on screen until setData runs.
        binding.recycle.showLoading()
    }


    /**
     * Setting a listener is what makes the ivNext arrow visible. No call here hides it again.
     */
    fun setMoreClickListener(listener: View.OnClickListener) {
        binding.ivNext.visibility = View.VISIBLE
        binding.ivNext.setOnClickListener(listener)
    }

    /**
     * Rows come in a fixed order: implied, realized, then risk for 3M, then the same for 6M and
     * 1Y. A null field adds no row, while a blank string adds a row showing "- -". For example,
     * impliedVol3m = "" gives a row with value "- -", but impliedVol3m = null drops it, so the
     * list holds 0 to 9 rows.
     */
    fun setData(data: QuotesVolatilityBean) {
        // Makes the whole view visible again whenever data arrives.
        visibility = View.VISIBLE
        // A null or blank name shows "- -" instead of an empty title.
        binding.symbol.text = data.name.let { if (it.isNullOrBlank()) "- -" else it }
        val list = mutableListOf<AdapterItem>().apply {
            data.impliedVol3m?.let {
                add(
                    AdapterItem(
                        BlsFormat.format(getString(R.string.vip_forex_volatility_hide_format), 3, "M"),
                        it.ifBlank { "- -" },
                    )
                )
            }
            data.realizedVol3m?.let {
                add(
                    AdapterItem(
                        BlsFormat.format(getString(R.string.vip_forex_volatility_actual_format), 3, "M"),
                        it.ifBlank { "- -" },
                    )
                )
            }
            data.riskReversalSkew3m?.let {
                add(
                    AdapterItem(
                        BlsFormat.format(getString(R.string.vip_forex_volatility_risk_format), 3, "M"),
                        it.ifBlank { "- -" },
                    )
                )
            }
            data.impliedVol6m?.let {
                add(
                    AdapterItem(
                        BlsFormat.format(getString(R.string.vip_forex_volatility_hide_format), 6, "M"),
                        it.ifBlank { "- -" },
                    )
                )
            }
            data.realizedVol6m?.let {
                add(
                    AdapterItem(
                        BlsFormat.format(getString(R.string.vip_forex_volatility_actual_format), 6, "M"),
                        it.ifBlank { "- -" },
                    )
                )
            }
            data.riskReversalSkew6m?.let {
                add(
                    AdapterItem(
                        BlsFormat.format(getString(R.string.vip_forex_volatility_risk_format), 6, "M"),
                        it.ifBlank { "- -" },
                    )
                )
            }
            data.impliedVol1y?.let {
                add(
                    AdapterItem(
                        BlsFormat.format(getString(R.string.vip_forex_volatility_hide_format), 1, "Y"),
                        it.ifBlank { "- -" },
                    )
                )
            }
            data.realizedVol1y?.let {
                add(
                    AdapterItem(
                        BlsFormat.format(getString(R.string.vip_forex_volatility_actual_format), 1, "Y"),
                        it.ifBlank { "- -" },
                    )
                )
            }
            data.riskReversalSkew1y?.let {
                add(
                    AdapterItem(
                        BlsFormat.format(getString(R.string.vip_forex_volatility_risk_format), 1, "Y"),
                        it.ifBlank { "- -" },
                    )
                )
            }

        }
        // Refresh and load-more are turned off because this list is static. The layout manager is
        // set again on every call.
        binding.recycle.config.autoEnableRefresh = false
        binding.recycle.config.autoEnableLoadMore = false
        binding.recycle.recyclerView.layoutManager = LinearLayoutManager(context)
        // When all nine fields are null, the list shows its empty state and group is hidden.
        if (list.isEmpty()) {
            binding.recycle.showEmpty()
            binding.group.visibility = View.GONE
        } else {
            binding.group.visibility = View.VISIBLE
            binding.recycle.showList()
            // Each call installs a new adapter, so rows from an earlier call are replaced rather
            // than merged.
            binding.recycle.adapter = VolatilityAdapter().apply {
                submitData(list)
            }
        }
    }

    /**
     * Inflates one MarketItemVolatilityBinding per row and fills its title and value from the
     * AdapterItem.
     */
    class VolatilityAdapter : BindingListDataAdapter<AdapterItem, MarketItemVolatilityBinding>() {
        override fun binding(parent: ViewGroup): MarketItemVolatilityBinding {
            return MarketItemVolatilityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(
            holder: BindingViewHolder<MarketItemVolatilityBinding>,
            position: Int,
            item: AdapterItem,
            payloads: List<Any>
        ) {
            holder.binding.tvTitle.text = item.title
            holder.binding.tvValue.text = item.value
            // Gravity is changed only for Arabic. Otherwise the value keeps whatever gravity the
            // item layout defines.
            if (LanguageUtil.isAr()) {
                holder.binding.tvValue.gravity = Gravity.START
            }
        }

    }
}

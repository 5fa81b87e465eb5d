/*
 * Shows a horizontal row of quote cells for one stock, with one cell per field in the column list.
 * setQuoteFieldData sets the column list and updateStock sets the single stock that every cell
 * reads when bound, and either may be called first. getItemViewType picks a layout from the field
 * id: the closing-price and change-rate columns get layouts with an extra pre/after-market line,
 * and every other column gets a plain text cell. A tap on any cell calls the same onClickListener.
 */
package com.evretra.bls.market.widget.stock

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MkItemQuoteChgPaBinding
import com.evretra.bls.market.databinding.MkItemQuoteNormalBinding
import com.evretra.bls.market.databinding.MkItemQuotePricePaBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.utils.getByQuoteFiledId
import com.evretra.bls.market.utils.parseMarketDouble
import com.evretra.bls.market.utils.parseMarketPercent
import com.evretra.bls.market.widget.QuoteField
import com.evretra.bls.uilib.adapter.BindingAdapter.BindingViewHolder
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.dp
import com.galvenia.common.utils.BLResUtils

class QuoteFieldAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with no arguments from every cell, so the listener cannot tell which field was
     * tapped.
     */
    var onClickListener: (() -> Unit)? = null

    /**
     * Shared by all cells and null until updateStock runs; plain cells then show "- -".
     */
    private var stock: MarketStockValueBean? = null

    /**
     * These values only need to be distinct, because getItemViewType produces them and
     * onCreateViewHolder maps them back to holder classes.
     */
    private val normalType = 0x01
    private val pricePaType = 0x02
    private val chgPaType = 0x03

    private val items: MutableList<QuoteFieldBean> = mutableListOf()

    override fun getItemViewType(position: Int): Int {
        return when (items[position].id) {
            QuoteField.CLOSING_PRICE -> pricePaType
            QuoteField.CHANGE_RATE -> chgPaType
            else -> normalType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = if (viewType == pricePaType) {
            PricePaViewHolder(parent)
        } else if (viewType == chgPaType) {
            ChgPaViewHolder(parent)
        } else {
            NormalViewHolder(parent)
        }
        // The listener is read when the tap happens, so assigning onClickListener after the
        // holders exist still takes effect.
        holder.itemView.setOnClickListener {
            onClickListener?.invoke()
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The width comes from the field's bean, and the end margin has to be set on every bind
        // because a recycled holder may have been last before. For example, with 3 items,
        // positions 0 and 1 get 4dp and position 2 gets 20dp.
        holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = items[position].width
            marginEnd = if (position == items.size - 1) {
                dp(20)
            } else {
                dp(4)
            }
        }
        // This has no else branch because onCreateViewHolder only ever creates these three holder
        // types.
        when (holder) {
            is NormalViewHolder -> {
                holder.bindData(stock, items[position])
            }

            is PricePaViewHolder -> {
                holder.bindData(stock, items[position])
            }

            is ChgPaViewHolder -> {
                holder.bindData(stock, items[position])
            }
        }
    }

    class NormalViewHolder(parent: ViewGroup) :
        BindingViewHolder<MkItemQuoteNormalBinding>(
            MkItemQuoteNormalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) {
        fun bindData(stock: MarketStockValueBean?, fields: QuoteFieldBean) {
            binding.root.text = stock?.getByQuoteFiledId(fields.id) ?: "- -"
            if (fields.withUpDown) {
                // Field id 66 takes its up/down colour from ytd, and every other field takes it
                // from change parsed as a double. A change that is not numeric becomes null.
                if (fields.id == 66) {
                    binding.root.withUpDownColor(stock?.ytd, BLResUtils.getColor(R.color.main_c1))
                } else {
                    binding.root.withUpDownColor(stock?.change?.toDoubleOrNull(), BLResUtils.getColor(R.color.main_c1))
                }
            } else {
                // This resets the colour for fields without up/down colouring, since a recycled
                // view may still carry a colour from an earlier field.
                binding.root.setTextResColor(R.color.main_c1)
            }
            textDirection(fields)
        }

        /**
         * Outside Arabic nothing is set here, so the layout's own direction and gravity stay in
         * place.
         */
        private fun textDirection(fields: QuoteFieldBean) {
            if (LanguageUtil.isAr()) {
                when (fields.id) {
                    // The listed ids are forced left-to-right and start-aligned, and all other
                    // fields follow the locale and align to the end.
                    39, 47, 82, 65, 66, 74, 75 -> {
                        binding.root.textDirection = View.TEXT_DIRECTION_LTR
                        binding.root.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                    else -> {
                        binding.root.textDirection = View.TEXT_DIRECTION_LOCALE
                        binding.root.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                }
            }
        }
    }

    class PricePaViewHolder(parent: ViewGroup) :
        BindingViewHolder<MkItemQuotePricePaBinding>(
            MkItemQuotePricePaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) {
        fun bindData(stock: MarketStockValueBean?, fields: QuoteFieldBean) {
            binding.tvPrice.text = stock.getByQuoteFiledId(fields.id)
            // The price is coloured by the stock's change, not by the price itself.
            binding.tvPrice.withUpDownColor(stock?.change?.toDoubleOrNull())
            // The extra line is hidden when there is no stock or no pre/after data, and the method
            // returns early.
            if (stock == null || !stock.isExistPreAfter) {
                binding.tvPreAfterPrice.visibility = View.GONE
                return
            }
            // Pre-market is checked first. The comparison to false treats a null detail as
            // invalid.
            if (stock.isPreMarket && stock.detail?.invalidPreData() == false) {
                binding.tvPreAfterPrice.visibility = View.VISIBLE
                binding.tvPreAfterPrice.text = parseMarketDouble(
                    stock.detail?.preMarketPrice, stock.precision
                )
            } else if (stock.isAfterMarket && stock.detail?.invalidAfterData() == false) {
                binding.tvPreAfterPrice.visibility = View.VISIBLE
                binding.tvPreAfterPrice.text = parseMarketDouble(
                    stock.detail?.afterMarketPrice, stock.precision
                )
            } else {
                // Hiding the line here matters because a recycled holder may have shown it for
                // another stock.
                binding.tvPreAfterPrice.visibility = View.GONE
            }
        }
    }

    class ChgPaViewHolder(parent: ViewGroup) :
        BindingViewHolder<MkItemQuoteChgPaBinding>(
            MkItemQuoteChgPaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) {
        fun bindData(stock: MarketStockValueBean?, fields: QuoteFieldBean) {
            binding.tvChg.text = stock.getByQuoteFiledId(fields.id)
            binding.tvChg.withUpDownColor(stock?.change?.toDoubleOrNull())
            // This follows the same rules as the price cell, but shows or hides the whole
            // tag-and-rate group.
            if (stock == null || !stock.isExistPreAfter) {
                binding.preAfterGroup.visibility = View.GONE
                return
            }
            if (stock.isPreMarket && stock.detail?.invalidPreData() == false) {
                binding.preAfterGroup.visibility = View.VISIBLE
                // The tag shows the short pre-market or after-market label to match the session
                // whose rate is shown.
                binding.tvPreAfterTag.text = BLResUtils.getString(R.string.market_front_post_short)
                binding.tvPreAfterChgRate.text = parseMarketPercent(
                    stock.detail?.preMarketChangeRate
                )
            } else if (stock.isAfterMarket && stock.detail?.invalidAfterData() == false) {
                binding.preAfterGroup.visibility = View.VISIBLE
                binding.tvPreAfterTag.text = BLResUtils.getString(R.string.market_after_post_short)
                binding.tvPreAfterChgRate.text = parseMarketPercent(
                    stock.detail?.afterMarketChangeRate
                )
            } else {
                binding.preAfterGroup.visibility = View.GONE
            }

        }
    }

    /**
     * The column list is replaced wholesale, so a full refresh is used because view types and
     * widths can all change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setQuoteFieldData(data: List<QuoteFieldBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * All current positions are rebound against the new stock while the column list stays the
     * same. If no columns are set yet, nothing is rebound, but the stock is still kept for later
     * binds.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateStock(stock: MarketStockValueBean) {
        this.stock = stock
        notifyItemRangeChanged(0, itemCount)
    }
}

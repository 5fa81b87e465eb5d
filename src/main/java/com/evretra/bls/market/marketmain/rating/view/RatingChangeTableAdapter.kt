/*
 * Fills a RecyclerView table of analyst rating changes, one row per RatingChangeBean.
 * onCreateViewHolder inflates the row layout and wraps it in a RatingChangeTableHolder.
 * onBindViewHolder passes the bean at the row's position to bindData. bindData writes the symbol,
 * name and analyst, uses otherType to choose which of ten rating and price-target views appear,
 * and leaves rating text and color to configText. Tapping a row opens the rating page for the
 * bean's stockId.
 */
package com.evretra.bls.market.marketmain.rating.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemTableTextChangeBinding
import com.evretra.bls.market.marketmain.rating.model.RatingChangeBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter
import com.galvenia.common.utils.BLResUtils

class RatingChangeTableAdapter : ListDataAdapter<RatingChangeTableAdapter.RatingChangeTableHolder, RatingChangeBean>() {
    /**
     * Passing parent with attachToRoot false gives the row layout params from the list without
     * adding it there, since RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingChangeTableHolder {
        return RatingChangeTableHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.market_item_table_text_change,parent,false)

        )
    }


    override fun onBindViewHolder(holder: RatingChangeTableHolder, position: Int) {
        // The bean is read from the base adapter's datas list at bind time, so a row reflects
        // whatever that list holds when it is bound.
        holder.bindData(datas[position])
    }

    /**
     * Holds one row's view binding; bindData runs again each time the row is recycled for another
     * bean.
     */
    class RatingChangeTableHolder(view: View) : RecyclerView.ViewHolder(view){
        val binding: MarketItemTableTextChangeBinding

        init {
            // The binding is created once per holder from the inflated view, so bindData only
            // updates existing views.
            binding = MarketItemTableTextChangeBinding.bind(view)
        }

        fun bindData(item: RatingChangeBean) {
            // Missing symbol or name shows the same dash placeholder configText uses for a missing
            // rating.
            binding.tvTitle1.text = item.symbol?:"- -"
            binding.tvTitle2.text = item.stockName?:"- -"
            // Each otherType shows a different arrangement of prior/current rating and price target
            when(item.otherType){
                // Every branch sets all ten block views, because recycled holders keep the
                // visibility of the row they showed last. Any other otherType, null included,
                // hides the whole block.
                1->{
                    binding.tvTopTitle1.visibility = View.VISIBLE
                    binding.tvTopTitle2.visibility = View.VISIBLE
                    binding.ivArrowChange.visibility = View.VISIBLE
                    binding.tvBottomTitle1.visibility = View.VISIBLE
                    binding.tvBottomTitle2.visibility = View.VISIBLE
                    binding.tvCenterTitle1.visibility = View.GONE
                    binding.tvCenterTitle2.visibility = View.GONE
                    binding.tvCenterTopTitle1.visibility = View.GONE
                    binding.tvCenterTopTitle2.visibility = View.GONE
                    binding.tvCenterTitle.visibility = View.GONE

                    // Layout 1 shows prior and current rating on top with both price targets
                    // beneath, joined by the arrow.
                    configText(binding.tvTopTitle1,item.priorState,item.ratingPrior)
                    configText(binding.tvTopTitle2,item.currentState,item.ratingCurrent)

                    // Price targets are set as they come, with no dash placeholder, unlike the
                    // ratings.
                    binding.tvBottomTitle1.text = item.adjustedPtPrior
                    binding.tvBottomTitle2.text = item.adjustedPtCurrent
                }
                2->{
                    binding.tvTopTitle1.visibility = View.GONE
                    binding.tvTopTitle2.visibility = View.GONE
                    binding.tvBottomTitle1.visibility = View.GONE
                    binding.tvBottomTitle2.visibility = View.GONE
                    binding.tvCenterTopTitle1.visibility = View.GONE
                    binding.tvCenterTopTitle2.visibility = View.GONE
                    binding.tvCenterTitle.visibility = View.GONE
                    binding.ivArrowChange.visibility = View.VISIBLE
                    binding.tvCenterTitle1.visibility = View.VISIBLE
                    binding.tvCenterTitle2.visibility = View.VISIBLE

                    // Layout 2 shows only the two ratings, centered around the arrow, with no
                    // price targets.
                    configText(binding.tvCenterTitle1,item.priorState,item.ratingPrior)
                    configText(binding.tvCenterTitle2,item.currentState,item.ratingCurrent)
                }
                3->{
                    binding.tvTopTitle1.visibility =View.GONE
                    binding.tvBottomTitle1.visibility = View.GONE
                    binding.tvCenterTopTitle1.visibility = View.GONE
                    binding.tvCenterTopTitle2.visibility = View.GONE
                    binding.tvCenterTitle.visibility = View.GONE
                    binding.tvCenterTitle2.visibility = View.GONE
                    binding.tvCenterTitle1.visibility = View.VISIBLE
                    binding.ivArrowChange.visibility = View.VISIBLE
                    binding.tvTopTitle2.visibility = View.VISIBLE
                    binding.tvBottomTitle2.visibility = View.VISIBLE

                    // Layout 3 puts the prior rating alone in the center and the current rating
                    // with its price target on the right. So only adjustedPtCurrent is written.
                    configText(binding.tvCenterTitle1,item.priorState,item.ratingPrior)
                    configText(binding.tvTopTitle2,item.currentState,item.ratingCurrent)

                    binding.tvBottomTitle2.text = item.adjustedPtCurrent

                }
                4->{
                    binding.tvTopTitle2.visibility = View.GONE
                    binding.tvBottomTitle2.visibility = View.GONE
                    binding.tvCenterTopTitle1.visibility = View.GONE
                    binding.tvCenterTopTitle2.visibility = View.GONE
                    binding.tvCenterTitle.visibility = View.GONE
                    binding.tvCenterTitle1.visibility = View.GONE
                    binding.tvTopTitle1.visibility = View.VISIBLE
                    binding.tvBottomTitle1.visibility = View.VISIBLE
                    binding.ivArrowChange.visibility = View.VISIBLE
                    binding.tvCenterTitle2.visibility = View.VISIBLE

                    // Layout 4 mirrors layout 3: prior rating with its price target on the left,
                    // current rating centered on the right. So only adjustedPtPrior is written.
                    configText(binding.tvTopTitle1,item.priorState,item.ratingPrior)
                    configText(binding.tvCenterTitle2,item.currentState,item.ratingCurrent)

                    binding.tvBottomTitle1.text = item.adjustedPtPrior
                }
                5->{
                    binding.tvTopTitle1.visibility = View.GONE
                    binding.tvTopTitle2.visibility = View.GONE
                    binding.ivArrowChange.visibility = View.GONE
                    binding.tvBottomTitle1.visibility = View.GONE
                    binding.tvBottomTitle2.visibility = View.GONE
                    binding.tvCenterTitle1.visibility = View.GONE
                    binding.tvCenterTitle2.visibility = View.GONE
                    binding.tvCenterTitle.visibility = View.GONE

                    // Layout 5 drops the arrow and the prior side, stacking the current rating
                    // over the current price target.
                    binding.tvCenterTopTitle1.visibility = View.VISIBLE
                    binding.tvCenterTopTitle2.visibility = View.VISIBLE
                    configText(binding.tvCenterTopTitle1,item.currentState,item.ratingCurrent)
                    binding.tvCenterTopTitle2.text = item.adjustedPtCurrent
                }
                6->{
                    binding.tvTopTitle1.visibility =View.GONE
                    binding.tvTopTitle2.visibility = View.GONE
                    binding.ivArrowChange.visibility = View.GONE
                    binding.tvBottomTitle1.visibility = View.GONE
                    binding.tvBottomTitle2.visibility = View.GONE
                    binding.tvCenterTitle1.visibility = View.GONE
                    binding.tvCenterTitle2.visibility = View.GONE
                    binding.tvCenterTopTitle1.visibility = View.GONE
                    binding.tvCenterTopTitle2.visibility = View.GONE

                    binding.tvCenterTitle.visibility = View.VISIBLE
                    // Layout 6 shows only the current rating in the single centered view, with no
                    // arrow and no price target.
                    configText(binding.tvCenterTitle,item.currentState,item.ratingCurrent)
                }
                else->{
                    // The ten views are gathered as plain View so one loop can hide the text views
                    // and the arrow image alike.
                    listOf<View>(binding.tvTopTitle1, binding.tvTopTitle2, binding.ivArrowChange,
                        binding.tvBottomTitle1, binding.tvBottomTitle2, binding.tvCenterTitle1,
                        binding.tvCenterTitle2, binding.tvCenterTopTitle1, binding.tvCenterTopTitle2,
                        binding.tvCenterTitle).forEach { it.visibility = View.GONE }
                }
            }
            // The analyst is written outside the when, so it shows for every otherType, the
            // hidden-block case included.
            binding.tvContent.text = item.analyst?:"- -"

            // Setting a new listener on each bind replaces the one from the row's previous bean,
            // so a recycled row never opens the old stock.
            binding.root.setOnClickListener {
                val stockId = item.stockId
                if(stockId!=null){
                    // Without a stockId a tap does nothing. A missing symbol is sent as an empty
                    // string rather than blocking the jump.
                    PageJumpUtil.startF10RatingActivity(stockId,item.symbol?:"")
                }
            }
        }

        // Shows the rating text, colored by the sign of state (neutral for null or 0)
        private fun configText(tv: GoogleTextView, state: Int?, rating: String?) {
            // A null rating shows the dash placeholder but still takes the color chosen below from
            // state.
            tv.text = rating?:"- -"
            when{
                // Example: state null or 0 gives main_c2, state 2 gives the up color and state -1
                // gives the down color. Only the sign matters, not the size.
                state == null || state == 0 -> tv.setTextColor(
                    BLResUtils.getColor(
                        R.color.main_c2
                    ))
                // Up and down colors are read from MarketUiHelper on each call rather than stored
                // in the holder.
                state > 0 -> tv.setTextColor(
                    MarketUiHelper.getInstance().upColor)
                else ->  tv.setTextColor(
                    MarketUiHelper.getInstance().downColor)
            }
        }



    }
}

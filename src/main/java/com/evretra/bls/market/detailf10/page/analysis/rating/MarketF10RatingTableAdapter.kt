/*
 * Binds rating table rows into one item layout, where each row arrives as a list of
 * MarketF10TableItemBean cells. The adapter creates a holder per row and passes it the list at
 * that position. The holder reads cell 0 as the row title, cell 1 as a change block whose layout
 * is picked by otherType, and cell 2 as the content text. A private helper sets the text and color
 * for change-block cells, with a placeholder text and a default color as fallbacks. Since holders
 * are reused, every otherType branch sets the visibility of all ten change-block views, not just
 * the ones it shows.
 */
package com.evretra.bls.market.detailf10.page.analysis.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemTableTextChangeBinding
import com.evretra.bls.market.detailf10.bean.MarketF10TableItemBean
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter
import com.galvenia.common.utils.BLResUtils

/**
 * Each adapter item is a whole row, held as a list of cells, not a single bean.
 */
class MarketF10RatingTableAdapter :
    ListDataAdapter<MarketF10RatingTableAdapter.MarketF10RatingViewHolder, List<MarketF10TableItemBean>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketF10RatingViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is passed only so the layout params resolve.
        return MarketF10RatingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.market_item_table_text_change, parent, false))
    }

    override fun onBindViewHolder(holder: MarketF10RatingViewHolder, position: Int) {
        // The cell list is handed over as is, so how many cells a row has decides which of the
        // three parts below get bound.
        holder.bindData(datas[position])
    }

    class MarketF10RatingViewHolder(view : View): RecyclerView.ViewHolder(view) {

        /**
         * The binding is made once per holder, so the views are not looked up again on each bind.
         */
        val binding = MarketItemTableTextChangeBinding.bind(view)

        /**
         * For example, cell 0 with null other shows its itemText as one title, cell 1 with
         * otherType 2 and two other entries shows them in the two center views with the arrow, and
         * cell 2 with null itemText shows "- -".
         */
        fun bindData(item: List<MarketF10TableItemBean>){
            item.getOrNull(0)?.let {
                // A null or empty other gives the single-title view; otherwise the two-line view
                // takes other[0] and other[1], and a missing entry there sets null text.
                if (it.other.isNullOrEmpty()){
                    binding.clTitleTwo.visibility = View.GONE
                    binding.tvTitleOne.visibility = View.VISIBLE
                    binding.tvTitleOne.text = it.itemText;
                }else{
                    binding.clTitleTwo.visibility = View.VISIBLE
                    binding.tvTitleOne.visibility = View.GONE
                    binding.tvTitle1.text = it.other?.getOrNull(0)?.itemText
                    binding.tvTitle2.text = it.other?.getOrNull(1)?.itemText
                }
            }

            // In other, indices 0 and 1 take text and color through configText, while indices 2
            // and 3 get plain text only. An otherType outside 1..6 hides the whole block.
            item.getOrNull(1)?.let {
                // Cases 1 to 4 show the arrow with two styled cells in different places. Case 1
                // puts them on the top row with other[2] and other[3] below. Case 3 pairs a
                // center-left cell with a top-right cell and other[3] below it. Case 4 mirrors
                // case 3. Cases 5 and 6 show no arrow.
                when(it.otherType){
                    1 -> {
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
                        // Only the top pair gets configText colors; the bottom texts keep whatever
                        // color the layout gives them.
                        configText(binding.tvTopTitle1, it,0)
                        configText(binding.tvTopTitle2, it,1)
                        binding.tvBottomTitle1.text = it.other?.getOrNull(2)?.itemText
                        binding.tvBottomTitle2.text = it.other?.getOrNull(3)?.itemText
                    }

                    2 -> {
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
                        // Case 2 shows only the two center cells beside the arrow, so other[2] and
                        // other[3] are not read.
                        configText(binding.tvCenterTitle1, it,0)
                        configText(binding.tvCenterTitle2, it,1)
                    }

                    3 -> {
                        binding.tvTopTitle1.visibility = View.GONE
                        binding.tvBottomTitle1.visibility = View.GONE
                        binding.tvCenterTopTitle1.visibility = View.GONE
                        binding.tvCenterTopTitle2.visibility = View.GONE
                        binding.tvCenterTitle.visibility = View.GONE
                        binding.tvCenterTitle2.visibility = View.GONE
                        binding.tvCenterTitle1.visibility = View.VISIBLE
                        binding.ivArrowChange.visibility = View.VISIBLE
                        binding.tvTopTitle2.visibility = View.VISIBLE
                        binding.tvBottomTitle2.visibility = View.VISIBLE
                        // The left side is centered and the right side is split top and bottom, so
                        // other[2] is never read here.
                        configText(binding.tvCenterTitle1, it,0)
                        configText(binding.tvTopTitle2, it,1)
                        binding.tvBottomTitle2.text = it.other?.getOrNull(3)?.itemText
                    }

                    4 -> {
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
                        // This is the reverse of case 3: the left side is split into top and
                        // bottom and the right side is centered, so other[3] is not read.
                        configText(binding.tvTopTitle1, it,0)
                        configText(binding.tvCenterTitle2, it,1)
                        binding.tvBottomTitle1.text = it.other?.getOrNull(2)?.itemText
                    }

                    5 ->{
                        binding.tvTopTitle1.visibility = View.GONE
                        binding.tvTopTitle2.visibility = View.GONE
                        binding.ivArrowChange.visibility = View.GONE
                        binding.tvBottomTitle1.visibility = View.GONE
                        binding.tvBottomTitle2.visibility = View.GONE
                        binding.tvCenterTitle1.visibility = View.GONE
                        binding.tvCenterTitle2.visibility = View.GONE
                        binding.tvCenterTitle.visibility = View.GONE
                        binding.tvCenterTopTitle1.visibility = View.VISIBLE
                        binding.tvCenterTopTitle2.visibility = View.VISIBLE
                        // Only index 1 is styled here and index 3 is plain text, so other[0] and
                        // other[2] are skipped.
                        configText(binding.tvCenterTopTitle1, it,1)
                        binding.tvCenterTopTitle2.text = it.other?.getOrNull(3)?.itemText
                    }

                    6 ->{
                        binding.tvTopTitle1.visibility = View.GONE
                        binding.tvTopTitle2.visibility = View.GONE
                        binding.ivArrowChange.visibility = View.GONE
                        binding.tvBottomTitle1.visibility = View.GONE
                        binding.tvBottomTitle2.visibility = View.GONE
                        binding.tvCenterTitle1.visibility = View.GONE
                        binding.tvCenterTitle2.visibility = View.GONE
                        binding.tvCenterTopTitle1.visibility = View.GONE
                        binding.tvCenterTopTitle2.visibility = View.GONE
                        binding.tvCenterTitle.visibility = View.VISIBLE
                        // This shows a single centered cell taken from other[1], with its text
                        // color.
                        configText(binding.tvCenterTitle, it,1)
                    }

                    else ->{
                        // These are the same ten views the numbered cases toggle, so a row from a
                        // recycled holder keeps no earlier change-block views.
                        listOf<View>(binding.tvTopTitle1, binding.tvTopTitle2, binding.ivArrowChange,
                            binding.tvBottomTitle1, binding.tvBottomTitle2, binding.tvCenterTitle1,
                            binding.tvCenterTitle2, binding.tvCenterTopTitle1, binding.tvCenterTopTitle2,
                            binding.tvCenterTitle).forEach { v -> v.visibility = View.GONE }
                    }
                }
            }

            item.getOrNull(2)?.let {
                // The placeholder is used only when the cell exists but has no text.
                binding.tvContent.text = it.itemText?:"- -"
            }
        }

        /**
         * If other has no entry at index, the method does nothing, so the view keeps its previous
         * text and color.
         */
        private fun configText(tv:GoogleTextView,bean: MarketF10TableItemBean,index:Int){
            bean.other?.getOrNull(index)?.let {
                tv.text = it.itemText?:"- -"
                // A style color is used when one is present; when there is no style or no
                // textColor, the run block sets main_c2. That way a color from an earlier row does
                // not carry over.
                it.itemStyle?.textColor?.let { color ->
                    tv.setTextColor(color)
                }?: kotlin.run {
                    tv.setTextColor(BLResUtils.getColor(R.color.main_c2))
                }
            }
        }

    }
}

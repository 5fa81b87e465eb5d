/*
 * Shows a three-column rating table from a MarketF10TableBean, with a StateLayout wrapped around
 * the RecyclerView for the loading, empty and content states. Header texts come from the bean's
 * headers, and rows go to MarketF10RatingTableAdapter. An expand arrow is shown only when there
 * are five or more rows. Taps on the arrow are passed on to an OnClickArrowListener that the host
 * registers.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewCompanyRatingAgencyBinding
import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.market.detailf10.page.analysis.rating.MarketF10RatingTableAdapter
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

/**
 * @Description 评级机构
 */
class CompanyRatingAgencyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MarketViewCompanyRatingAgencyBinding = MarketViewCompanyRatingAgencyBinding.inflate(LayoutInflater.from(context), this)
    private val adapter: MarketF10RatingTableAdapter = MarketF10RatingTableAdapter()
    /**
     * Built in init around the recycler; it is nullable only because it is assigned after the
     * field initializers run.
     */
    private var stateLayout: StateLayout? = null
    /**
     * Read at click time, so the listener can be set before or after setData; when none is set,
     * taps do nothing.
     */
    private var mListener: OnClickArrowListener? = null

    interface OnClickArrowListener {
        fun onClickRatingAgencyArrow()
    }

    fun setOnClickArrowListener(listener: OnClickArrowListener) {
        mListener = listener
    }

    init {
        binding.vArrowClick.setOnClickListener {
            mListener?.onClickRatingAgencyArrow()
        }
        stateLayout = StateLayout.Builder(binding.recycler).create()
        binding.recycler.addItemDecoration(
            DivideItemDecoration(
                ScreenUtil.dp2px(0.5f), BLResUtils.getColor(R.color.gray_divider),
                ScreenUtil.dp2px(20f), ScreenUtil.dp2px(20f)
                ,true
            )
        )
        // Loading stays until the first setData call.
        stateLayout?.showLoadingData()
    }

    fun setData(data: MarketF10TableBean?) {
        // Null data, or a null or empty values list, gives the empty state and leaves the headers,
        // adapter and arrow as they were.
        if (data == null || data.values.isNullOrEmpty()) {
            stateLayout?.showEmptyData()
            return
        }
        // The adapter is attached only once real rows exist, and it is reassigned on each
        // non-empty call.
        binding.recycler.adapter = adapter
        stateLayout?.showContent()

        // Missing headers fall back to "- -". For example, a headers list of size 2 leaves the
        // third title as "- -".
        binding.tvTitle1.text = data.headers.getOrNull(0) ?: "- -"
        binding.tvTitle2.text = data.headers.getOrNull(1) ?: "- -"
        binding.tvTitle3.text = data.headers.getOrNull(2) ?: "- -"
        adapter.setDatas(data.values)
        adapter.notifyDataSetChanged()

        // 少于5条时隐藏展开箭头
        if (data.values.size < 5) {
            // Example: 4 rows hide both the icon and its click area, while 5 rows show them again,
            // so a view reused for a longer table gets the arrow back.
            binding.ivArrow.visibility = View.GONE
            binding.vArrowClick.visibility = View.GONE
        } else {
            binding.ivArrow.visibility = View.VISIBLE
            binding.vArrowClick.visibility = View.VISIBLE
        }
    }

}

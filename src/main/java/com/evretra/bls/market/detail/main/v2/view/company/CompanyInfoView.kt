/*
 * Turns a CompanyInfoBean into label/value rows and shows them in a RecyclerView inside a state
 * layout. The view starts in the loading state. setData then switches to content or to empty,
 * depending on whether any field produced a row. setDataEmpty lets a caller go straight to the
 * empty state when there is no bean at all. Rows keep a fixed order: name, market, address, phone,
 * website, industry, employees, then the summary.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewCompanyInfoBinding
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

/**
 * @Description 公司概要信息View
 */
class CompanyInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's children are attached directly under
     * this ConstraintLayout.
     */
    private val binding: MarketViewCompanyInfoBinding = MarketViewCompanyInfoBinding.inflate(LayoutInflater.from(context), this)
    private val adapter: CompanyInfoAdapter = CompanyInfoAdapter()

    init {
        binding.companyInfoRecycler.layoutManager = LinearLayoutManager(context)
        binding.companyInfoRecycler.adapter = adapter
        // The state views at indices 2 and 1 get full width and a fixed 300dp height; the safe
        // call skips any index that has no view.
        binding.stateLayout.getStateView(2)?.setViewWidthAndHeight(LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(300f))
        binding.stateLayout.getStateView(1)?.setViewWidthAndHeight(LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(300f))
        // Loading stays visible until setData or setDataEmpty is called.
        binding.stateLayout.showLoading()

    }

    fun setData(data: CompanyInfoBean) {
        // Each string field adds a row only when it is neither null nor empty, so a non-empty
        // blank string such as a single space still adds a row.
        val itemDatas: MutableList<CompanyInfoShowBean> = arrayListOf()
        //公司名
        if (data.companyName.isNullOrEmpty().not()) {
            itemDatas.add(
                CompanyInfoShowBean(
                    BLResUtils.getString(R.string.market_company_company_name),
                    data.companyName
                )
            )
        }
        //交易市场
        if (data.market.isNullOrEmpty().not()) {
            itemDatas.add(
                CompanyInfoShowBean(
                    BLResUtils.getString(R.string.market_company_market),
                    data.market
                )
            )
        }
        //address
        if (data.address.isNullOrEmpty().not()) {
            itemDatas.add(
                CompanyInfoShowBean(
                    BLResUtils.getString(R.string.market_company_address),
                    data.address
                )
            )
        }
        //phone
        if (data.phone.isNullOrEmpty().not()) {
            itemDatas.add(
                CompanyInfoShowBean(
                    BLResUtils.getString(R.string.market_company_link_phone),
                    data.phone
                )
            )
        }
        //Website
        if (data.website.isNullOrEmpty().not()) {
            itemDatas.add(
                CompanyInfoShowBean(
                    BLResUtils.getString(R.string.market_company_website),
                    data.website
                )
            )
        }
        //industry
        if (data.industry.isNullOrEmpty().not()) {
            itemDatas.add(
                CompanyInfoShowBean(
                    BLResUtils.getString(R.string.market_company_industry),
                    data.industry
                )
            )
        }
        //employees
        data.employees?.let {
            // employees is checked only for null, so a value of 0 still produces a row showing
            // "0".
            itemDatas.add(
                CompanyInfoShowBean(
                    BLResUtils.getString(R.string.market_company_employees),
                    it.toString()
                )
            )
        }
        //简介
        if (data.about.isNullOrEmpty().not()) {
            itemDatas.add(
                CompanyInfoShowBean(
                    BLResUtils.getString(R.string.market_target_abstract),
                    data.about
                )
            )
        }

        // When every field was skipped, the adapter is not given the empty list and keeps whatever
        // rows it held before; only the state layout changes.
        if (itemDatas.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
            adapter.submitData(itemDatas)
        }
    }

    /**
     * Shows the empty state without touching the adapter's rows.
     */
    fun setDataEmpty() {
        binding.stateLayout.showEmpty()
    }

}

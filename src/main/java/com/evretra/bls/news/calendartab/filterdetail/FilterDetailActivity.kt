/*
 * Shows a FilterInfo's sub-categories as a checkable list and returns the edited selection.
 * Callers open it through getInstance, which parcels the FilterInfo under "action_data", and
 * bindView unparcels it and hands it to FilterDetailAdapter, which toggles isSelect on those same
 * SubCat objects. Each tap refreshes the save button from the adapter's hasChange and
 * selectedCount. Pressing save posts an EventFilterResult carrying that edited FilterInfo through
 * EventBusUtil, then closes the screen.
 */
package com.evretra.bls.news.calendartab.filterdetail

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.news.R
import com.evretra.bls.news.calendarhome.entity.FilterInfo
import com.evretra.bls.news.databinding.ActivityFilterDetailBinding
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.utils.EventBusUtil

class FilterDetailActivity : BaseActivity() {

    lateinit var binding: ActivityFilterDetailBinding
    lateinit var adapter: FilterDetailAdapter

    companion object {
        /**
         * Starts the screen, so the FilterInfo must be parcelable to travel as the "action_data"
         * extra.
         */
        fun getInstance(context: Context, data: FilterInfo) {
            val intent = Intent()
            intent.putExtra("action_data", data)
            intent.setClass(context, FilterDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_filter_detail
    }

    override fun bindView(savedInstanceState: Any?, contentView: View?) {
        super.bindView(savedInstanceState, contentView)
        // binding must be assigned here, before the ActionBar and the list below read it.
        contentView?.let {
            binding = ActivityFilterDetailBinding.bind(it)
        }
        ActionBar.Builder(this@FilterDetailActivity, binding.flActionbar)
            .setTitle(R.string.market_company_industry)
            .create()
        binding.rvFilterDetail.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val data = intent.getParcelableExtra<FilterInfo>("action_data")
        data?.let { data ->
            adapter = FilterDetailAdapter(data)
            binding.rvFilterDetail.adapter = adapter
            // Runs after the adapter has already flipped the item, so hasChange and selectedCount
            // reflect the new state.
            adapter.onItemClick = { pos, item ->
                binding.btnSave.isEnabled = adapter.hasChange
                binding.btnSave.text =
                    id2String(R.string.news_calendar_filter_save, adapter.selectedCount)
            }
        }

        // Starts disabled because no selection differs from its initial state yet.
        binding.btnSave.isEnabled = false
        binding.btnSave.text =
            id2String(R.string.news_calendar_filter_save, adapter.selectedCount)
        binding.btnSave.setOnClickListener {
            data?.let {
                EventBusUtil.post(EventFilterResult(it))
            }
            finish()
        }
    }



}

/*
 * Lets the user pick a market from data passed in the launching intent, then returns the choice to
 * the caller. bindView reads a MarketStockBean from the "action_data" extra, fills the hot and
 * full lists, and copies both into searchList, which later drives text search. Typing swaps the
 * browse layout for a filtered search list, and clearing the text swaps it back. All three
 * adapters report taps back here, and the tapped item is returned as the result before the screen
 * closes.
 */
package com.evretra.bls.market.marketselect

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivitySelectBinding
import com.evretra.bls.market.entity.MarketStockBean
import com.evretra.bls.market.entity.MarketStockCountryBean
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "MARKET_SELECT_ACTIVITY", type = 0)
class MarketSelectActivity : BaseSwipeBackActivity(), MarketSelectAdapter.OnClickListener {
    private lateinit var binding: MarketActivitySelectBinding
    private val hotAdapter = MarketSelectAdapter()
    private val allAdapter = MarketSelectAdapter()
    private val searchAdapter = MarketSelectAdapter()
    /**
     * Holds hot markets first, then all markets. It is filled once in bindView and only read
     * afterwards.
     */
    private val searchList: MutableList<MarketStockCountryBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.market_activity_select
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        binding = MarketActivitySelectBinding.bind(rootView)
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(BLResUtils.getString(R.string.market_stock_select)).create()
        binding.selectBar.setOnClickListener {
            binding.searchBar.searchEt.clearFocus()
            hideSoftInput()
        }
        hotAdapter.setOnClickListener(this)
        allAdapter.setOnClickListener(this)
        searchAdapter.setOnClickListener(this)
        binding.hotRecycler.adapter = hotAdapter
        binding.allRecycler.adapter = allAdapter
        binding.searchRecycler.adapter = searchAdapter
        binding.searchBar.searchEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, including deletions that empty the field, which is how the
                // browse layout comes back.
                searchMarket(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        val bean = intent.getSerializableExtra("action_data") as? MarketStockBean
        // Without a market name, the title keeps whatever text the layout gives it.
        if (bean?.localMarket?.marketName != null) {
            binding.localTitle.text = bean.localMarket?.marketName
        }
        ImageLoadUtils.showImageView(
            this,
            bean?.localMarket?.flag,
            binding.marketBarImage
        )
        bean?.hotMarkets?.let {
            hotAdapter.submitData(it)
            // Hot items go into searchList before the full list, so when a name appears in both,
            // search shows the hot copy.
            searchList.addAll(it)
        } ?: run {
            binding.hotTitle.visibility = View.GONE
            binding.hotRecycler.visibility = View.GONE
        }
        bean?.markets?.let {
            allAdapter.submitData(it)
            searchList.addAll(it)
        } ?: run {
            binding.allTitle.visibility = View.GONE
            binding.allRecycler.visibility = View.GONE
        }
        // The hot section is shown only when the full market list has at least 10 entries
        binding.hotTitle.visibility = if ((bean?.markets?.size ?: 0) >= 10) View.VISIBLE else View.GONE
        binding.hotRecycler.visibility = if ((bean?.markets?.size ?: 0) >= 10) View.VISIBLE else View.GONE

    }


    /**
     * Requires bindView to have run, since binding is lateinit. Matching is a case-sensitive
     * substring test on marketName, and only the first bean per name is kept. For example, with
     * searchList [US(hot), US, HK] and text "U", the result is just the hot US.
     */
    fun searchMarket(name: String) {
        // Empty text restores the browse layout and hides every search view, leaving searchAdapter
        // with its last data.
        if (name.isEmpty()) {
            binding.selectBar.visibility = View.VISIBLE
            binding.scrollView.visibility = View.VISIBLE
            binding.searchRecycler.visibility = View.GONE
            binding.searchNo1.visibility = View.GONE
            binding.searchNo2.visibility = View.GONE
            return
        }
        binding.selectBar.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        val list: MutableList<MarketStockCountryBean> = ArrayList()
        // Holds names already taken, used to drop duplicates. It is a list, so each check scans it
        // linearly.
        val mMarketSet: MutableList<String> = ArrayList()
        searchList.forEach {
            if (it.marketName.contains(name) && !mMarketSet.contains(it.marketName)) {
                mMarketSet.add(it.marketName)
                list.add(it)
            }
        }
        if (list.isEmpty()) {
            binding.searchRecycler.visibility = View.GONE
            binding.searchNo1.visibility = View.VISIBLE
            binding.searchNo2.visibility = View.VISIBLE
            // The no-match message embeds the typed text through the string's format argument.
            binding.searchNo1.text = resources.getString(R.string.search_plate_tips_one, name)
        } else {
            binding.searchNo1.visibility = View.GONE
            binding.searchNo2.visibility = View.GONE
            binding.searchRecycler.visibility = View.VISIBLE
            searchAdapter.submitData(list)
        }
    }

    /**
     * Sends the tapped bean back under "action_flag" with RESULT_OK and closes. Any of the three
     * lists can trigger it.
     */
    override fun onClickMarketSelectItem(bean: MarketStockCountryBean) {
        val intent = Intent()
        intent.putExtra("action_flag", bean)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}

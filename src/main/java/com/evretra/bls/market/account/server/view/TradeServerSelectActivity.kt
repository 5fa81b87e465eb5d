/*
 * Lets the user pick a trade server and hands it back to the caller as an activity result. The
 * "action_tag" extra sets the mode. With 4 it loads a CT4 list. With any other value it loads a
 * hot NT4 list for that platform and shows the search history stored by TradeServerSelectDao.
 * Picks from the hot, history and search lists all go through onClickItem, which moves the pick to
 * the front of the history, saves it and finishes with RESULT_OK. Presenter callbacks switch each
 * section between its loading, error and content states.
 */
package com.evretra.bls.market.account.server.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.evretra.bls.market.R
import com.evretra.bls.market.account.server.contract.TradeServerSelectContract
import com.evretra.bls.market.account.server.model.TradeServerCT4Bean
import com.evretra.bls.market.account.server.model.TradeServerNT4Bean
import com.evretra.bls.market.account.server.model.TradeServerSelectDao
import com.evretra.bls.market.account.server.presenter.TradeServerSelectPresenter
import com.evretra.bls.market.databinding.MarketActivityTradeServerSelectBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.ClearEditTextView
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "TRADE_SERVER_SELECT_ACTIVITY", type = 0)
class TradeServerSelectActivity : BaseSwipeBackActivity(), TradeServerSelectContract.IView,
    ClearEditTextView.RightPicOnclickListener {

    private lateinit var binding: MarketActivityTradeServerSelectBinding

    /**
     * Holds 2 until bindView reads "action_tag". Every NT4 load, retry and search uses it.
     */
    private var platform = 2
    /**
     * Built together with the activity, with the activity as its view. attachPresenter hands this
     * same instance to the base class.
     */
    private val mPresenter = TradeServerSelectPresenter(this)
    private val hotAdapter = TradeServerSelectNT4Adapter()
    private val historyAdapter = TradeServerSelectNT4Adapter()
    private val searchAdapter = TradeServerSelectNT4Adapter()
    private val ct4Adapter = TradeServerSelectCT4Adapter()
    /**
     * A mutable copy is kept so that saveHistory can reorder it in place. It stays empty in CT4
     * mode or when nothing is stored.
     */
    private var historyList = mutableListOf<TradeServerNT4Bean>()

    override fun attachPresenter(): IBasePresenter {
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_activity_trade_server_select
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTradeServerSelectBinding.bind(rootView)
        ActionBar.Builder(this, binding.flActionbar)
            .setTitle(getString(R.string.mine_add_account_select_broker_server))
            .create()

        // Each retry shows the loading state again and repeats the request that first filled that
        // section. It reads platform when it runs, so it uses the value set further down.
        binding.slNT4.setRetryListener {
            binding.slNT4.showLoading()
            mPresenter.v2pGetNT4Data(platform)
        }
        binding.slCt4.setRetryListener {
            binding.slCt4.showLoading()
            mPresenter.v2pGetCT4Data()
        }

        //热门
        binding.rvHot.adapter = hotAdapter
        hotAdapter.onClickItem = {
            onClickItem(it)
        }
        binding.rvHistory.adapter = historyAdapter
        historyAdapter.onClickItem = {
            onClickItem(it)
        }

        //搜索
        binding.vSearchBar.searchEt.setRightPicOnclickListener(this)
        // Returning true for Next or Done consumes the key action after the search starts. Any
        // other action returns false and gets the default handling.
        binding.vSearchBar.searchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                onClickSearch()
                true
            } else {
                false
            }
        }
        binding.vSearchBar.searchEt.hint = getString(R.string.fxchat_niu_search_dealer_hint)
        binding.rvSearch.adapter = searchAdapter
        searchAdapter.onClickItem = {
            onClickItem(it)
        }

        //CT4
        binding.rvCt4.adapter = ct4Adapter
        ct4Adapter.onClickItem = {

        }

        // The listeners above are set up before the mode is read. For example, a missing extra
        // gives 2 and shows the NT4 section for platform 2, while 4 shows only the CT4 section.
        platform = intent.getIntExtra("action_tag", 2)
        if (platform == 4) {
            binding.slCt4.visibility = View.VISIBLE
            binding.slNT4.visibility = View.GONE
            mPresenter.v2pGetCT4Data()
        } else {
            binding.slCt4.visibility = View.GONE
            binding.slNT4.visibility = View.VISIBLE
            mPresenter.v2pGetNT4Data(platform)

            //搜索记录
            val search = TradeServerSelectDao.search()
            // The history title and list are made visible only here, when stored history is
            // present.
            if (search.isNotEmpty()) {
                binding.tvHistory.visibility = View.VISIBLE
                binding.rvHistory.visibility = View.VISIBLE
                historyList = search.toMutableList()
                historyAdapter.submitData(historyList)
            }
        }
    }

    override fun rightPicClick() {
        onClickSearch()
    }

    /**
     * 保存到本地
     */
    private fun saveHistory(bean: TradeServerNT4Bean) {
        // An earlier entry equal to the pick is removed before the pick goes to the
        // front. For example, with [A, B], picking B gives [B,
        // A].
        val index = historyList.indexOfFirst { it == bean }
        if (index != -1) {
            historyList.removeAt(index)
        }
        historyList.add(0, bean)
        historyAdapter.submitData(historyList)
        // The whole reordered list is written back, not just the new entry.
        TradeServerSelectDao.update(historyList)
    }

    /**
     * History is saved before the result is set, so the pick is stored even though the screen
     * closes right after.
     */
    private fun onClickItem(bean: TradeServerNT4Bean) {
        saveHistory(bean)
        val intent = Intent()
        intent.putExtra("action_data", bean)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 点击搜索
     */
    private fun onClickSearch() {
        binding.vSearchBar.searchEt.clearFocus()
        hideSoftInput()
        // The text is not trimmed, so input made only of spaces counts as a keyword and is
        // searched.
        val keyword = binding.vSearchBar.searchEt.text.toString()
        // An empty keyword sends no request. It just brings back the hot and history view and
        // hides the search panel.
        if (keyword.isEmpty()) {
            binding.nsvNT4.visibility = View.VISIBLE
            binding.clSearch.visibility = View.GONE
        } else {
            // The search panel is left as it is here. The success or failure callback shows it
            // once the result arrives.
            binding.nsvNT4.visibility = View.GONE
            mPresenter.v2pSearchNT4Data(platform, keyword)
        }
    }

    override fun p2vGetNT4DataSuccess(list: List<TradeServerNT4Bean>) {
        binding.slNT4.showContent()
        hotAdapter.submitData(list)
    }

    override fun p2vGetNT4DataFail(isServerError: Boolean) {
        binding.slNT4.showNetError(isServerError)
    }

    override fun p2vSearchNT4DataSuccess(list: List<TradeServerNT4Bean>, keyword: String) {
        // An empty result is treated like a failure, so the user sees the no-result text with the
        // keyword.
        if (list.isEmpty()) {
            p2vSearchNT4DataFail(keyword)
            return
        }
        binding.clSearch.visibility = View.VISIBLE
        binding.rvSearch.visibility = View.VISIBLE
        binding.tvSearchNo1.visibility = View.GONE
        binding.tvSearchNo2.visibility = View.GONE
        searchAdapter.submitData(list)
    }

    override fun p2vSearchNT4DataFail(keyword: String) {
        binding.clSearch.visibility = View.VISIBLE
        binding.rvSearch.visibility = View.GONE
        binding.tvSearchNo1.visibility = View.VISIBLE
        binding.tvSearchNo2.visibility = View.VISIBLE
        // The keyword is put into the first no-result message.
        binding.tvSearchNo1.text = getString(R.string.search_plate_tips_one, keyword)
    }

    override fun p2vGetCT4DataSuccess(list: List<TradeServerCT4Bean>) {
        binding.slCt4.showContent()
        ct4Adapter.submitData(list)
    }

    override fun p2vGetCT4DataFail(isServerError: Boolean) {
        binding.slCt4.showNetError(isServerError)
    }

    /**
     * EventBus calls this on the main thread, and only while this activity is registered. Any
     * AddAccountEvent closes the screen without setting a result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addAccountEvent(event: AddAccountEvent) {
        finish()
    }
}

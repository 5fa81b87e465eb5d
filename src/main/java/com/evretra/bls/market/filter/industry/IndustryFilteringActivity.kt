/*
 * Shows a list of industry values passed in as JSON in the "action_data" extra, lets the user
 * narrow it by name and jump between groups with a letter side bar, and on "complete" sends the
 * list back as JSON with RESULT_OK. Data moves from initData (parse) into showIndustryList, which
 * stores it in source. filter then derives the sorted, keyword-matched list that the adapter and
 * side bar show. The onTouchSideBar flag is shared by the side bar listener and the item
 * decoration so that a drag on the bar and scroll-driven highlighting don't fight. bindView must
 * create binding before initData runs, because every later step uses it.
 */
package com.evretra.bls.market.filter.industry

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityIndustryFilteringBinding
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.uilib.adapter.CountrySelectDecoration
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.SideBar
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.json.BLJsonUtils

@SimpleRouterClassRegister(key = "MARKET_INDUSTRY_FILTER_ACTIVITY", type = 0)
class IndustryFilteringActivity : BaseSwipeBackActivity() {

    /**
     * Wraps clContent and switches it between the loading, empty and content states.
     */
    private var stateLayout: StateLayout? = null

    private val mAdapter = IndustryFilterRvAdapter()
    /**
     * True from a letter touch until the finger lifts; while it is set, the decoration callback
     * leaves the side bar highlight alone.
     */
    private var onTouchSideBar = false
    private lateinit var binding: MarketActivityIndustryFilteringBinding
    override fun getLayoutId(): Int {
        return R.layout.market_activity_industry_filtering
    }

    /**
     * The full parsed list; filter always starts from it rather than from what is on screen.
     */
    private var source: List<StockIndicatorChildBean.Value> = listOf()
    override fun bindView(saveInstanceState: Any?, rootView: View) {
        val title = intent.getStringExtra("action_title")
        binding = MarketActivityIndustryFilteringBinding.bind(rootView)

        ActionBar.Builder(this@IndustryFilteringActivity, binding.actionBar)
            .setTitle(title)
            .setRightTxt1(getString(R.string.common_complete)) {
                // Serializes source, the whole list, whatever keyword is currently in the search
                // box.
                val intent = Intent().apply {
                    putExtra("action_data", source.toJson())
                }
                setResult(RESULT_OK, intent)
                finish()
            }
            .create()

        stateLayout = StateLayout.Builder(binding.clContent).create()
        binding.recycleView.adapter = mAdapter
        initSideBar()

        // Only afterTextChanged acts, so each edit refilters the whole source with the new text.
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                filter(s.toString())
            }

        })

        // initData runs synchronously, so the loading state is replaced straight away by the empty
        // or content state.
        stateLayout?.showLoadingData()
        initData()
    }


    /**
     * A missing or blank extra shows the empty state; a parse failure is logged and also ends in
     * the empty state.
     */
    private fun initData() {
        val data = intent.getStringExtra("action_data")
        if (data.isNullOrBlank()) {
            stateLayout?.showEmptyData()
            return
        }
        try {
            val resultData =
                BLJsonUtils.fromJsonToList(data, StockIndicatorChildBean.Value::class.java)
            showIndustryList(resultData)
        } catch (e: Exception) {
            LogUtil.printException(e)
            stateLayout?.showEmptyData()
        }
    }

    private fun showIndustryList(dataList: List<StockIndicatorChildBean.Value>) {
        // Assigned before the empty check, so completing on an empty list still returns an empty
        // JSON list.
        source = dataList
        if (dataList.isEmpty()) {
            stateLayout?.showEmptyData()
            mAdapter.submitData(mutableListOf())
            return
        }

        stateLayout?.showContent()
        // A null keyword puts the whole source in the adapter, sorted, and sets the side bar
        // letters.
        filter(null)

        // mAdapter.items is non-empty here, because the list is non-empty and filter(null) kept
        // every item, so first() cannot throw.
        binding.recycleView.addItemDecoration(
            CountrySelectDecoration(
                this@IndustryFilteringActivity,
                mAdapter.items.first().groupTag,
                object : CountrySelectDecoration.DecorationCallback {
                    // Gives the group tag for a position, or null past the end. As a side effect
                    // it highlights that tag on the side bar once the first visible row belongs to
                    // the same group.
                    override fun getGroupLabel(position: Int): String? {
                        val item = mAdapter.items.getOrNull(position) ?: return null
                        val groupTag = item.groupTag
                        //主动触摸sidebar滚动数据 不用根据滚动改变sidebar
                        if (!onTouchSideBar) {
                            val layoutManager =
                                binding.recycleView.layoutManager as LinearLayoutManager
                            val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
                            val firstVisibleItem = mAdapter.items.getOrNull(firstVisibleItemPos)
                            if (firstVisibleItem != null && firstVisibleItem.groupTag == groupTag) {
                                binding.sideBar.setSelectLetter(groupTag)
                            }
                        }

                        return groupTag
                    }

                    override fun isShowLocation(): Boolean {
                        return false
                    }
                })
        )
    }

    private fun initSideBar() {
        binding.sideBar.setTextSize(ScreenUtil.sp2px(10f))
        binding.sideBar.setTextColor(ContextCompat.getColor(this@IndustryFilteringActivity, R.color.font_1))
        binding.sideBar.setChangeSelectLetterColor(true)
        binding.sideBar.setOnLetterTouchListener(object : SideBar.OnLetterTouchListener {
            // Scrolls so the first item whose groupTag equals the letter sits at the top. If no
            // item has it, the index is -1 and nothing scrolls, but the letter bubble still shows.
            override fun onLetterTouch(letter: String, position: Int) {
                onTouchSideBar = true
                setLetterPosition(position)
                binding.tvLetter.visibility = View.VISIBLE
                binding.tvLetter.text = letter
                mAdapter.items.indexOfFirst {
                    it.groupTag == letter
                }.let { index ->
                    if (index != -1) {
                        val layoutManager =
                            binding.recycleView.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(index, 0)
                    }
                }
            }

            override fun onActionUp() {
                onTouchSideBar = false
                binding.tvLetter.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Puts the bubble next to the touched letter: position 0 gives a top margin of -26 + 15 = -11
     * dp, and position 2 gives -26 + 45 = 19 dp.
     */
    private fun setLetterPosition(position: Int) {
        binding.tvLetter.apply {
            val layoutParams = (binding.tvLetter.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = ScreenUtil.dp2px((-26 + (position + 1) * 15).toFloat())
            }
            this.layoutParams = layoutParams
        }
    }

    /**
     * A blank keyword keeps all of source; otherwise only names that contain the keyword are kept,
     * with a case-sensitive match. The result is sorted by nameGroup. The side bar gets the
     * distinct groupTags in the order they first appear: tags A, A, B become [A, B].
     */
    private fun filter(keyword: String?) {
        mAdapter.keyword = keyword
        // the unfiltered list is sorted in place
        val filterData = (if (keyword.isNullOrBlank()) {
            source
        } else {
            source.filter { it.name.contains(keyword) }
        }) as MutableList<StockIndicatorChildBean.Value>
        filterData.sortBy { it.nameGroup }
        binding.sideBar.setShowString(filterData.map {
            it.groupTag
        }.toSet().toTypedArray())
        binding.sideBar.invalidate()
        mAdapter.submitData(filterData)
        // An empty result hides the list and side bar and shows the no-result texts.
        showSearchNoResult(keyword, filterData.isEmpty())
    }

    private fun showSearchNoResult(keyword: String?, empty: Boolean) {
        binding.recycleView.visibility = if (empty) View.GONE else View.VISIBLE
        binding.sideBar.visibility = if (empty) View.GONE else View.VISIBLE
        binding.tvSearchCountryNo1.visibility = if (empty) View.VISIBLE else View.GONE
        binding.tvSearchCountryNo2.visibility = if (empty) View.VISIBLE else View.GONE
        // The text is set even when results exist; it is hidden then, since the view is GONE.
        binding.tvSearchCountryNo1.text = getString(R.string.search_plate_tips_one, keyword)
    }


    /**
     * Swipe-back is turned off while the activity is in the free-form window state; otherwise the
     * base class decides.
     */
    override fun isInitSwipeBack(): Boolean {
        if (isShowFreeFormState()) {
            return false
        }
        return super.isInitSwipeBack()
    }


    override fun canShowSmallWindow(): Boolean {
        return true
    }

    override fun attachPresenter(): IBasePresenter? = null
}

/*
 * Runs a variety search screen where each edit of the search field sends the full text to the
 * presenter, which answers through the success or failure callback. A non-empty result goes to the
 * adapter, which derives its letter labels, and then the side bar is refilled with those letters.
 * The item decoration reports group labels and keeps the side bar highlight in step with
 * scrolling. Tapping a row returns that item to the caller.
 */
package com.evretra.bls.chat.personal.info.varietysearch.view

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityPersonalInfoVarietySearchBinding
import com.evretra.bls.chat.personal.info.varietysearch.contract.PersonalInfoVarietySearchContract
import com.evretra.bls.chat.personal.info.varietysearch.model.PersonalInfoVarietySearchBean
import com.evretra.bls.chat.personal.info.varietysearch.presenter.PersonalInfoVarietySearchPresenter
import com.evretra.bls.uilib.adapter.CountrySelectDecoration
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.SideBar
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BaseAfterTextWatcher

/**
 * 基本信息-贸易品种搜索
 */
class PersonalInfoVarietySearchActivity : BaseBindingActivity<ChatActivityPersonalInfoVarietySearchBinding>(), PersonalInfoVarietySearchContract.View {

    private val iPresenter = PersonalInfoVarietySearchPresenter(this)

    private val adapter = PersonalInfoVarietySearchAdapter()

    /**
     * Built in initView and read by showSideBar on each successful search, so initView has to run
     * before the first result arrives.
     */
    private lateinit var decoration: CountrySelectDecoration
    /**
     * Last text from the search field, kept so the retry listener can repeat the same query.
     */
    private var keyword = ""
    override fun attachPresenter(): IBasePresenter = iPresenter

    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityPersonalInfoVarietySearchBinding {
        return ChatActivityPersonalInfoVarietySearchBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        setSwipeBackEnable(false)
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            iPresenter.v2pGetSearchData(keyword)
        }
        binding.tvCancel.setOnClickListener { finish() }
        binding.etSearch.addTextChangedListener(object : BaseAfterTextWatcher() {

            // Fires on every edit, including clearing the field, so each keystroke sends a fresh
            // request with the whole text.
            override fun afterTextChanged(s: Editable?) {
                keyword = s.toString()
                iPresenter.v2pGetSearchData(keyword)
            }
        })
        binding.rvType.adapter = adapter
        binding.rvType.itemAnimator = null
        binding.rvType.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                hideSoftInput()
            }
        })
        // No data has been submitted yet, so letters is empty here and the fallback is passed as
        // the initial letter.
        decoration = CountrySelectDecoration(this, adapter.letters.getOrNull(0)?: "", object : CountrySelectDecoration.DecorationCallback{
            // Returns the pinYin of the row at position, or the fallback when out of range. If the
            // first visible row has that same label, the side bar highlights it. For example, a
            // first visible row labelled B and a position labelled B selects B.
            override fun getGroupLabel(position: Int): String {
                val label = adapter.items.getOrNull(position)?.pinYin?: ""
                val manager: LinearLayoutManager = binding.rvType.layoutManager as LinearLayoutManager
                val firstVisibleItem = manager.findFirstVisibleItemPosition()
                if (firstVisibleItem in 0 until adapter.items.size) {
                    if (adapter.items[firstVisibleItem].pinYin == label) {
                        binding.sideBar.setSelectLetter(label)
                    }
                }
                return label
            }

            override fun isShowLocation(): Boolean {
                return false
            }
        })
        binding.rvType.addItemDecoration(decoration)
        adapter.setOnItemClickListener{_, item -> onClickSelect(item)}
    }

    /**
     * Called after each non-empty result: it reloads the side bar's letters from the adapter and
     * installs a fresh touch listener bound to the given decoration.
     */
    private fun showSideBar(decoration: CountrySelectDecoration) {
        binding.sideBar.setTextSize(ScreenUtil.sp2px(10F))
        binding.sideBar.setTextColor(ContextCompat.getColor(this, R.color.font_1))
        binding.sideBar.setChangeSelectLetterColor(true)
        binding.sideBar.setShowString(adapter.letters.toTypedArray())
        binding.sideBar.invalidate()
        binding.sideBar.setOnLetterTouchListener(object : SideBar.OnLetterTouchListener {
            // position indexes adapter.letters, the same array the side bar shows. The bubble
            // moves and shows the letter, and the list jumps so that the letter's first row sits
            // at the top.
            override fun onLetterTouch(letter: String, position: Int) {
                setLetterPosition(position)
                binding.tvLetter.visibility = View.VISIBLE
                binding.tvLetter.text = letter
                if (adapter.letters.isNotEmpty()) {
                    decoration.setSelectLetter(adapter.letters[position])
                }
                val manager: LinearLayoutManager = binding.rvType.layoutManager as LinearLayoutManager
                manager.scrollToPositionWithOffset(adapter.getLetterToPosition(position), 0)
            }

            override fun onActionUp() {
                binding.tvLetter.visibility = View.INVISIBLE
            }
        })
    }

    private fun setLetterPosition(position: Int) {
        val root = binding.clLetterRoot
        val set = ConstraintSet()
        set.clone(root)
        // The expression reduces to 15 dp per letter index. Position 0 gives 0 dp and position 2
        // gives 30 dp.
        set.setMargin(R.id.tvLetter, ConstraintSet.TOP, ScreenUtil.dp2px((position + 1) * 15 - 12F - 3))
        set.applyTo(root)
    }

    private fun onClickSelect(item: PersonalInfoVarietySearchBean?) {
        // A null item is ignored and the screen stays open.
        item ?: return
        val intent = Intent()
        // The caller reads the chosen bean under the key action_data, with RESULT_OK.
        intent.putExtra("action_data", item)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun p2vGetSearchDataSuccess(list: List<PersonalInfoVarietySearchBean>) {
        // On an empty result the adapter keeps its old data and the letter column is hidden. A
        // non-empty result shows the column again and rebuilds the side bar.
        if (list.isEmpty()) {
            binding.stateLayout.showEmpty()
            binding.clLetterRoot.visibility = View.GONE
            return
        }
        binding.stateLayout.showContent()
        binding.clLetterRoot.visibility = View.VISIBLE
        adapter.submitData(list)
        showSideBar(decoration)
    }

    override fun p2vGetSearchDataFail(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }
}

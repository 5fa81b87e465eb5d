/*
 * Lets the user pick up to five trading markets from server types and their own saved custom
 * names, then saves the choice and returns the chosen names to the caller. Selected entries live
 * in topList and customList, and each adapter is resubmitted after every change. Start-up builds
 * topList from the intent, loads custom names through the define helper and fetches types through
 * the presenter. Confirm splits the selection into ids and comma-joined names; on success the
 * activity finishes with the selected names.
 */
package com.evretra.bls.chat.personal.info.market.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityPersonalInfoMarketBinding
import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.chat.personal.info.common.PersonalInfoDefineHelper
import com.evretra.bls.chat.personal.info.common.PersonalInfoTradeActionAdapter
import com.evretra.bls.chat.personal.info.common.PersonalInfoTradeTypeAdapter
import com.evretra.bls.chat.personal.info.market.contract.PersonalInfoMarketContract
import com.evretra.bls.chat.personal.info.market.presenter.PersonalInfoMarketPresenter
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.dialog.EditTextDialog
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class PersonalInfoMarketActivity : BaseBindingActivity<ChatActivityPersonalInfoMarketBinding>(), PersonalInfoMarketContract.View {

    private val iPresenter = PersonalInfoMarketPresenter(this)

    //交易品种
    private val typeAdapter = PersonalInfoTradeTypeAdapter()
    /**
     * Replaced by each successful fetch; its isSelect flags are kept in step with topList by name.
     */
    private var typeList: List<InterestBean> = emptyList()

    //顶层
    private val topAdapter = PersonalInfoTradeActionAdapter()

    //用户定义
    private val customAdapter = PersonalInfoTradeActionAdapter()

    /**
     * These two lists hold the current selection; getSelectList reads only entries whose isSelect
     * is true, top first and then custom.
     */
    private val topList = ArrayList<InterestBean>()
    private val customList = ArrayList<InterestBean>()

    private val defineHelper = PersonalInfoDefineHelper()

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityPersonalInfoMarketBinding {
        return ChatActivityPersonalInfoMarketBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        ActionBar.Builder(this, binding.actionBar)
                .setTitle(getString(R.string.fxchat_mine_trade_market))
                .setRightTxt1(getString(R.string.common_ok)) { onClickConfirm() }
                .create()

        // Retry shows loading again and refetches; the presenter's success or failure callback
        // then replaces that state.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            iPresenter.v2pGetInterestList()
        }

        binding.rvType.adapter = typeAdapter
        // Clicking a type passes the server bean itself, so selecting it adds that same object to
        // topList.
        typeAdapter.setOnItemClickListener { position, _ ->
            typeList.getOrNull(position)?.let {
                onClickSelectTop(it)
            }
        }
        initHeader()
        iPresenter.v2pGetInterestList()
    }

    private fun getSelectList(): List<InterestBean> {
        val selectList = ArrayList<InterestBean>()
        topList.forEach {
            if (it.isSelect) {
                selectList.add(it)
            }
        }
        customList.forEach {
            if (it.isSelect) {
                selectList.add(it)
            }
        }
        return selectList
    }

    private fun onClickConfirm() {
        val selectList = getSelectList()
        // Nothing is saved when no item is selected.
        if (selectList.isEmpty()) {
            return
        }
        val selectIds = ArrayList<String>()
        val selectCustom = ArrayList<String>()
        // Entries with an id came from, or were matched to, the server list; the rest are sent by
        // name. For example, top Forex with id "3" plus custom Gold gives ids ["3"] and the text
        // "Gold".
        selectList.forEach {
            if (it.id != null) {
                selectIds.add(it.id ?: "")
            } else {
                selectCustom.add(it.name ?: "")
            }
        }
        iPresenter.v2pUpdateInfo(selectIds, selectCustom.joinToString(","))
    }

    private fun initHeader() {
        binding.actionLayout.llCustom.setOnClickListener {
            EditTextDialog(
                this,
                getString(R.string.fxchat_mine_setting_custom),
                onTextSubmitted = { value: String ->
                    onClickCustomFinish(value)
                }
            ).show()
        }

        // Click and delete on a top entry both go through onClickSelectTop; because top entries
        // are selected, this removes them.
        topAdapter.onClickItem = { position, _ ->
            topList.getOrNull(position)?.let {
                onClickSelectTop(it)
            }
        }

        topAdapter.onClickDelete = { position, _ ->
            topList.getOrNull(position)?.let {
                onClickSelectTop(it)
            }
        }

        customAdapter.onClickItem = { position, _ ->
            customList.getOrNull(position)?.let {
                onClickSelectCustom(it)
            }
        }

        customAdapter.onClickDelete = { position, _ ->
            customList.getOrNull(position)?.let {
                onClickDeleteCustom(it)
            }
        }

        binding.actionLayout.rvTop.layoutManager = createFlexboxLayoutManager()
        binding.actionLayout.rvTop.adapter = topAdapter
        binding.actionLayout.rvCustom.layoutManager = createFlexboxLayoutManager()
        binding.actionLayout.rvCustom.adapter = customAdapter

        // action_tag holds the market list and action_data the user trading market list, as
        // written by getIntent. Each tag name that is not in action_data becomes a selected top
        // entry with no id until the interest list arrives.
        val otherList = intent.getStringArrayListExtra("action_tag")?.toList() ?: emptyList()
        val selectList = intent.getStringArrayListExtra("action_data")?.toList() ?: emptyList()
        otherList.forEach {
            if (!selectList.contains(it)) {
                topList.add(InterestBean(name = it, isSelect = true))
            }
        }
        topAdapter.submitData(topList)
        binding.actionLayout.vLineTop.visibility = if (topList.isEmpty()) View.GONE else View.VISIBLE

        //获取已定义
        defineHelper.getDefineInfo {
            // Custom entries come from the helper's stored names and start selected when the name
            // is also in action_tag.
            if (defineHelper.info.userTradingMarket.isNotEmpty()) {
                defineHelper.info.userTradingMarket.forEach {
                    customList.add(InterestBean(name = it, isSelect = otherList.contains(it)))
                }
            }
            customAdapter.submitData(customList)
        }
    }

    private fun createFlexboxLayoutManager(): FlexboxLayoutManager {
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START
        return flexboxLayoutManager
    }

    private fun onClickSelectTop(item: InterestBean) {
        if (item.isSelect) {
            item.isSelect = false
            // Removal is by name, so a type bean and a top entry built from the intent count as
            // the same market.
            topList.removeIf { it.name == item.name }
            topAdapter.submitData(topList)
            // The matching type tile is cleared too, so the grid and the top row stay in sync.
            val type = typeList.firstOrNull { it.name == item.name }
            type?.isSelect = false
            typeAdapter.submitData(typeList)
        } else {
            // The limit counts top and custom selections together: with five already selected,
            // size 5 exceeds 4, so a sixth is refused.
            if (getSelectList().size > 4) {
                ToastUtil.show(getString(R.string.fxchat_mine_setting_select_number_max, "5"))
                return
            }
            item.isSelect = true
            topList.add(item)
            topAdapter.submitData(topList)

            val type = typeList.firstOrNull { it.name == item.name }
            type?.isSelect = true
            typeAdapter.submitData(typeList)
        }
        binding.actionLayout.vLineTop.visibility = if (topList.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onClickSelectCustom(item: InterestBean) {
        if (item.isSelect) {
            item.isSelect = false
            // The flag is cleared on the list entry with the same name as well as on the passed
            // item.
            val it = customList.firstOrNull { it.name == item.name }
            it?.isSelect = false
            customAdapter.submitData(customList)
        } else {
            if (getSelectList().size > 4) {
                ToastUtil.show(getString(R.string.fxchat_mine_setting_select_number_max, "5"))
                return
            }
            item.isSelect = true
            val it = customList.firstOrNull { it.name == item.name }
            it?.isSelect = true
            customAdapter.submitData(customList)
        }
    }

    private fun onClickDeleteCustom(item: InterestBean) {
        customList.removeIf { it.name == item.name }
        customAdapter.submitData(customList)

        // Persists the remaining custom names at once; a null name is stored as an empty string.
        defineHelper.info.userTradingMarket = customList.map { it.name?:"" }
        defineHelper.saveDefineInfo()
    }

    private fun onClickCustomFinish(value: String) {
        // Caps custom names at five whether or not they are selected: with five present, size 5
        // exceeds 4.
        if (customList.size > 4) {
            ToastUtil.show(getString(R.string.fxchat_mine_setting_custom_number_max, "5"))
            return
        }
        // New custom names start unselected and are saved immediately, before confirm.
        customList.add(InterestBean(name = value, isSelect = false))
        customAdapter.submitData(customList)

        defineHelper.info.userTradingMarket = customList.map { it.name?:"" }
        defineHelper.saveDefineInfo()
    }

    override fun p2vGetInterestListSuccess(interestList: List<InterestBean>) {
        typeList = interestList
        if (interestList.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
            // A server item whose name matches a top entry gives that entry its id and interested
            // value and shows as selected. Confirm then sends the entry by id instead of by name.
            interestList.forEach { item ->
                val type = topList.firstOrNull { item.name == it.name }
                if (type != null) {
                    type.id = item.id
                    type.interested = item.interested
                    item.isSelect = true
                }
            }
            typeAdapter.submitData(interestList)
        }
    }

    override fun p2vGetInterestListFail(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }

    override fun p2vUpdateInfoSuccess() {
        val intent = Intent()
        // Returns the selected names, top then custom, under the same action_data key that
        // getIntent uses for input.
        intent.putExtra("action_data", ArrayList(getSelectList().map { it.name?:"" }))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * Both lists are copied into ArrayLists because putStringArrayList takes an ArrayList.
         */
        fun getIntent(context: Context, marketList: List<String>, userTradingMarketList: List<String>): Intent {
            val intent = Intent(context, PersonalInfoMarketActivity::class.java)
            val bundle = Bundle()
            bundle.putStringArrayList("action_tag", ArrayList(marketList))
            bundle.putStringArrayList("action_data", ArrayList(userTradingMarketList))
            intent.putExtras(bundle)
            return intent
        }
    }
}

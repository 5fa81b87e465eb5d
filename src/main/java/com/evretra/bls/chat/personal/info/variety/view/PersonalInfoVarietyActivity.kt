/*
 * Lets the user pick up to five trading varieties for their profile and saves the choice through
 * the presenter. The intent supplies two name lists: one fills the top list, and the other is
 * checked against names saved by PersonalInfoDefineHelper to fill the custom list. The market
 * categories the presenter loads become one pager fragment each, and taps in those fragments go
 * through the same toggle as the top list. Both lists are the source for their adapters, so each
 * change to them is followed by submitData. Confirming sends the selection to the presenter, and
 * only its success callback returns the chosen names and closes the screen.
 */
package com.evretra.bls.chat.personal.info.variety.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityPersonalInfoVarietyBinding
import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.chat.personal.home.view.PersonalFragmentAdapter
import com.evretra.bls.chat.personal.info.common.PersonalInfoDefineHelper
import com.evretra.bls.chat.personal.info.common.PersonalInfoTradeActionAdapter
import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoVarietyBean
import com.evretra.bls.chat.personal.info.variety.contract.PersonalInfoVarietyContract
import com.evretra.bls.chat.personal.info.variety.presenter.PersonalInfoVarietyPresenter
import com.evretra.bls.chat.personal.info.varietysearch.model.PersonalInfoVarietySearchBean
import com.evretra.bls.chat.personal.info.varietysearch.view.PersonalInfoVarietySearchActivity
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.dialog.EditTextDialog
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 用户资料 - 交易品种
 */
class PersonalInfoVarietyActivity : BaseBindingActivity<ChatActivityPersonalInfoVarietyBinding>(),
    PersonalInfoVarietyContract.View {

    companion object {

        /**
         * @param varietyList 用户关注关联品种列表
         * @param userTradingVarietyList 用户交易品种列表
         */
        fun getIntent(context: Context, varietyList: List<String>, userTradingVarietyList: List<String>): Intent {
            // The extra keys "action_tag" and "action_data" are read back in initHeader, so the
            // two must stay in step.
            val intent = Intent(context, PersonalInfoVarietyActivity::class.java)
            val bundle = Bundle()
            bundle.putStringArrayList("action_tag", ArrayList(varietyList))
            bundle.putStringArrayList("action_data", ArrayList(userTradingVarietyList))
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * The presenter is built with this activity as its view and is handed to the base class
     * through attachPresenter.
     */
    private val iPresenter = PersonalInfoVarietyPresenter(this)
    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    /**
     * This stays empty until categories load, so the fragment refresh in onClickSelectTop does
     * nothing before then.
     */
    private var fragments: List<PersonalInfoVarietyTypeFragment> = emptyList()

    private val topAdapter = PersonalInfoTradeActionAdapter()
    private val customAdapter = PersonalInfoTradeActionAdapter()

    /**
     * These lists hold the real state; the adapters only display snapshots passed to submitData.
     */
    private val topList = mutableListOf<PersonalInfoVarietyBean>()
    private val customList = mutableListOf<PersonalInfoVarietyBean>()

    private val defineHelper = PersonalInfoDefineHelper()

    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityPersonalInfoVarietyBinding {
        return ChatActivityPersonalInfoVarietyBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * initHeader runs before the first category request so that topList is already filled when the
     * fragments are built from its names.
     */
    override fun initView() {
        setSwipeBackEnable(false)
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fxchat_mine_my_personal_home_page_interest_info_trade_category))
            .setRightTxt1(getString(R.string.common_ok)) {
                onClickConfirm()
            }.create()
        // A retry shows the loading state again and repeats the same category request.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            iPresenter.v2pGetMarketCategory()
        }

        initHeader()

        iPresenter.v2pGetMarketCategory()
    }

    /**
     * Top items come before custom items. The size of this combined list is what the five-item cap
     * in both select handlers checks.
     */
    private fun getSelectList(): List<PersonalInfoVarietyBean> {
        val list = mutableListOf<PersonalInfoVarietyBean>()
        list.addAll(topList.filter { it.isSelect })
        list.addAll(customList.filter { it.isSelect })
        return list
    }

    /**
     * If nothing is selected, the tap does nothing and no request is sent.
     */
    private fun onClickConfirm() {
        val selectList = getSelectList()
        if (selectList.isEmpty()) {
            return
        }
        val tagList = mutableListOf<String>()
        val dataList = mutableListOf<String>()
        // Items that carry an id are sent by id, and the rest by name. For example, selected A(id
        // "7") and B(no id) produce the arguments "7" and "B".
        selectList.forEach {
            if (it.id != null) {
                tagList.add(it.id ?: "")
            } else {
                dataList.add(it.typeName ?: "")
            }
        }
        iPresenter.v2pUpdateInfo(
            tagList.joinToString(","),
            dataList.joinToString(",")
        )
    }

    private fun initHeader() {
        binding.actionLayout.llCustom.setOnClickListener {
            EditTextDialog(
                this@PersonalInfoVarietyActivity,
                getString(R.string.fxchat_mine_setting_custom)
            ) {
                onClickCustomFinish(it)
            }.show()
        }

        // The adapter passes a position that is converted with toInt. getOrNull drops taps whose
        // position falls outside the current list.
        topAdapter.onClickItem = { position, _ ->
            topList.getOrNull(position.toInt())?.let {
                onClickSelectTop(it)
            }
        }
        // Delete on the top list uses the same toggle as a tap, so a selected item is deselected
        // and removed.
        topAdapter.onClickDelete = { position, _ ->
            topList.getOrNull(position.toInt())?.let {
                onClickSelectTop(it)
            }
        }
        topAdapter.onClickSearch = {
            resultLauncher.launch(Intent(this@PersonalInfoVarietyActivity, PersonalInfoVarietySearchActivity::class.java))
        }
        customAdapter.onClickItem = { position, _ ->
            customList.getOrNull(position.toInt())?.let {
                onClickSelectCustom(it)
            }
        }
        customAdapter.onClickDelete = { position, _ ->
            customList.getOrNull(position.toInt())?.let {
                onClickDeleteCustom(it)
            }
        }

        binding.actionLayout.rvTop.layoutManager = createFlexboxLayoutManager()
        binding.actionLayout.rvTop.adapter = topAdapter

        binding.actionLayout.rvCustom.layoutManager = createFlexboxLayoutManager()
        binding.actionLayout.rvCustom.adapter = customAdapter

        // Entries from "action_tag" that also appear in "action_data" are left out of the top list
        // here. Those names can only come back through the custom list, if they were saved there.
        val varietyList = intent.getStringArrayListExtra("action_tag") ?: emptyList()

        val userTradingVarietyList = intent.getStringArrayListExtra("action_data") ?: emptyList()

        varietyList.forEach {
            if (!userTradingVarietyList.contains(it)) {
                val item = PersonalInfoVarietyBean(
                    isSelect = true,
                    typeName = it
                )
                topList.add(item)
            }
        }
        handleTopAdapter()
        binding.actionLayout.vLineTop.isVisible = topList.isNotEmpty()

        // The custom list is filled inside the callback once the saved info is available. A saved
        // name starts selected only if it is in the "action_tag" list.
        defineHelper.getDefineInfo {
            if (defineHelper.info.userTradingVariety.isNotEmpty()) {
                defineHelper.info.userTradingVariety.forEach {
                    val item = PersonalInfoVarietyBean(
                        isSelect = varietyList.contains(it),
                        typeName = it
                    )
                    customList.add(item)
                }
            }
            customAdapter.submitData(customList)
        }
    }

    private fun createFlexboxLayoutManager(): FlexboxLayoutManager {
        return FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
    }

    /**
     * Deselecting removes every top entry with the same name. Selecting is refused once five items
     * are already selected across both lists: size 5 passes the check size > 4, so a sixth is
     * blocked. After either change, each fragment receives the new top names.
     */
    private fun onClickSelectTop(item: PersonalInfoVarietyBean) {
        if (item.isSelect) {
            item.isSelect = false
            topList.removeIf {
                it.typeName == item.typeName
            }
            handleTopAdapter()
        } else {
            if (getSelectList().size > 4) {
                ToastUtil.show(getString(R.string.fxchat_mine_setting_select_number_max, "5"))
                return
            }
            item.isSelect = true
            topList.add(item)
            handleTopAdapter()
        }
        binding.actionLayout.vLineTop.isVisible = topList.isNotEmpty()
        fragments.forEach {
            it.setSelectVarietyList(topList.map { it1 -> it1.typeName ?: "" })
        }
    }

    /**
     * The item comes from customList, so the find by name marks the same entry again, along with
     * any other entry that shares its name. The cap matches the one for top selection.
     */
    private fun onClickSelectCustom(item: PersonalInfoVarietyBean) {
        if (item.isSelect) {
            item.isSelect = false
            customList.find {
                it.typeName == item.typeName
            }?.let {
                it.isSelect = false
            }
            customAdapter.submitData(customList)
        } else {
            if (getSelectList().size > 4) {
                ToastUtil.show(getString(R.string.fxchat_mine_setting_select_number_max, "5"))
                return
            }
            item.isSelect = true
            customList.find {
                it.typeName == item.typeName
            }?.let {
                it.isSelect = true
            }
            customAdapter.submitData(customList)
        }
    }

    /**
     * Removal matches by name, so duplicate names all go. The remaining names are then written
     * back and saved.
     */
    private fun onClickDeleteCustom(item: PersonalInfoVarietyBean) {
        customList.removeIf {
            it.typeName == item.typeName
        }
        customAdapter.submitData(customList)
        defineHelper.info.userTradingVariety = customList.map { it.typeName ?: "" }
        defineHelper.saveDefineInfo()
    }

    /**
     * This caps the list's length, not its selection: with five entries, size > 4 blocks a sixth.
     * New entries start unselected and are saved at once.
     */
    private fun onClickCustomFinish(value: String) {
        if (customList.size > 4) {
            ToastUtil.show(getString(R.string.fxchat_mine_setting_custom_number_max, "5"))
            return
        }
        val item = PersonalInfoVarietyBean(typeName = value, isSelect = false)
        customList.add(item)
        customAdapter.submitData(customList)
        defineHelper.info.userTradingVariety = customList.map { it.typeName ?: "" }
        defineHelper.saveDefineInfo()
    }

    // itemType: 0 = normal item, 1 = last item, 2 = placeholder button shown when the list is empty
    private fun handleTopAdapter() {
        topList.removeIf { it1 ->
            it1.itemType == 2
        }
        if (topList.isEmpty()) {
            val btnItem = PersonalInfoVarietyBean(itemType = 2)
            topList.add(btnItem)
        } else {
            topList.forEach {
                it.itemType = 0
            }
            topList.last().itemType = 1
        }
        topAdapter.submitData(topList)
    }

    override fun p2vGetMarketCategorySuccess(list: List<InterestBean>) {
        // An empty category list shows the empty state, and no pager or indicator is set up.
        if (list.isEmpty()) {
            binding.stateLayout.showEmpty()
            return
        }
        binding.stateLayout.showContent()

        // A tapped title jumps the pager without animation and moves the indicator directly to
        // that page.
        val iSelect = CommonNavigationAdapter.ISelect {
            binding.viewPager.setCurrentItem(it, false)
            binding.indicator.onPageSelected(it)
            binding.indicator.onPageScrolled(it, 0f, 0)

        }
        val adapter = object : CollectNavigationAdapter(iSelect, list.map {
            IndicatorTypeBean(it.name ?: "")
        }) {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return (super.getTitleView(context, index) as BlsNavigationTitleView).apply {
                    setPadding(ScreenUtil.dp2px(8f), 0, ScreenUtil.dp2px(8f), 0)
                }
            }
        }
        val commonNavigator = CommonNavigator(this).apply {
            this.isSkimOver = true
            this.adapter = adapter
        }
        binding.indicator.navigator = commonNavigator

        // The pager forwards scroll, select and state events so the indicator follows swipes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
        val fragmentAdapter = PersonalFragmentAdapter(this)

        // Each fragment starts with the current top names, and its item taps go through
        // onClickSelectTop so the cap and list sync apply.
        fragments = list.map {
            PersonalInfoVarietyTypeFragment.newInstance(it, topList.map { it1 -> it1.typeName ?: "" }).also { fragment ->
                fragment.onClickItem = {
                    onClickSelectTop(it)
                }
            }
        }
        // With a limit equal to the page count, ViewPager2 keeps every page's fragment alive
        // beside the current one.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = fragmentAdapter
        fragmentAdapter.setData(fragments)
    }

    override fun p2vGetMarketCategoryFail(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }

    /**
     * The result carries the selected names under "action_data", and the activity finishes only
     * after the update succeeds.
     */
    override fun p2vUpdateInfoSuccess() {
        val intent = Intent()
        intent.putExtra("action_data", ArrayList(getSelectList().map { it.typeName ?: "" }))
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The launcher is registered as a property initializer because registerForActivityResult must
     * be called before the activity reaches the STARTED state.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val item = result.data?.getParcelableExtra<PersonalInfoVarietySearchBean>("action_data")
                if (item != null) {
                    // A result whose name is already in the top list is ignored. Any other result
                    // is passed on as if it were a tap, so the same cap and fragment refresh
                    // apply.
                    val existing = topList.find {
                        it.typeName == item.typeName
                    }
                    if (existing == null) {
                        onClickSelectTop(
                            PersonalInfoVarietyBean(
                                id = item.id,
                                typeName = item.typeName
                            )
                        )
                    }
                }
            }
        }

}

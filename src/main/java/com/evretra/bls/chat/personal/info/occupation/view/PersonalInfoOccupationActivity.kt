/*
 * Lets the user pick one occupation from two server-loaded tabs, or one self-typed entry, and
 * submits the pick through the presenter. The presenter loads the tab lists and reports back
 * through the p2v callbacks. The header shows two chip rows: topList holds the current pick, and
 * customList holds the typed entry, which is saved and restored by defineHelper. The selection
 * flags on the tab lists, topList and customList are kept in step by matching enumValue text, and
 * only one item across topList and customList may be selected at a time. Confirm sends that item,
 * and a successful update closes the screen.
 */
package com.evretra.bls.chat.personal.info.occupation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityPersonalInfoOccupationBinding
import com.evretra.bls.chat.personal.home.view.PersonalFragmentAdapter
import com.evretra.bls.chat.personal.info.common.PersonalInfoDefineHelper
import com.evretra.bls.chat.personal.info.common.PersonalInfoTradeActionAdapter
import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoEnumBean
import com.evretra.bls.chat.personal.info.occupation.contract.PersonalInfoOccupationContract
import com.evretra.bls.chat.personal.info.occupation.presenter.PersonalInfoOccupationPresenter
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

class PersonalInfoOccupationActivity : BaseBindingActivity<ChatActivityPersonalInfoOccupationBinding>(), PersonalInfoOccupationContract.View {

    companion object {
        /**
         * Both occupation and occupationValue must be non-empty for initHeader to show the current
         * occupation as a preselected chip.
         */
        fun openSelf(context: Context, occupation: String, occupationValue: String, userOccupation: String) {
            val intent = Intent(context, PersonalInfoOccupationActivity::class.java)
            val bundle = Bundle()
            bundle.putString("action_tag", occupation)
            bundle.putString("action_tag_name", occupationValue)
            bundle.putString("action_data", userOccupation)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * The presenter is built with this activity as its view, and attachPresenter hands it to the
     * base activity.
     */
    private val iPresenter = PersonalInfoOccupationPresenter(this)

    private val inTypeFragment = PersonalInfoOccupationTypeFragment()
    private val outTypeFragment = PersonalInfoOccupationTypeFragment()
    /**
     * These lists are replaced as a whole on each successful load. They are kept so that a
     * selection change can set or clear the flag on the matching row in either tab.
     */
    private var inTypeList = listOf<PersonalInfoEnumBean>()
    private var outTypeList = listOf<PersonalInfoEnumBean>()

    private val topAdapter = PersonalInfoTradeActionAdapter()
    private val customAdapter = PersonalInfoTradeActionAdapter()
    /**
     * Every entry here is selected, because deselecting removes it. Since adding requires that
     * nothing is selected, the list holds at most one item.
     */
    private val topList = mutableListOf<PersonalInfoEnumBean>()
    /**
     * This list holds at most one user-typed entry, which may be selected or not. Its text is
     * mirrored in defineHelper.info.userOccupation.
     */
    private val customList = mutableListOf<PersonalInfoEnumBean>()
    private val defineHelper = PersonalInfoDefineHelper()

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityPersonalInfoOccupationBinding {
        return ChatActivityPersonalInfoOccupationBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        setSwipeBackEnable(false)
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fxchat_mine_industry_type_title))
            .setRightTxt1(getString(com.evretra.bls.chat.R.string.common_ok)) {
                onClickConfirm()
            }
            .create()
        // The retry button on the error state repeats the same load that initView starts.
        binding.stateLayout.setRetryListener {
            iPresenter.v2pGetData()
        }
        // The pager and header are set up before the load so that the prefilled topList entry
        // exists when p2vGetDataSuccess looks for its match.
        initViewPager()
        initHeader()
        iPresenter.v2pGetData()
    }

    /**
     * Selected items from topList come before those from customList, so onClickConfirm takes a top
     * item ahead of a custom one.
     */
    private fun getSelectList(): List<PersonalInfoEnumBean> {
        val list = mutableListOf<PersonalInfoEnumBean>()
        list.addAll(topList.filter { it.isSelect })
        list.addAll(customList.filter { it.isSelect })
        return list
    }

    /**
     * With nothing selected, confirm does nothing. Server items carry ids: enumTypeId 3 with
     * enumValueId 12 is sent as "3-12". An item without both ids is sent by its text in the second
     * argument instead.
     */
    private fun onClickConfirm() {
        val selectList = getSelectList()
        if (selectList.isEmpty()) return
        val bean = selectList.first()
        if (bean.enumTypeId != null && bean.enumValueId != null) {
            iPresenter.v2pUpdateInfo("${bean.enumTypeId}-${bean.enumValueId}", "")
        } else {
            iPresenter.v2pUpdateInfo("", "${bean.enumValue}")
        }
    }

    private fun initViewPager() {
        val tabNameList = listOf(
            IndicatorTypeBean(getString(R.string.fxchat_mine_industry_sector)),
            IndicatorTypeBean(getString(R.string.fxchat_mine_non_industry_sector))
        )
        // A tab click jumps straight to the page without animation and moves the indicator at
        // once.
        val iSelect = CommonNavigationAdapter.ISelect {
            binding.viewPager.setCurrentItem(it, false)
            binding.indicator.onPageSelected(it)
            binding.indicator.onPageScrolled(it, 0f, 0)
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CollectNavigationAdapter(iSelect, tabNameList) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The cast assumes CollectNavigationAdapter builds BlsNavigationTitleView titles.
                // Each title gets 8dp of side padding.
                return (super.getTitleView(context, index) as BlsNavigationTitleView).apply {
                    setPadding(ScreenUtil.dp2px(8f), 0, ScreenUtil.dp2px(8f), 0)
                }
            }
        }
        binding.indicator.navigator = commonNavigator
        // Pager events are forwarded so the indicator tracks swipes as well as tab clicks.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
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
        val adapter = PersonalFragmentAdapter(this)
        val fragments = listOf(
            inTypeFragment,
            outTypeFragment,
        )
        // The limit equals the number of pages, so both tab pages are kept alive rather than
        // recreated on swipe.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        adapter.setData(fragments)
        // Clicks from both tabs go through the same toggle. A tab item that is added to topList is
        // the same object the tab shows.
        inTypeFragment.onClickItem = this::onClickSelectTop
        outTypeFragment.onClickItem = this::onClickSelectTop
    }

    private fun initHeader() {
        binding.actionLayout.llCustom.setOnClickListener {
            EditTextDialog(this, getString(R.string.fxchat_mine_setting_custom)) {
                onClickCustomFinish(it)
            }.show()
        }
        // Since every chip in topList is selected, both tapping it and deleting it deselect it and
        // remove it.
        topAdapter.onClickItem = { position, item ->
            topList.getOrNull(position)?.let { onClickSelectTop(it) }
        }
        topAdapter.onClickDelete = { position, item ->
            topList.getOrNull(position)?.let { onClickSelectTop(it) }
        }
        customAdapter.onClickItem = { position, item ->
            customList.getOrNull(position)?.let { onClickSelectCustom(it) }
        }
        customAdapter.onClickDelete = { position, item ->
            customList.getOrNull(position)?.let { onClickDeleteCustom(it) }
        }
        binding.actionLayout.rvTop.layoutManager = createFlexboxLayoutManager()
        binding.actionLayout.rvTop.adapter = topAdapter
        binding.actionLayout.rvCustom.layoutManager = createFlexboxLayoutManager()
        binding.actionLayout.rvCustom.adapter = customAdapter
        //当前已填写
        val actionTag = intent.getStringExtra("action_tag") ?: ""
        val actionTagName = intent.getStringExtra("action_tag_name") ?: ""
        if (actionTag.isNotEmpty() && actionTagName.isNotEmpty()) {
            // This chip has only its text. p2vGetDataSuccess fills in its ids if a tab row has the
            // same enumValue.
            val bean = PersonalInfoEnumBean(enumValue = actionTagName, isSelect = true)
            topList.add(bean)
        }
        topAdapter.submitData(topList)
        binding.actionLayout.vLineTop.isVisible = topList.isNotEmpty()
        //自定义
        defineHelper.getDefineInfo {
            if (defineHelper.info.userOccupation.isNotEmpty()) {
                val bean =
                    PersonalInfoEnumBean(enumValue = defineHelper.info.userOccupation, isSelect = defineHelper.info.userOccupation == actionTagName)
                customList.add(bean)
            }
            customAdapter.submitData(customList)
        }
    }

    /**
     * Chips flow left to right and wrap onto new rows, aligned to the start and top.
     */
    private fun createFlexboxLayoutManager(): FlexboxLayoutManager {
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.FLEX_START
        return manager
    }

    /**
     * Matching uses enumValue rather than identity, because the prefilled chip is a separate
     * object from the tab row with the same text.
     */
    private fun onClickSelectTop(item: PersonalInfoEnumBean) {
        if (item.isSelect) {
            item.isSelect = false
            topList.removeIf { it.enumValue == item.enumValue }
            topAdapter.submitData(topList)
            inTypeList.firstOrNull { it.enumValue == item.enumValue }?.isSelect = false
            inTypeFragment.setData(inTypeList)
            outTypeList.firstOrNull { it.enumValue == item.enumValue }?.isSelect = false
            outTypeFragment.setData(outTypeList)
        } else {
            // Any existing selection, in either chip row, blocks a second one. The toast reports a
            // maximum of 1.
            val selectList = getSelectList()
            if (selectList.isNotEmpty()) {
                ToastUtil.show(getString(R.string.fxchat_mine_setting_select_number_max, "${1}"))
                return
            }
            item.isSelect = true
            topList.add(item)
            topAdapter.submitData(topList)
            inTypeList.firstOrNull { it.enumValue == item.enumValue }?.isSelect = true
            inTypeFragment.setData(inTypeList)
            outTypeList.firstOrNull { it.enumValue == item.enumValue }?.isSelect = true
            outTypeFragment.setData(outTypeList)
        }
        // The divider under the top row is shown only while it has a chip.
        binding.actionLayout.vLineTop.isVisible = topList.isNotEmpty()
    }

    /**
     * The custom chip only toggles here and stays in the list. Selecting it is refused while a top
     * item is selected.
     */
    private fun onClickSelectCustom(item: PersonalInfoEnumBean) {
        if (item.isSelect) {
            item.isSelect = false
            customList.firstOrNull { it.enumValue == item.enumValue }?.isSelect = false
            customAdapter.submitData(customList)
        } else {
            val selectList = getSelectList()
            if (selectList.isNotEmpty()) {
                ToastUtil.show(getString(R.string.fxchat_mine_setting_select_number_max, "${1}"))
                return
            }
            item.isSelect = true
            customList.firstOrNull { it.enumValue == item.enumValue }?.isSelect = true
            customAdapter.submitData(customList)
        }
    }

    /**
     * Deleting also clears the saved custom text, so the entry does not come back the next time
     * the screen opens.
     */
    private fun onClickDeleteCustom(item: PersonalInfoEnumBean) {
        customList.removeIf { it.enumValue == item.enumValue }
        customAdapter.submitData(customList)
        defineHelper.info.userOccupation = ""
        defineHelper.saveDefineInfo()
    }

    /**
     * Only one custom entry is allowed. A new entry starts unselected and is saved at once.
     */
    private fun onClickCustomFinish(value: String) {
        if (customList.isNotEmpty()) {
            ToastUtil.show(getString(R.string.fxchat_mine_setting_custom_number_max, "${1}"))
            return
        }
        val bean = PersonalInfoEnumBean(enumValue = value)
        customList.add(bean)
        customAdapter.submitData(customList)
        defineHelper.info.userOccupation = value
        defineHelper.saveDefineInfo()
    }

    /**
     * The empty state is shown only when both tabs come back empty.
     */
    override fun p2vGetDataSuccess(inTypeList: List<PersonalInfoEnumBean>, outTypeList: List<PersonalInfoEnumBean>) {
        if (inTypeList.isEmpty() && outTypeList.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
        // The prefilled pick gets the ids of its matching row, and that row is marked selected. If
        // both tabs contain the text, the ids from outTypeList win because they are copied last.
        if (topList.isNotEmpty()) {
            val bean = topList.first()
            inTypeList.firstOrNull { it.enumValue == bean.enumValue }?.run {
                bean.enumId = this.enumId
                bean.enumTypeId = this.enumTypeId
                bean.enumValueId = this.enumValueId
                this.isSelect = true
            }
            outTypeList.firstOrNull { it.enumValue == bean.enumValue }?.run {
                bean.enumId = this.enumId
                bean.enumTypeId = this.enumTypeId
                bean.enumValueId = this.enumValueId
                this.isSelect = true
            }
        }
        // Stored so that later toggles can update these same row objects.
        this.inTypeList = inTypeList
        this.outTypeList = outTypeList
        inTypeFragment.setData(inTypeList)
        outTypeFragment.setData(outTypeList)
    }

    override fun p2vGetDataFail(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }

    /**
     * The screen closes only after the presenter reports a successful update.
     */
    override fun p2vUpdateInfoSuccess() {
        finish()
    }
}

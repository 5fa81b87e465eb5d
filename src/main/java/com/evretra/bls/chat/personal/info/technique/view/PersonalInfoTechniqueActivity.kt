/*
 * Activity for choosing up to two trading styles from three sources: a server-loaded type list,
 * tags passed in through getIntent, and custom entries stored through PersonalInfoDefineHelper.
 * initHeader fills topList from the passed tags and customList from the stored custom entries, and
 * the presenter then delivers the server list to p2vGetDataSuccess, which copies ids onto matching
 * topList entries. Every select handler counts topList and customList together through
 * getSelectList to enforce the limit. Confirm sends the selection to the presenter, and
 * p2vUpdateInfoSuccess returns the selected names to the caller and closes the screen.
 */
package com.evretra.bls.chat.personal.info.technique.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityPersonalInfoMarketBinding
import com.evretra.bls.chat.personal.info.common.PersonalInfoDefineHelper
import com.evretra.bls.chat.personal.info.common.PersonalInfoTradeActionAdapter
import com.evretra.bls.chat.personal.info.common.PersonalInfoTradeTypeAdapter
import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoEnumBean
import com.evretra.bls.chat.personal.info.technique.contract.PersonalInfoTechniqueContract
import com.evretra.bls.chat.personal.info.technique.presenter.PersonalInfoTechniquePresenter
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

/**
 * 个人信息-交易策略
 */
class PersonalInfoTechniqueActivity() : BaseBindingActivity<ChatActivityPersonalInfoMarketBinding>(), PersonalInfoTechniqueContract.View {

    companion object {
        /**
         * Builds the launch intent; initHeader reads back "action_tag" as the currently chosen
         * styles and "action_data" as the user's stored custom styles.
         */
        fun getIntent(context: Context, techniqueList: List<String>, userTradingTechniqueList: List<String>): Intent {
            val intent = Intent(context, PersonalInfoTechniqueActivity::class.java)
            val bundle = Bundle()
            bundle.putStringArrayList("action_tag", ArrayList(techniqueList))
            bundle.putStringArrayList("action_data", ArrayList(userTradingTechniqueList))
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Created with this activity as its view, so the presenter's p2v callbacks below come back to
     * this instance.
     */
    private val iPresenter: PersonalInfoTechniquePresenter = PersonalInfoTechniquePresenter(this)

    private val typeAdapter: PersonalInfoTradeTypeAdapter = PersonalInfoTradeTypeAdapter()
    /**
     * Server-provided style list, replaced wholesale in p2vGetDataSuccess; it stays empty until
     * that callback, so type clicks before then find nothing.
     */
    private var typeList: List<PersonalInfoEnumBean> = emptyList()

    private val topAdapter: PersonalInfoTradeActionAdapter = PersonalInfoTradeActionAdapter()
    private val customAdapter: PersonalInfoTradeActionAdapter = PersonalInfoTradeActionAdapter()

    /**
     * Chosen non-custom styles shown in the top row; every entry is kept selected, and deselecting
     * one removes it.
     */
    private val topList: MutableList<PersonalInfoEnumBean> = mutableListOf()
    /**
     * Stored custom styles, selected or not; onClickCustomFinish caps it at two entries.
     */
    private val customList: MutableList<PersonalInfoEnumBean> = mutableListOf()

    private val defineHelper: PersonalInfoDefineHelper = PersonalInfoDefineHelper()

    override fun attachPresenter(): IBasePresenter? {
        return iPresenter
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityPersonalInfoMarketBinding {
        return ChatActivityPersonalInfoMarketBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fxchat_mine_my_personal_home_page_interest_info_trade_style))
            .setRightTxt1(getString(R.string.common_ok)) { onClickConfirm() }
            .create()

        // Retry shows the loading state again and repeats the same data request initView makes.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            iPresenter.v2pGetData()
        }

        binding.rvType.adapter = typeAdapter
        typeAdapter.setOnItemClickListener { position, _ ->
            typeList.getOrNull(position)?.let { onClickSelectTop(it) }
        }

        initHeader()

        iPresenter.v2pGetData()
    }

    /**
     * Selected top entries come first, then selected custom ones; the combined size is what the
     * two-item limit checks.
     */
    private fun getSelectList(): List<PersonalInfoEnumBean> {
        val selectList: MutableList<PersonalInfoEnumBean> = mutableListOf()
        selectList.addAll(topList.filter { it.isSelect })
        selectList.addAll(customList.filter { it.isSelect })
        return selectList
    }

    private fun onClickConfirm() {
        val selectList = getSelectList()
        // With nothing selected, confirm does nothing and the screen stays open.
        if (selectList.isEmpty()) {
            return
        }
        val techniqueValueIdList: MutableList<String> = mutableListOf()
        val techniqueStringList: MutableList<String> = mutableListOf()
        selectList.forEach {
            // Entries carrying both ids are sent as "typeId-valueId", for example type 3 and value
            // 7 become "3-7"; entries without them, such as custom text, go by name, and a null
            // name becomes an empty string.
            if (it.enumTypeId != null && it.enumValueId != null) {
                techniqueValueIdList.add("${it.enumTypeId}-${it.enumValueId}")
            } else {
                techniqueStringList.add(it.enumValue ?: "")
            }
        }
        iPresenter.v2pUpdateInfo(techniqueValueIdList.joinToString(","), techniqueStringList.joinToString(","))
    }

    private fun initHeader() {
        binding.actionLayout.llCustom.setOnClickListener {
            EditTextDialog(this, getString(R.string.fxchat_mine_setting_custom)) {
                onClickCustomFinish(it)
            }.show()
        }
        topAdapter.onClickItem = { position, _ ->
            topList.getOrNull(position.toInt())?.let { onClickSelectTop(it) }
        }
        // Deleting a top chip goes through the same toggle as tapping it; since top entries are
        // always selected, this removes the entry.
        topAdapter.onClickDelete = { position, _ ->
            topList.getOrNull(position.toInt())?.let { onClickSelectTop(it) }
        }
        customAdapter.onClickItem = { position, _ ->
            customList.getOrNull(position.toInt())?.let { onClickSelectCustom(it) }
        }
        customAdapter.onClickDelete = { position, _ ->
            customList.getOrNull(position.toInt())?.let { onClickDeleteCustom(it) }
        }
        binding.actionLayout.rvTop.layoutManager = createFlexboxLayoutManager()
        binding.actionLayout.rvTop.adapter = topAdapter
        binding.actionLayout.rvCustom.layoutManager = createFlexboxLayoutManager()
        binding.actionLayout.rvCustom.adapter = customAdapter

        // A passed tag goes to the top row only when it is not one of the stored custom styles;
        // tags that are custom styles are instead marked selected in customList below.
        val tagList = intent.getStringArrayListExtra("action_tag") ?: emptyList()
        val dataList = intent.getStringArrayListExtra("action_data") ?: emptyList()
        tagList.forEach {
            if (!dataList.contains(it)) {
                val data = PersonalInfoEnumBean(
                    enumValue = it,
                    isSelect = true
                )
                topList.add(data)
            }
        }
        topAdapter.submitData(topList)
        binding.actionLayout.vLineTop.isVisible = topList.isNotEmpty()

        // customList is filled only inside this callback, so it stays empty until defineHelper
        // delivers its info.
        defineHelper.getDefineInfo {
            if (defineHelper.info.userTradingTech.isNotEmpty()) {
                defineHelper.info.userTradingTech.forEach {
                    val data = PersonalInfoEnumBean(
                        enumValue = it,
                        isSelect = tagList.contains(it)
                    )
                    customList.add(data)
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
     * Also receives items from typeList through typeAdapter, so the same toggle keeps the type
     * list, the top row and its divider in step.
     */
    private fun onClickSelectTop(item: PersonalInfoEnumBean) {
        if (item.isSelect) {
            item.isSelect = false
            // Removal matches by name rather than by instance, so a top entry built from the
            // intent tags is removed when its server counterpart is tapped.
            topList.removeAll { it.enumValue == item.enumValue }
            topAdapter.submitData(topList)
            typeList.firstOrNull { it.enumValue == item.enumValue }?.isSelect = false
            typeAdapter.submitData(typeList)
        } else {
            // A size above 1 means two styles are already chosen, so a third is refused with a
            // toast; deselecting is never limited.
            if (getSelectList().size > 1) {
                ToastUtil.show(getString(R.string.fxchat_mine_setting_select_number_max, "2"))
                return
            }
            item.isSelect = true
            topList.add(item)
            topAdapter.submitData(topList)
            typeList.firstOrNull { it.enumValue == item.enumValue }?.isSelect = true
            typeAdapter.submitData(typeList)
        }
        binding.actionLayout.vLineTop.isVisible = topList.isNotEmpty()
    }

    /**
     * Only flips the selection flag; unlike the top row, a deselected custom entry stays in the
     * list so it can be chosen again.
     */
    private fun onClickSelectCustom(item: PersonalInfoEnumBean) {
        if (item.isSelect) {
            item.isSelect = false
            customList.firstOrNull { it.enumValue == item.enumValue }?.isSelect = false
            customAdapter.submitData(customList)
        } else {
            if (getSelectList().size > 1) {
                ToastUtil.show(getString(R.string.fxchat_mine_setting_select_number_max, "2"))
                return
            }
            item.isSelect = true
            customList.firstOrNull { it.enumValue == item.enumValue }?.isSelect = true
            customAdapter.submitData(customList)
        }
    }

    /**
     * Removes every entry with that name and saves the remaining names, so the deletion persists
     * beyond this screen even without confirming.
     */
    private fun onClickDeleteCustom(item: PersonalInfoEnumBean) {
        customList.removeAll { it.enumValue == item.enumValue }
        customAdapter.submitData(customList)
        defineHelper.info.userTradingTech = customList.map { it.enumValue ?: "" }
        defineHelper.saveDefineInfo()
    }

    private fun onClickCustomFinish(value: String) {
        // Caps stored custom styles at two: with two present, a third is refused whether or not
        // any are selected.
        if (customList.size > 1) {
            ToastUtil.show(getString(R.string.fxchat_mine_setting_custom_number_max, "2"))
            return
        }
        // A new custom entry starts unselected, so adding it never breaks the two-selection limit.
        val data = PersonalInfoEnumBean(
            enumValue = value,
            isSelect = false
        )
        customList.add(data)
        customAdapter.submitData(customList)
        // Saves the full name list at once; entries with a null name are stored as empty strings.
        defineHelper.info.userTradingTech = customList.map { it.enumValue ?: "" }
        defineHelper.saveDefineInfo()
    }

    override fun p2vGetDataSuccess(list: List<PersonalInfoEnumBean>) {
        typeList = list
        if (typeList.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()

            // Matches by name: for each server item that has a top entry, the ids are copied onto
            // the top entry so confirm can send it as an id pair, and the server item is marked
            // selected in the type list.
            list.forEach { result ->
                topList.firstOrNull { it.enumValue == result.enumValue }?.let {
                    it.enumId = result.enumId
                    it.enumTypeId = result.enumTypeId
                    it.enumValueId = result.enumValueId
                    result.isSelect = true
                }
            }

            typeAdapter.submitData(list)
        }
    }

    override fun p2vGetDataFail(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }

    override fun p2vUpdateInfoSuccess() {
        val intent = Intent()
        // Returns the selected names, top entries first, under "action_data", the same key
        // getIntent uses for the custom list.
        val resultList = getSelectList().map { it.enumValue ?: "" }
        intent.putExtra("action_data", ArrayList(resultList))
        setResult(RESULT_OK, intent)
        finish()
    }
}

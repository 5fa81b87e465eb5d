/*
 * Shows one list of PersonalInfoEnumBean and passes a tapped item to whatever was set in
 * onClickItem. Callers fill it through setData, which keeps items and the adapter in step. Clicks
 * look up the tapped item by its position in items. It attaches no presenter, so all of its data
 * comes from outside.
 */
package com.evretra.bls.chat.personal.info.occupation.view

import com.evretra.bls.chat.databinding.ChatFragmentPersonalInfoTradeTypeBinding
import com.evretra.bls.chat.personal.info.common.PersonalInfoTradeTypeAdapter
import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoEnumBean
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter

class PersonalInfoOccupationTypeFragment : BaseLazyBindingFragment<ChatFragmentPersonalInfoTradeTypeBinding>() {

    var onClickItem: ((PersonalInfoEnumBean) -> Unit)? = null

    private val adapter = PersonalInfoTradeTypeAdapter()

    var items = listOf<PersonalInfoEnumBean>()

    override fun initView() {
        binding.slType.showContent()
        // Pull-to-refresh is off because new data arrives only through setData.
        binding.srlType.setEnableRefresh(false)
        binding.rvType.adapter = adapter
        adapter.setOnItemClickListener { i, _ ->
            items.getOrNull(i)?.let {
                onClickItem?.invoke(it)
            }
        }
    }

    fun setData(list: List<PersonalInfoEnumBean>) {
        items = list
        adapter.submitData(list)
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }
}

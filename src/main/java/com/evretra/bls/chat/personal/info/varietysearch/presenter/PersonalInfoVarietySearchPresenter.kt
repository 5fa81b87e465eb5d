/*
 * Forwards the view's keyword to its model and, on success, groups the results by the leading
 * letter of each type name. Items whose name starts with a letter get an uppercase pinYin key and
 * are sorted by it; all other items get "#" and follow in arrival order. On failure the presenter
 * shows the message and then reports the error kind.
 */
package com.evretra.bls.chat.personal.info.varietysearch.presenter

import com.evretra.bls.chat.personal.info.varietysearch.contract.PersonalInfoVarietySearchContract
import com.evretra.bls.chat.personal.info.varietysearch.model.PersonalInfoVarietySearchBean
import com.evretra.bls.chat.personal.info.varietysearch.model.PersonalInfoVarietySearchModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.utils.ToPinYinUtils

class PersonalInfoVarietySearchPresenter(view: PersonalInfoVarietySearchContract.View) :
    ImpBasePresenter2<PersonalInfoVarietySearchContract.View>(view),
    PersonalInfoVarietySearchContract.Presenter {
    private val iModel: PersonalInfoVarietySearchContract.Model
    /**
     * Lists both cases, so a lowercase leading letter still counts as a letter before it is
     * uppercased.
     */
    private val azLetters:String = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

    init {
        // The model is built with this presenter as its callback target, so its replies come back
        // to the m2p methods.
        iModel = PersonalInfoVarietySearchModel(this)
    }

    /**
     * 品种/领域搜索网络请求
     * */
    override fun v2pGetSearchData(keyword: String) {
        iModel.p2mGetSearchData(keyword)
    }

    /**
     * 品种/领域名称按拼音首字母排序，首字母不是英文字母的项标为#并排在列表末尾
     * */
    override fun m2pGetSearchDataSuccess(list: List<PersonalInfoVarietySearchBean>) {
            if(list.isEmpty()){
                getView()?.p2vGetSearchDataSuccess(list)
            }else{
                val startShaped = mutableListOf<PersonalInfoVarietySearchBean>()
                val endShaped = mutableListOf<PersonalInfoVarietySearchBean>()//特殊符号位于列表末尾集合
                list.forEach {
                    val typeName = it.typeName?: ""
                    val temp:String = ToPinYinUtils.getLeadingLetter(typeName)//字符串截取中文首字母
                    if(azLetters.contains(temp)){
                        it.pinYin = temp.uppercase()
                        startShaped.add(it)
                    }else{
                        it.pinYin = "#"
                        endShaped.add(it)
                    }
                }
                // sortedBy is stable, so items with the same letter keep their order; for example,
                // names led by B, a symbol and A come out as A, B, #.
                val pinYinTemp = startShaped.sortedBy { it.pinYin }.toMutableList()

                pinYinTemp.addAll(endShaped)
                getView()?.p2vGetSearchDataSuccess(pinYinTemp)
            }
    }


    override fun m2pGetSearchDataFail(isServerError: Boolean, message: String) {
        // The message is shown before the failure callback runs.
        getView()?.p2vShowMessage(message)
        getView()?.p2vGetSearchDataFail(isServerError)
    }

}

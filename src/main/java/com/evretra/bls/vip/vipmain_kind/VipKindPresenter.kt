/*
 * Forwards category requests to VipKindModel and turns its results into view states. An empty
 * result, a VIP limit or a failure maps straight to a view call. A body identical to the last
 * accepted one only shows content, so child pages are not built again.
 */
package com.evretra.bls.vip.vipmain_kind

import android.text.TextUtils
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.R
import com.evretra.bls.vip.vipmain.entity.ReferIdBean
import com.galvenia.common.utils.BLCollectionUtils

class VipKindPresenter(private val view:VipKindContract.View) : ImpBasePresenter(view), VipKindContract.Presenter {



    private val model = VipKindModel(this)

    /*** 上次返回的数据 ***/
    private var returnMsg: String? = null


    /***  分类列表 ***/


    override fun v2pRequestCategory() {
        model.p2mQueryCategory()
    }

    override fun v2pConvertCategory(categoryList: MutableList<ReferIdBean>) {
        val tabList = arrayListOf<String>()
        tabList.add(view.p2vGetContext().getString(R.string.vip_metal))
        tabList.add(view.p2vGetContext().getString(R.string.vip_oil))

        // Tabs are metal and oil, then one per currency of category 0. A null currency list leaves
        // just those two tabs.
        if (BLCollectionUtils.isNotEmpty(categoryList)){
            categoryList[0].list?.forEach {map->
                tabList.add(map.currency)
            }
        }
        view.p2vShowCategoryTab(tabList)
    }

    override fun m2pGeCategorySuccess(referIdBeans: List<ReferIdBean>,bodyMessage:String?) {
        // Results that arrive after the view detaches are dropped.
        if (!isAttach()) return


        if(TextUtils.equals(returnMsg,bodyMessage)) {
          view.p2vShowContent() //数据未变化，直接显示内容
            return
        }else{ returnMsg=bodyMessage }

        if (referIdBeans.size < 2){
            // Clearing the cached body means an identical later response is checked again and
            // shows empty, rather than being taken as unchanged content.
            returnMsg = null
            view.p2vShowEmpty()
            return
        }

        view.p2vShowFragment(referIdBeans)
    }






    override fun m2pVipLimit() {
        view.p2vShowVipLimit()
    }


    override fun p2mGetCategoryFailure(isServerError: Boolean, strErrMsg: String?) {
        view.p2vShowError(isServerError)
    }
}

/*
 * Fetches the category list through VipApi and routes the outcome to the presenter. A success
 * subCode leads to parsing, local saving and m2pGeCategorySuccess. The VIP-limit code, whether it
 * arrives as a subCode or as an error code, leads to m2pVipLimit. Anything else becomes
 * p2mGetCategoryFailure.
 */
package com.evretra.bls.vip.vipmain_kind

import android.text.TextUtils
import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.bls.vip.utils.VipSpUtils
import com.evretra.bls.vip.vipmain.entity.CategoryBean
import com.evretra.bls.vip.vipmain.entity.ReferIdBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class VipKindModel(private val presenter: VipKindContract.Presenter) : VipKindContract.Model {


    override fun p2mQueryCategory() {
        VipApi.getCategoryList(object:CallBack{
            override fun onSuccess(returnModel: ReturnModel?) {
                // 1000000: 成功, 1000007: VIP 权限受限
                if(TextUtils.equals(returnModel?.subCode, "1000000")) {

                    val categoryBean: CategoryBean =
                        BLJsonUtils.fromJson(returnModel?.bodyMessage ?:"",CategoryBean::class.java)
                    val categoryList: List<ReferIdBean> = categoryBean.categoryList

                    // The form model and the category list are saved as JSON before the presenter
                    // is told, so stored data is current when the view reacts.
                    VipSpUtils.saveForm(BLJsonUtils.toJson(categoryBean.formModel))
                    VipSpUtils.saveCategory(BLJsonUtils.toJson(categoryList))

                    // The raw body is passed along so the presenter can tell whether the response
                    // changed since last time.
                    presenter.m2pGeCategorySuccess(categoryList,returnModel?.bodyMessage)
                } else if(TextUtils.equals(returnModel?.subCode, "1000007")) {
                    presenter.m2pVipLimit()
                } else {
                    // Any other subCode counts as a server-side failure and passes the server
                    // message along.
                    presenter.p2mGetCategoryFailure(true, returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                if (errCode == "1000007".toInt()){
                    presenter.m2pVipLimit()
                } else {
                    presenter.p2mGetCategoryFailure(isServerError, strErrMsg)
                }
            }

            override fun onCompleted() {
            }
        })

    }



}

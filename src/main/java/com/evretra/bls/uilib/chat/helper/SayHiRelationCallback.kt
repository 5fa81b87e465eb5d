/*
 * On a successful sub-code, reads the integer "status" from the JSON body and stores it as the
 * say-hi relation for friendId; errors are ignored.
 */
package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.chat.db.dao.FXSayHiRelationDao
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import org.json.JSONObject

class SayHiRelationCallback(private val friendId: Int) : SimpleCallBack() {
    override fun onSuccess(returnModel: ReturnModel?) {
        if (returnModel.isSubCodeSuccess()) {
            // A null body gives a null status and nothing is stored; a body without "status" makes
            // getInt throw JSONException.
            val status = returnModel?.bodyMessage?.let {
                JSONObject(it).getInt("status")
            }

            status?.let {
                FXSayHiRelationDao.updateSayHiRelation(friendId, it)
            }
        }
    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
    }
}

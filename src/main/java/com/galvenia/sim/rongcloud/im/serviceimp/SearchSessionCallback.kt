/*
 * Converts message search results into index records tagged with the search keyword and passes
 * them to the caller.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMsgIndexRecord
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import io.rong.imlib.model.Message

internal class SearchSessionCallback(
    private val callback: SIMCallBack<List<SIMMsgIndexRecord>>,
    private val keyword: String
) : RCResultCallback<List<Message>?, List<SIMMsgIndexRecord>>(callback) {
    override fun onSuccess(
        result: List<Message>?,
        resultCallback: SIMCallBack<List<SIMMsgIndexRecord>>?
    ) {
        // A null result is passed on as a null success, which is why the callback is cast to
        // accept a nullable list.
        @Suppress("UNCHECKED_CAST")
        (resultCallback as SIMCallBack<List<SIMMsgIndexRecord>?>?)?.onSuccess(result?.map { TypeCovertUtils.to(keyword, it) })
    }

}

/*
 * Stores the AI detail view mode in the sp_name_set preferences file, accepting only 0 or 1, and
 * reads back 1 when nothing is stored.
 */
package com.evretra.bls.uilib.module.ai

import com.galvenia.common.sp.BLSpUtils

object AiSignalUtils {

    private const val SP_NAME_SET = "sp_name_set"
    private const val AI_DETAIL_VIEW_MODE = "AI_DETAIL_VIEW_MODE"
    fun saveAIDetailViewMode(viewMode: Int) {
        if (viewMode !in arrayOf(0, 1)) return
        BLSpUtils.getInstance().putInt(SP_NAME_SET, AI_DETAIL_VIEW_MODE, viewMode)
    }

    fun getAIDetailViewMode(): Int {//默认是1
        return BLSpUtils.getInstance().getInt(SP_NAME_SET, AI_DETAIL_VIEW_MODE, 1)
    }
}

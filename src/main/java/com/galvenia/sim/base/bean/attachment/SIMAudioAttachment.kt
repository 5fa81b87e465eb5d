package com.galvenia.sim.base.bean.attachment

/**
 * 语音附件
 */
class SIMAudioAttachment : SIMFileAttachment() {

    /**
     * 音频时长
     */
    var duration : Long = 0


}

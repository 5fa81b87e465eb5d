package com.galvenia.sim.base.bean

/**
 * Class for transfer file upload-download progress .
 */
data class SIMAttachmentProgress(
    var message: SIMMessage,
    var process: Int,
)

/*
 * Event pairing an AiSignalPushBean with a notify flag defaulting to false.
 */
package com.evretra.bls.uilib.utils.push.event

import com.evretra.bls.uilib.entity.vip.AiSignalPushBean

class AiSignalChangeEvent(
    val bean: AiSignalPushBean,
    val notify: Boolean = false
) {
}

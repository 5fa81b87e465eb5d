/*
 * Holds one process-wide, mutable setting object that stays null until some caller assigns it.
 */
package com.evretra.bls.uilib.niu.helper

import com.evretra.bls.uilib.niu.bean.NiuSettingInfoBean

object NiuUserSettingHelper {
    var settingInfo : NiuSettingInfoBean ?= null
}

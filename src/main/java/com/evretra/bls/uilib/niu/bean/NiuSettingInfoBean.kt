/*
 * Carries two optional flags for showing Niu and showing nationality.
 */
package com.evretra.bls.uilib.niu.bean

data class NiuSettingInfoBean(
        val showNiu: Boolean?,
        val showNationality: Boolean?
)

/*
 * Holds the newcomer-notice URL, built from Host.fxGroupHost rather than the constructor's
 * hostBase.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi

class DefaultGroupNoticeApi (hostBase: EnvHostBase): BaseApi(hostBase) {
    val getToNewcomer = Host.fxGroupHost + "/api/notice/getToNewcomer"
}

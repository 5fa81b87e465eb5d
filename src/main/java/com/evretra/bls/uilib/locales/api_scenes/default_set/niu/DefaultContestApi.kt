/*
 * Builds contest endpoint URLs by appending fixed paths to the contest host from the injected
 * EnvHostBase. The host is read once at construction, so a changed host needs a new instance.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set.niu

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase

class DefaultContestApi(host: EnvHostBase) : BaseApi(host) {

    /**
     * 获取牛牛比赛首页当前的赛事
     */
    val getCurrentContestHomepage = host.fxContestHost + "/contest/homepage/get"

    /**
     * 获取牛牛比赛赛事列表
     */
    val getContestingList = host.fxContestHost + "/contest/account/contesting/list"
}

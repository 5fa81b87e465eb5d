/*
 * Holds the broker SDK state endpoint as a path appended to the inherited brokerPath.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi

/**
 * 券商sdk的API
 */
class DefaultBrokerSdkApi(hostBase: EnvHostBase) : BaseApi(hostBase) {
    val getState = brokerPath + "/api/sdk/state"
}

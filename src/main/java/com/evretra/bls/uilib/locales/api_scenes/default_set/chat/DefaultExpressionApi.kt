/*
 * Builds two expression endpoint URLs once at construction from the given host's fxChatHost.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set.chat

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase

/**
 * Emoji 表情
 */
class DefaultExpressionApi(host: EnvHostBase) : BaseApi(host) {

    /**
     * Both paths sit under /api/Expression/ and keep their capitalised casing.
     */
    val getAllExpressionByUserId: String = host.fxChatHost + "/api/Expression/GetAllExpressionByUserId"

    val addUserDefinedExpression: String = host.fxChatHost + "/api/Expression/AddUserDefinedExpression"

}

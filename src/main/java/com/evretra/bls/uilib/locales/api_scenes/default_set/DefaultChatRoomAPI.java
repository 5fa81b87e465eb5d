/*
 * Holds fixed URLs for chat room history, chat addresses, message checks, expressions and posting
 * messages. Each one is mediaPath plus an /api path and is set once the base constructor has
 * filled mediaPath.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

public class DefaultChatRoomAPI extends BaseApi {
    /**
     * 删除历史消息
     */
    public String deleteHistoryMessage = mediaPath + "/api/deleteHistoryMessage";
    /**
     * 获取聊天室地址
     */
    public String getChatAddress = mediaPath + "/api/getChatAddress";
    /**
     * 获取用户最后登录的chatCode
     */
    public String getChatList = mediaPath + "/api/getChatList";
    /**
     * 获取历史聊天室信息列表
     */
    public String getHistoryMessage = mediaPath + "/api/getHistoryMessage";
    /**
     * 聊天室信息校验
     */
    public String postCheckMessage = mediaPath + "/api/postCheckMessage";
    /**
     * 获取表情包
     */
    public String getChatExpression = mediaPath + "/api/getChatExpression";
    /**
     * 新建聊天室信息
     */
    public String postMessage = mediaPath + "/api/postMessage";


    /**
     * Only forwards the host; mediaPath is ready before the fields above are built.
     */
    public DefaultChatRoomAPI(EnvHostBase envHostBase) {
        super(envHostBase);
    }
}

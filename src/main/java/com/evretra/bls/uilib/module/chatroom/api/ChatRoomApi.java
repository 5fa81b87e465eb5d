/*
 * Static wrappers for chat-room endpoints. Each builds an HttpRequestParam from a URL in
 * CurLocales' ChatRoomAPI group, adds query parameters or a body, and hands it to
 * RequestUtil.httpRequest, which reports to the given CallBack. Requests built with mode 2 carry
 * only query parameters here, while those built with mode 1 carry a body.
 */
package com.evretra.bls.uilib.module.chatroom.api;

import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.commonlib.net.CallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomApi {

    /**
     * This fetch and the room list below send no parameters, only the endpoint URL.
     */
    public static void getChatExpression(CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.ChatRoomAPI.getChatExpression,
                2);
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void getChatroomList(CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.ChatRoomAPI.getChatList,
                2);
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    /**
     * Sends userId, message and type as one JSON object body serialized from a map. The reply goes
     * straight to callBack with no local check.
     */
    public static void postCheckMessage(String message, int userId, int type, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.ChatRoomAPI.postCheckMessage,
                1);
        Map<String, Object> param = new HashMap<>(2);
        param.put("userId", userId);
        param.put("message", message);
        param.put("type", type);
        paramEntity.addBody(BLJsonUtils.toJson(param));
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    /**
     * timestamp is sent as its decimal string and roomId is passed through unchanged, so a null
     * roomId reaches addQuery as is.
     */
    public static void getHistoryMessage(long timestamp, String roomId, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.ChatRoomAPI.getHistoryMessage,
                2);
        paramEntity.addQuery("timestamp", String.valueOf(timestamp));
        paramEntity.addQuery("roomId", roomId);
        //每次拉取消息数为50
        paramEntity.addQuery("count", "50");
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    /**
     * The message string becomes the body exactly as given, so the caller must already have
     * serialized it in the form the endpoint expects.
     */
    public static void postMessage(String message, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.ChatRoomAPI.postMessage,
                1);
        paramEntity.addBody(message);
        RequestUtil.httpRequest(paramEntity, callBack);
    }
}

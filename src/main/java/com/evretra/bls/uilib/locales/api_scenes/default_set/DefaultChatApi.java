package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

/**
 * These endpoints use the separate chat, group, notification, ranking and friend hosts on Host,
 * not the MasterHost service paths. They are read once, after the BaseApi constructor has assigned
 * Host. A host field left null produces URLs starting with "null".
 */
public class DefaultChatApi extends BaseApi {
    /**
     * 游客登录加入聊天室
     */
    public String visitorLogin = Host.fxChatHost + "/api/fb/UserLogin/visitorLogin";
    /**
     * 获取用户信息
     */
    public String getUserInfoByUid = Host.fxChatHost + "/api/fb/UserLogin/getUserInfoByUid";
    /**
     * 根据用户登录后请求权限
     */
    public String queryChatRoomList = Host.fxGroupHost + "/api/chatRoom/queryChatRoomList";
    /**
     * 查询聊天室信息
     */
    public String queryChatRoomInfo = Host.fxGroupHost + "/api/chatRoom/queryChatRoomInfo";
    /**
     * 聊天室翻译
     */
    public String chatRoomTranslate = Host.fxGroupHost + "/api/translate/translate";
    /**
     * 撤回消息
     */
    public String recallMsgNotify = Host.fxNotificationHost + "/api/message/recallMsgNotify";

    // community chat
    /**
     * 聊天室视频
     */
    public String queryVideoRoomInfo = Host.fxGroupHost + "/api/group/queryVideoRoomInfo";
    /**
     * 视频互动人数验证
     */
    public String verifyGroupVideoMemberCount = Host.fxGroupHost + "/api/group/verifyGroupVideoMemberCount";
    /**
     * 群禁言信息
     */
    public String getMuteInfo = Host.fxGroupHost + "/api/offchat/getMuteInfo";
    /**
     * 牛人榜
     */
    public String getGroupTopRankList = Host.fxNiuHost + "/rank/getGroupTopRankList";
    /**
     * Reading and saving group authentication both go to the group host. The QR code lookup goes
     * to the chat host.
     */
    public String getGroupAuthentication = Host.fxGroupHost + "/api/authentication/getGroupAuthentication";
    public String saveGroupAuthentication = Host.fxGroupHost + "/api/authentication/saveGroupAuthentication";
    public String getQRCodeInfo = Host.fxChatHost + "/api/QRCodeInfo/GetQRCodeInfo";
    /**
     * 获取我的客服
     */
    public String getCustomService = Host.fxChatHost + "/api/RecommendApi/GetRecommendAdminUser";
    /**
     * 删除我的好友或客服
     */
    public String deleteRecFriend = Host.fxChatHost + "/api/RecommendApi/DelRecommendUser";
    /**
     * 获取好友验证方式
     */
    public String getAddFriendSetting = Host.fxChatHost + "/api/UserInfo/GetAddFriendSetting";
    /**
     * 申请添加好友提交
     */
    public String sendAddFriendNotice = Host.fxFriendService + "/api/userFriend/sendAddFriendNotice";

    /**
     * Both recommendation lists come from the chat host's RecommendApi, like the customer-service
     * and delete-friend endpoints above.
     */
    public String getRecommendUserList = Host.fxChatHost + "/api/RecommendApi/getRecommendUserList";
    public String getRecommendGroupList = Host.fxChatHost + "/api/RecommendApi/getRecommendGroupList";


    /**
     * All URLs are fixed at construction, so switching environment requires a new instance.
     */
    public DefaultChatApi(EnvHostBase envHostBase) {
        super(envHostBase);
    }
}

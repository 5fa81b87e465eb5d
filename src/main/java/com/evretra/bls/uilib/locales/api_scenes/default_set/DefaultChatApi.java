/*
 * Collects endpoint URLs for chat login, chat rooms, groups, friends, collections, profiles and
 * interests. Each URL is built directly from a host field on Host rather than from the service
 * prefixes the base class prepares. Five hosts are used: fxChatHost, fxGroupHost,
 * fxNotificationHost, fxNiuHost and fxFriendService, so moving a feature to another server means
 * changing the host in its initializer. All values are computed once, in field initializers that
 * run after the base constructor has stored Host.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

/**
 * Inherits the service prefixes but reads none of them; only Host is used.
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
     * The read and save endpoints for group authentication share the group host and the
     * /api/authentication folder.
     */
    public String getGroupAuthentication = Host.fxGroupHost + "/api/authentication/getGroupAuthentication";
    public String saveGroupAuthentication = Host.fxGroupHost + "/api/authentication/saveGroupAuthentication";
    /**
     * The QR code paths use capitalized segments, unlike most of the other chat paths, so copy
     * their casing exactly when adding a neighbor.
     */
    public String getQRCodeInfo = Host.fxChatHost + "/api/QRCodeInfo/GetQRCodeInfo";
    // 创建二维码 (path assumed, beside GetQRCodeInfo)
    public String createQRCode = Host.fxChatHost + "/api/QRCodeInfo/CreateQRCode";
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
     * Recommended users and groups come from the RecommendApi folder on the chat host, the same
     * folder as getCustomService and deleteRecFriend above.
     */
    public String getRecommendUserList = Host.fxChatHost + "/api/RecommendApi/getRecommendUserList";
    public String getRecommendGroupList = Host.fxChatHost + "/api/RecommendApi/getRecommendGroupList";


    /**
     * 同意好友申请（添加好友）
     */
    public String addFriend = Host.fxFriendService + "/api/userFriend/addFriend";
    /**
     * 修改好友备注
     */
    public String updateFriendNoteName = Host.fxFriendService + "/api/userFriend/updateFriendNoteName";
    /**
     * 搜索用户
     */
    public String searchUser = Host.fxChatHost + "/api/UserInfo/searchUser";
    /**
     * 根据群ID获取群详情 / 申请加入群组
     */
    public String groupDetailById = Host.fxGroupHost + "/api/group/groupDetailById";
    /**
     * The join request goes to the same /api/group folder as groupDetailById.
     */
    public String sendGroupApplyMessage = Host.fxGroupHost + "/api/group/sendGroupApplyMessage";
    /**
     * 收藏列表 / 删除收藏 / 批量删除收藏
     */
    public String getCollectionList = Host.fxChatHost + "/api/collection/getCollectionList";
    /**
     * Single delete and batch delete differ only in the last path segment; both sit under
     * /api/collection on the chat host.
     */
    public String delCollection = Host.fxChatHost + "/api/collection/delCollection";
    public String batchDelCollection = Host.fxChatHost + "/api/collection/batchDelCollection";

    /**
     * 个人主页/个人资料 (paths named after the fields)
     */
    public String getUserInfoByUserId = Host.fxChatHost + "/api/UserInfo/getUserInfoByUserId";
    /**
     * getUserInfoByUserId, just above, is a different endpoint from getUserInfoByUid near the top,
     * which sits under UserLogin. Profile writes here go to the same UserInfo folder as the reads.
     */
    public String updateUserCenter = Host.fxChatHost + "/api/UserInfo/updateUserCenter";
    public String getDefaultHead = Host.fxChatHost + "/api/UserInfo/getDefaultHead";
    public String getUserSelfDefineInfo = Host.fxChatHost + "/api/UserInfo/getUserSelfDefineInfo";
    public String saveUserSelfDefineInfo = Host.fxChatHost + "/api/UserInfo/saveUserSelfDefineInfo";
    public String getDataCollectionTypeList = Host.fxChatHost + "/api/UserInfo/getDataCollectionTypeList";
    public String getAllProfessionType = Host.fxChatHost + "/api/UserInfo/getAllProfessionType";
    /**
     * These area lookups use the chat host's /api/Area folder. They are separate from the
     * universal-service area endpoints in DefaultBasicAPI, such as getProvincesByCode.
     */
    public String getIPLocationAreaList = Host.fxChatHost + "/api/Area/getIPLocationAreaList";
    public String getProvinceByCode = Host.fxChatHost + "/api/Area/getProvinceByCode";
    public String getCityByCode = Host.fxChatHost + "/api/Area/getCityByCode";
    /**
     * The interest, market category and stock search endpoints share /api/Interest on the chat
     * host.
     */
    public String getMyInterest = Host.fxChatHost + "/api/Interest/getMyInterest";
    public String getInterestList = Host.fxChatHost + "/api/Interest/getInterestList";
    public String addMyInterest = Host.fxChatHost + "/api/Interest/addMyInterest";
    public String getGlobalListById = Host.fxChatHost + "/api/Interest/getGlobalListById";
    public String getMarketCategory = Host.fxChatHost + "/api/Interest/getMarketCategory";
    public String searchStocks = Host.fxChatHost + "/api/Interest/searchStocks";
    public String getTradeTypeBySearch = Host.fxChatHost + "/api/Interest/getTradeTypeBySearch";
    /**
     * These two go back to the friend service host, like addFriend and updateFriendNoteName, not
     * to the chat host.
     */
    public String deleteSayHiFriend = Host.fxFriendService + "/api/userFriend/deleteSayHiFriend";
    public String addFriendToBlack = Host.fxFriendService + "/api/userFriend/addFriendToBlack";

    /**
     * Only stores the host; the field initializers then build every URL above from it.
     */
    public DefaultChatApi(EnvHostBase envHostBase) {
        super(envHostBase);
    }
}

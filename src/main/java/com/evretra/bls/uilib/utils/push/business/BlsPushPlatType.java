package com.evretra.bls.uilib.utils.push.business;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BlsPushPlatType {

    int ACCOUNT_REMOVED = 15;//账号下线或被删除
    int CHAT = 100_000;//聊天
    int EXPERT_REPLY = 27;//高手回复
    int PUSH_TYPE_EXTERNAL_JUMP = 26;//（外部跳转）
    int PLOY_V2_SUBSCRIBED = 24;    //  推送策略信号（点击进入推送详情页）
    int OFFER = 4;//热点报价   消息实体
    int REPORT = 11;//报告提醒 消息实体
    int FOCUS = 16;//关注 消息实体
    int SYSTEM = 0;//系统  消息实体
    int OFFICIAL = 1;//官方
    int COMMENT = 2;//评论  消息实体
    int NEWS = 3;//新闻  消息实体
    int CERTIFICATION = 101;// 认证专用通知
    int MARKETNEWS = 10;//新闻快讯 消息实体
    int NEWS_ANAYLYSE = 17;//财经分析 消息实体
    int VIP_INVITE_SUCCESS = 20;//vip邀请有礼
    int ACTIVITY_OPERATION = 21;//运营推送
    int TAB_CONFIG_CHANGE = 22;//TAB配置变更
    int PLOY_V2_SUBSCRIBE = 25;//订阅或者取消订阅策略通知（多端同步）
    int BANNED = 1002;//用户被封禁
    int UNDEFINE = -1;//未定义

    int VIDEO = 5;//视频资讯
    int RADIO = 6;//电台
    int INVITE = 13;//VIP邀请 消息实体
    int PLOY_V2_ALL = 23;   // 推送策略信号（全部信号推送不能点击）
    int OFFLINE = 8;//账号下线  消息实体
    int VIPSTATUS = 9;//会员状态改变   消息实体
    int PLOY = 14;//策略推送  消息实体
    int PLOY_ASK = 12;//策略问答 消息实体
    int CUSTOM = 7;//自定义消息
    int VIP_PAY_FAIL = 30;//vip支付失败
}

package com.evretra.bls.uilib.locales;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops this annotation after compilation, so it cannot be read at runtime. The
 * ints are compile-time constants copied into callers, so changing a value needs every user
 * recompiled.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ServiceId {

    /**
     * 后台请求服务器
     */
    int HOST = 90;

    /**
     * h5 服务器
     */
    int H5HOST = 91;

    /**
     * 图片服务器
     */
    @Deprecated
    int IMAGE_HOST = 8;

    /**
     * 新闻 zmq
     */
    int NEWSZMQ = 93;

    /**
     * 新闻 zmq（pro）
     */
    int NEWSZMQPRO = 94;

    /**
     * zmq（pro）
     */
    int PROZMQ = 96;

    /**
     * 行情 zmq
     */
    int MARKETZMQ = 152;

    /**
     * 行情 zmq（pro）
     */
    int MARKETZMQPRO = 153;

    /**
     * CT4交易
     */
    int CT4_TRADE_HOST = 154;

    /**
     * CT4推送
     */
    int CT4_PUSH_HOST = 155;

    /**
     * 账户订单 zmq
     */
    int ACCOUNT_ORDER_ZMQ_HOST = 158;

    /**
     * 行情分析
     */
    int QUOTE_ANALYSIS_HOST = 156;

    /**
     * 推送
     */
    int PUSH_HOST = 135;

    /**
     * 推送（websocket）
     */
    int PUSH_WS_HOST = 136;

    /**
     * 滑块服务器
     */
    int SLIDER_HOST = 138;

    /**
     * 会话管道
     */
    int FX_CHAT = 139;

    /**
     * 好友服务
     */
    int FX_FRIEND_SERVICE = 140;

    /**
     * 群组服务
     */
    int FX_CHAT_GROUP = 141;

    /**
     * 通知
     */
    int FX_CHAT_NOTIFICATION = 142;

    int FX_NIU_HOST = 143;

    int FX_NIU_H5_HOST = 146;

    /**
     * 分析
     */
    int ANALYSIS = 129;

    /**
     * 订单 zmq
     */
    int ORDERZMQ = 120;

    /**
     * 下载
     */
    int IMAGE_DOWN_LOAD = 22;

    /**
     * S3 上传
     */
    int S3_UPLOAD = 106;

    /**
     * S3 下载
     */
    int S3_DOWNLOAD = 107;
}

package com.galvenia.any.constant;

public class STLAnySDKConstant {

    // 产品唯一标识
    public static class ProductId {
        /**
         * The ids are not in order and have gaps, so match each one by its value and never reuse a
         * number.
         */
        public static final int HUI_LIAO = 1;

        public static final int HUI_HU = 9;
        public static final int HUI_CHA_CHA = 10;
        public static final int HUI_KAO = 13;
        public static final int FAZZACO = 15;

        public static final int CLOUD_TRADER_4 = 44;

        public static final int BROKERS_SHOW = 25;
        public static final int FAST_BULL = 26;
        public static final int FX110 = 28;

        public static final int BEE_MARKETS = 45;

        public static final int FBCJ = 37;
    }

    // 支持的平台类型
    public static class SDK {
        // Twitter分享
        public static final int twitter = 1;
        // Line 分享
        public static final int line = 2;
        // FaceBook 分享 或者 登录
        public static final int facebook = 3;
        //Facebook Messenger 分享
        public static final int messenger = 4;
        // linkedIn 分享
        public static final int linkedIn = 5;
        // whatsApp 分享
        public static final int whatsApp = 6;
        //微信 分享
        public static final int weChat = 7;
        // 微信 朋友圈 分享
        public static final int weChatMoments = 8;

        //google 登录
        public static final int google = 9;

        public static final int android = 10;

        // telegram 分享
        public static final int telegram = 11;
        // Zalo 分享
        public static final int zalo = 12;
        //fastbull 分享
        public static final int fastbull = 13;
        //抖音 分享
        public static final int douyin = 14;
        //QQ 分享
        public static final int qq = 15;
    }

    // 分享类型
    public static class ShareType {
        // 文本分享
        public static final int SHARE_TEXT = 1;
        // 图片分享
        public static final int SHARE_IMAGE = 2;
        // 网页分享
        public static final int SHARE_WEBPAGE = 4;
        // 音频分享
        public static final int SHARE_MUSIC = 5;
        // 视频分享
        public static final int SHARE_VIDEO = 6;
    }

    /**
     * Share, login and logout results share one numbering from 1 to 8, so a single result code
     * tells which flow and outcome it came from.
     */
    public static final int SHARE_SUCCESS = 1;//分享成功
    public static final int SHARE_FAIL = 2;//分享失败
    public static final int SHARE_CANCEL = 3;//分享取消

    public static final int LOGIN_SUCCESS = 4;//登录成功
    public static final int LOGIN_FAIL = 5;//登录失败

    /**
     * Not installed is named for neither sharing nor login, so either flow may see it.
     */
    public static final int UNINSTALL = 6;//未安装
    public static final int LOGIN_OUT_SUCCESS = 7;//注销成功
    public static final int LOGIN_CANCEL = 8;//登录取消
}

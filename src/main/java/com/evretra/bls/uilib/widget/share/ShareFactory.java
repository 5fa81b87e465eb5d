/*
 * Maps an int share-type constant to a new IShare for that target. Each call to create builds a
 * fresh instance and never returns null. The constant values are not in declaration order; for
 * example, QQ_ZONE is 13 while WECHAT is 2. Callers pass one of these constants, and the returned
 * object's shareData does the actual work.
 */
package com.evretra.bls.uilib.widget.share;

/**
 * 分享类型工厂
 */
public class ShareFactory {
    /**
     * 系统分享
     */
    public static final int OS = 0;
    /**
     * 微信好友
     */
    public static final int WECHAT = 2;
    /**
     * qq好友
     */
    public static final int QQ = 1;
    /**
     * qq空间
     */
    public static final int QQ_ZONE = 13;
    /**
     * 微信朋友圈
     */
    public static final int WECHAT_MOMENT = 3;
    /**
     * 微博
     */
    public static final int WEIBO = 4;
    /**
     * Line
     */
    public static final int LINE = 5;
    /**
     * Facebook
     */
    public static final int FACEBOOK = 6;
    /**
     * Twitter
     */
    public static final int TWITTER = 7;
    /**
     * LinkedIn
     */
    public static final int LINKEDIN = 8;
    /**
     * Email
     */
    public static final int EMAIL = 9;
    /**
     * 复制链接
     */
    public static final int LINK = 10;
    /**
     * 生成图片
     */
    public static final int GEN_IMG = 11;
    /**
     * 保存图片到相册
     */
    public static final int SAVE_IMG = 12;



    public static IShare create(int type) {
        IShare share;
        // One class can serve two constants through its constructor flag. For example, create(2)
        // gives WechatShare(false) and create(3) gives WechatShare(true); QQ (1) and QQ_ZONE (13)
        // likewise both build QQShare.
        switch (type) {
            case QQ:
                share = new QQShare(false);
                break;
            case WECHAT:
                share = new WechatShare(false);
                break;
            case WECHAT_MOMENT:
                share = new WechatShare(true);
                break;
            case WEIBO:
                share = new SinaShare();
                break;
            case LINE:
                share = new LineShare();
                break;
            case FACEBOOK:
                share = new FacebookShare();
                break;
            case TWITTER:
                share = new TwitterShare();
                break;
            case LINKEDIN:
                share = new LinkInedShare();
                break;
            case EMAIL:
                share = new EmailShare();
                break;
            case QQ_ZONE:
                share = new QQShare(true);
                break;
            case LINK:
                share = new LinkShare();
                break;
            // OS (0) and any value without its own case, such as 99 or a negative number, produce
            // an OsShare.
            case OS:
            default:
                share = new OsShare();
                break;
        }
        return share;
    }


}

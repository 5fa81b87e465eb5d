/*
 * Static factories that build the ShareBean for each screen that can be shared: app promotion,
 * calendar, news, quotes, macro data, invites, signals, columns and announcements. Most return a
 * type 1 bean with a title, optional content, an H5 link from H5Api or the current locale host,
 * and an image URL that is usually getLogo(). A few return a type 0 bean carrying only a local
 * image path or a bare link. The sharers below read getType() and send 0 as an image share and
 * anything else as a webpage share. Under the FBCJ flavor several factories use a shorter title
 * and getLogo() returns a different file.
 */
package com.evretra.bls.uilib.widget.share;

import android.text.TextUtils;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.constants.MarketConstants;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.common.api.H5Api;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

public class ShareHelper {
    /**
     * Builds the logo URL by appending a flavor-specific file path to the image download host of
     * the current locale's API host, so the host follows whichever locale CurLocales reports at
     * call time.
     */
    public static String getLogo() {
        if (ProjectFlavorUtils.isFBCJ()) {
            return CurLocales.instance().API.getCurHost().ImgDownLoadHost + "/logo/logo_fbcj.png";
        } else {
            return CurLocales.instance().API.getCurHost().ImgDownLoadHost + "/logo/logo_fb.png";
        }
    }

    public static ShareBean createCommonShare() {
        // Type 1 is the link form: TwitterShare and WechatShare send it as a webpage share built
        // from title, link and, for WeChat, content and image.
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(BLResUtils.getString(R.string.app_name) + " ");
        shareBean.setContent(BLResUtils.getString(R.string.uilib_share_swagger));
        shareBean.setImageUrl(getLogo());
        shareBean.setLinkUrl(H5Api.getDown());
        return shareBean;
    }

    /**
     * 分享APP
     */
    public static ShareBean createShareApp() {
        ShareBean shareBean = new ShareBean(1);
        // Unlike createCommonShare, the app name and the uilib_share_swagger text are joined into
        // the title with a newline, and content is left unset.
        shareBean.setTitle(BLResUtils.getString(R.string.app_name) + "\n" + BLResUtils.getString(R.string.uilib_share_swagger));
        shareBean.setImageUrl(getLogo());
        shareBean.setLinkUrl(H5Api.getDown());
        return shareBean;
    }

    public static ShareBean createOneImageShare() {
        // Same fields as createCommonShare but type 0, so the sharers treat it as an image share;
        // TwitterShare then uses only getImageUrl() and WechatShare only getImagePath().
        ShareBean shareBean = new ShareBean(0);
        shareBean.setTitle(BLResUtils.getString(R.string.app_name) + " ");
        shareBean.setContent(BLResUtils.getString(R.string.uilib_share_swagger));
        shareBean.setImageUrl(getLogo());
        shareBean.setLinkUrl(H5Api.getDown());
        return shareBean;
    }

    /**
     * 日历图片分享
     */
    public static ShareBean createCalendarListShare(String imgPath) {
        // Image-only bean: just the local file path is set, which is what WechatShare's image
        // branch reads.
        ShareBean shareBean = new ShareBean(0);
        shareBean.setImagePath(imgPath);
        return shareBean;
    }

    /**
     * 日历详情分享
     */
    public static ShareBean createCalendarDetailShare(String title, String eventId, String dataType, String published, String previous, String forecast) {
        ShareBean shareBean = new ShareBean(1);
        // FBCJ shares the bare title; other flavors append the three figures to the title.
        if (ProjectFlavorUtils.isFBCJ()) {
            shareBean.setTitle(title);
        } else {
            // Builds the title from the localized labels with full-width colon and comma
            // separators and a trailing newline, e.g. title "CPI", published "3.2", previous
            // "3.0", forecast "3.1" gives "CPI <published>：3.2，<previous>：3.0，<forecast>：3.1\n".
            shareBean.setTitle(title + " " + BLStringUtils.getString(R.string.common_published_value) + "：" + published + "，" + BLStringUtils.getString(R.string.news_previous_str) + "：" + previous + "，" + BLStringUtils.getString(R.string.news_Estensus_str) + "：" + forecast + "\n");
        }
        shareBean.setContent(BLStringUtils.getString(R.string.uilib_share_swagger));
        shareBean.setLinkUrl(H5Api.getCalendarDetail(eventId, dataType));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 日历-财报详情分享
     */
    public static ShareBean createCalendarReportDetailShare(String content, String news_id) {
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(content);
        // The H5 link is keyed by news_id, and the caller's content text becomes the title.
        shareBean.setLinkUrl(H5Api.getCalendarReportDetail(news_id));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 日历-分红详情
     */
    public static ShareBean createCalendarDividendDetailShare(String content, String news_id) {
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(content);
        shareBean.setLinkUrl(H5Api.getCalendarDividendDetail(news_id));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 日历-股票列表详情
     */
    public static ShareBean createCalendarStockDetailShare(String content, String news_id) {
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(content);
        shareBean.setLinkUrl(H5Api.getCalendarStockDetail(news_id));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 日历-事件列表
     */
    public static ShareBean createCalendarEventDetailShare(String content, String news_id) {
        ShareBean shareBean = new ShareBean(1);
        // The title is always the uilib_share_swagger string, and the link is keyed by news_id.
        shareBean.setTitle(BLStringUtils.getString(R.string.uilib_share_swagger));
        shareBean.setLinkUrl(H5Api.getCalendarEventDetail(news_id));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 市场新闻
     */
    public static ShareBean createMarketNewsShare(MarketNewsBean newsBean) {
        // A null bean yields null instead of a ShareBean, so callers must check the result before
        // sharing.
        if (newsBean == null) {
            return null;
        }
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(newsBean.getTitle());
        // TextUtils.isEmpty is true for both null and "", so a missing or blank summary falls back
        // to the uilib_share_swagger text.
        shareBean.setContent(TextUtils.isEmpty(newsBean.getSummary()) ? BLStringUtils.getString(R.string.uilib_share_swagger) : newsBean.getSummary());
        if (MarketConstants.isVNStock(newsBean.getMainType())) {
            shareBean.setLinkUrl(CurLocales.instance().API.H5.getLanguageH5HostV2() + "/" + newsBean.getPath());
        } else {
            // Show type 5 is sent to the institution-article page, and every other show type to
            // the plain news detail page.
            if (newsBean.getShowNewsType() == 5) {
                shareBean.setLinkUrl(H5Api.getInstitutionArticle(newsBean.getNewsId()));
            } else {
                shareBean.setLinkUrl(H5Api.getNewsDetail(newsBean.getNewsId()));
            }
        }
        // The image is set only when both the model and its url are non-null; there is no logo
        // fallback here, and an empty but non-null url is still copied.
        if (newsBean.getImageInfoModel() != null && newsBean.getImageInfoModel().url != null) {
            shareBean.setImageUrl(newsBean.getImageInfoModel().url);
        }
        return shareBean;
    }


    /**
     * 分析师新闻
     */
    public static ShareBean createAnalystNewsShare(MarketNewsBean newsBean) {
        if (newsBean == null) {
            return null;
        }
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(newsBean.getTitle());
        shareBean.setContent(TextUtils.isEmpty(newsBean.getSummary()) ? BLStringUtils.getString(R.string.uilib_share_swagger) : newsBean.getSummary());
        // Show type 5 links to the institution-article page, type 2 to the analyst detail page,
        // and anything else to the news detail page.
        if (newsBean.getShowNewsType() == 5) {
            //机构分
            shareBean.setLinkUrl(H5Api.getInstitutionArticle(newsBean.getNewsId()));
            // Falls back to the logo when the image model is null or its url is null or empty;
            // otherwise the article's own image is shared.
            shareBean.setImageUrl(newsBean.getImageInfoModel() == null || TextUtils.isEmpty(newsBean.getImageInfoModel().url) ? getLogo() : newsBean.getImageInfoModel().url);
        } else if (newsBean.getShowNewsType() == 2) {
            // Analyst-detail shares always use the logo, whatever image the article has.
            shareBean.setLinkUrl(H5Api.getAnalystNewsDetail(newsBean.getNewsId()));
            shareBean.setImageUrl(getLogo());
        } else {
            shareBean.setLinkUrl(H5Api.getNewsDetail(newsBean.getNewsId()));
            // Same image fallback rule as the show-type 5 branch.
            shareBean.setImageUrl(newsBean.getImageInfoModel() == null || TextUtils.isEmpty(newsBean.getImageInfoModel().url) ? getLogo() : newsBean.getImageInfoModel().url);
        }
        return shareBean;
    }

    /**
     * 精选新闻
     */
    public static ShareBean createChoiceNewsShare(String title, String news_id) {
        ShareBean shareBean = new ShareBean(1);
        // The title is the fixed news-detail string, and the article title goes into content.
        shareBean.setTitle(BLResUtils.getString(R.string.uilib_share_news_detail));
        shareBean.setContent(title);
        shareBean.setLinkUrl(H5Api.getChoiceNewsDetail(news_id));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 交易报告
     */
    public static ShareBean createReportShare(String title, String news_id) {
        ShareBean shareBean = new ShareBean(1);
        // Same layout as createChoiceNewsShare: a fixed report-detail title with the caller's
        // title as content.
        shareBean.setTitle(BLResUtils.getString(R.string.uilib_share_report_detail));
        shareBean.setContent(title);
        shareBean.setLinkUrl(H5Api.getReportDetail(news_id));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 行情详情
     */
    public static ShareBean createMarketShare(String symbolId, String symbolName, String price) {
        ShareBean shareBean = new ShareBean(1);
        // Symbol name becomes the title and the price string becomes the content.
        shareBean.setTitle(symbolName);
        shareBean.setContent(price);
        shareBean.setLinkUrl(H5Api.getQuotationDetail(symbolId));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 行情编辑
     */
    public static ShareBean createMarketEditShare(String symbolId) {
        // Type 0 with only a link set; no image URL or path is filled in.
        ShareBean shareBean = new ShareBean(0);
        shareBean.setLinkUrl(H5Api.getQuotationDetail(symbolId));
        return shareBean;
    }

    /**
     * 宏观经济
     */
    public static ShareBean createEconomicShare(int countryId, int indicatorId, String eventName, String previous) {
        ShareBean shareBean = new ShareBean(1);
        // The event name becomes the title and the previous value becomes the content; the link is
        // built from the country and indicator ids.
        shareBean.setTitle(eventName);
        shareBean.setContent(previous);
        shareBean.setLinkUrl(H5Api.getEconomicIndicators(countryId, indicatorId));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 相关性
     */
    public static ShareBean createPairRelativeShare(String unixTimeStr, String time) {
        ShareBean shareBean = new ShareBean(1);
        // FBCJ keeps only the localized title; other flavors append the fixed pair label and the
        // caller's time text, ending with a newline.
        if (ProjectFlavorUtils.isFBCJ()) {
            shareBean.setTitle(BLResUtils.getString(R.string.uilib_share_dependency));
        } else {
            shareBean.setTitle(BLResUtils.getString(R.string.uilib_share_dependency) + "EURUSD&USDJPY(5m)：" + time + "\n");
        }
        shareBean.setContent(BLResUtils.getString(R.string.uilib_share_swagger));
        // The link takes the caller's unix time string, while the displayed time text only appears
        // in the title.
        shareBean.setLinkUrl(H5Api.getSymbolRelevant(unixTimeStr));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 投机情绪
     */
    public static ShareBean createSpeculativeSentimentShare(int periodType, long time, String longRatio, String shortRatio) {
        ShareBean shareBean = new ShareBean(1);
        // FBCJ shares just the title plus the uilib_share_swagger text; other flavors put both
        // ratios into the title and use the uilib_share_speculation text as content.
        if (ProjectFlavorUtils.isFBCJ()) {
            shareBean.setTitle(BLStringUtils.getString(R.string.macrodata_speculative_title));
            shareBean.setContent(BLStringUtils.getString(R.string.uilib_share_swagger));
        } else {
            // Builds "<title> XAUUSD <bullish> 60%, <bearish> 40%\n" for longRatio "60%" and
            // shortRatio "40%", since the ratios are appended as given.
            StringBuilder builder = new StringBuilder();
            builder.append(BLStringUtils.getString(R.string.macrodata_speculative_title)).append(" ");
            builder.append("XAUUSD").append(" ");
            builder.append(BLResUtils.getString(R.string.news_unscramble_bullish)).append(" ").append(longRatio).append(", ");
            builder.append(BLResUtils.getString(R.string.news_unscramble_bearish)).append(" ").append(shortRatio).append("\n");
            shareBean.setTitle(builder.toString());
            shareBean.setContent(BLResUtils.getString(R.string.uilib_share_speculation));
        }
        shareBean.setLinkUrl(H5Api.getSpeculativeSentiment(periodType, time));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 挂单与平仓
     */
    public static ShareBean createPendAndPositionShare(int symbolType, int symbolId) {
        ShareBean shareBean = new ShareBean(1);
        // The title is a fixed localized string, and the link is keyed by symbol type and id.
        shareBean.setTitle(BLResUtils.getString(R.string.uilib_share_pending));
        shareBean.setContent(BLStringUtils.getString(R.string.uilib_share_swagger));
        shareBean.setLinkUrl(H5Api.getListPosition(symbolType, symbolId));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 支撑阻力
     */
    public static ShareBean createSupportResistanceShare(int symbolType, int symbolId, String symbolName) {
        ShareBean shareBean = new ShareBean(1);
        if (ProjectFlavorUtils.isFBCJ()) {
            shareBean.setTitle(BLResUtils.getString(R.string.uilib_share_support));
        } else {
            // Non-FBCJ titles add a fixed " 4h EURUSD" line and then the caller's symbolName, each
            // ending with a newline.
            shareBean.setTitle(BLResUtils.getString(R.string.uilib_share_support) + " 4h EURUSD\n" + symbolName + "\n");
        }
        shareBean.setContent(BLResUtils.getString(R.string.uilib_share_swagger));
        shareBean.setLinkUrl(H5Api.getSupportResistance(symbolType, symbolId));
        shareBean.setImageUrl(getLogo());
        return shareBean;
    }

    /**
     * 央行利率
     */
    public static ShareBean createBankRateShare(int rateId, String countryName, String title) {
        ShareBean shareBean = new ShareBean(1);
        // Country name is the title and the caller's title is the content; the link is keyed by
        // rateId.
        shareBean.setTitle(countryName);
        shareBean.setContent(title);
        shareBean.setImageUrl(getLogo());
        shareBean.setLinkUrl(H5Api.getBankrate(rateId));
        return shareBean;
    }

    /**
     * 视频分享
     */
    public static ShareBean createVideoShare(long id, String title, String summary, String shareImg) {
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(title);
        shareBean.setContent(summary);
        // The caller supplies the image URL here, so the logo is not used.
        shareBean.setImageUrl(shareImg);
        shareBean.setLinkUrl(H5Api.getVideoDetail(id));
        return shareBean;
    }

    /**
     * 邀请好友，给到title
     */
    public static ShareBean createInviteShare(String title) {
        // The logged-in user id is read first because the invite link is built from it.
        int uid = LoginUtil.getUserId();
        ShareBean shareBean = new ShareBean(1);
        // uilib_share_vip is used as a format string with the caller's title as its argument.
        shareBean.setTitle(String.format(BLResUtils.getString(R.string.uilib_share_vip), title));
        shareBean.setContent(BLResUtils.getString(R.string.uilib_share_swagger));
        shareBean.setImageUrl(getLogo());
        String url = H5Api.getInvite(uid);
        shareBean.setLinkUrl(LanguageUtil.getH5LanguageTag().equals("en") ? url.replace("/en", "") : url);
        return shareBean;
    }

    /**
     * 邀请好友，详细的
     */
    public static ShareBean createInviteShare(String title, String inviteUrl) {
        // Unlike the one-argument overload, the caller passes the full invite URL, and it is used
        // as is.
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(title);
        shareBean.setContent(BLResUtils.getString(R.string.uilib_share_swagger));
        shareBean.setImageUrl(getLogo());
        shareBean.setLinkUrl(inviteUrl);
        return shareBean;
    }

    /**
     * 邀请跟单
     */
    public static ShareBean createInviteSubscribe(String content, String inviteId) {
        ShareBean shareBean = new ShareBean(1);
        // The title is the fixed invite string, the caller's text is the content, and the link is
        // built from inviteId.
        shareBean.setTitle(BLResUtils.getString(R.string.vip_invite_friends_share_title));
        shareBean.setContent(content);
        shareBean.setImageUrl(getLogo());
        shareBean.setLinkUrl(H5Api.getInviteUrl(inviteId));
        return shareBean;
    }

    /***
     * 剧本
     */
    public static ShareBean createPloyDetailShare(String desc, String linkUrl) {
        ShareBean shareBean = new ShareBean(1);
        // A newline is appended to the description, and no content or image is set for this share
        // or for the two signal shares below.
        shareBean.setTitle(String.format("%s\n", desc));
        shareBean.setLinkUrl(H5Api.getPloyDetailShare(linkUrl));
        return shareBean;
    }

    /***
     * 信号详情
     */
    public static ShareBean createSignalDetailShare(String desc, String linkUrl) {
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(String.format("%s\n", desc));
        shareBean.setLinkUrl(H5Api.getSignalDetailShare(linkUrl));
        return shareBean;
    }

    /***
     * 信号统计
     */
    public static ShareBean createSignalStatisticsShare(String desc) {
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(String.format("%s\n", desc));
        // The signal statistics link is a fixed field of the current locale's H5 API, so it takes
        // no per-item parameter.
        shareBean.setLinkUrl(CurLocales.instance().API.H5.signalStatistics);
        return shareBean;
    }

    /***
     * 专栏 - 文章详情
     */
    public static ShareBean createColumnWriterDetailShare(String linkUrl, String desc, String createName, String createPortrait) {
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(desc);
        // The author's portrait becomes the share image and the author name becomes the content.
        shareBean.setImageUrl(createPortrait);
        shareBean.setContent(createName);
        shareBean.setLinkUrl(H5Api.getColumnWriterDetailShare(linkUrl));
        return shareBean;
    }

    /***
     * 专栏 - 文章专题
     */
    public static ShareBean createColumnTopicDetailShare(String linkUrl, String desc, String topicName, String topicImage) {
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(desc);
        shareBean.setContent(topicName);
        // The topic image becomes the share image and the topic name becomes the content.
        shareBean.setImageUrl(topicImage);
        shareBean.setLinkUrl(H5Api.getColumnTopicDetailShare(linkUrl));
        return shareBean;
    }

    /**
     * 快讯详情
     */
    public static ShareBean createFlashDetail(String imagePath) {
        // Image-only bean with just a local path, built the same way as createCalendarListShare.
        ShareBean shareBean = new ShareBean(0);
        shareBean.setImagePath(imagePath);
        return shareBean;
    }

    public static ShareBean createAnnounceShare(String title, String newsId, String path) {
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(title);
        // With no path the link is built from newsId; otherwise the path is appended to the
        // language H5 host after a slash.
        if (path == null || path.isEmpty()) {
            shareBean.setLinkUrl(H5Api.getNewsNoticeShare(newsId));
        } else {
            shareBean.setLinkUrl(CurLocales.instance().API.H5.getLanguageH5HostV2() + "/" + path);
        }
        return shareBean;
    }

    public static ShareBean createRatingShare(String desc, String linkUrl) {
        ShareBean shareBean = new ShareBean(1);
        shareBean.setTitle(desc);
        // Only the title and the rating link are set; no image or content.
        shareBean.setLinkUrl(H5Api.getNewsRatingShare(linkUrl));
        return shareBean;
    }
}

/*
 * Builds web page addresses from Host.H5Host, adding a language segment that depends on the build
 * flavor and the current H5 language tag. Most URLs are fields filled once at construction through
 * the helper methods. getCurrencyconverter, getBMCustomer and getMInvitationUrl instead rebuild
 * their result on each call. getLanguageH5Host always adds the tag outside the FBCJ flavor, while
 * getLanguageH5HostV2 leaves it out for English. Strings holding %s or %d are String.format
 * templates; strings ending in a slash or uid= are prefixes for a value.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.commonlib.project.ProjectFlavorUtils;

import java.io.File;

public class DefaultH5API extends BaseApi {
    /**
     * 获取货币兑换H5网址
     */
    public String getCurrencyconverter() {
        // Rebuilt on every call, so it follows the language at call time. It uses the V2 host,
        // which has no language segment for English.
        return getLanguageH5HostV2() + "/currencyconverter";
    }
    /**
     * From here on, the fields are computed once during construction with the language tag current
     * at that moment. A later language switch leaves them unchanged until a new instance is made.
     */
    public String useragreement = getLanguageH5Host() + "/useragreement";

    /**
     * 交易账户详情页, followed by the account link name (path named after the field)
     */
    public String accountDetail = getLanguageH5Host() + "/account-detail/";
    /**
     * 用户隐私协议
     */
    public String privacy = getLanguageH5Host() + "/privacy";
    /**
     * 下载页
     */
    public String download = getLanguageH5Host() + "/download";
    /**
     * 日历-历史事件H5
     */
    public String calendarDetail = getLanguageH5Host() + "/calendar-detail/%s-%s";
    /**
     * 日历-公司财报H5详情
     */
    public String calendarReportDetail = getLanguageH5Host() + "/calendar-earnings/%s";
    /**
     * 日历-公司股息H5详情
     */
    public String calendarDividendDetail = getLanguageH5Host() + "/calendar-dividends/%s";
    /**
     * 日历-股票拆分H5详情
     */
    public String calendarStockDetail = getLanguageH5Host() + "/calendar-split/%s";
    /**
     * 日历-历史事件H5详情
     */
    public String calendarEventDetail = getLanguageH5HostV2() + "/calendar-detail/%s_2";
    /**
     * 直播 o_o Live
     */
    public String liveDetail = getLanguageH5Host() + "/live-detail/%s";
    /**
     * 行情详情-播报
     */
    public String quotationDetail = getLanguageH5Host() + "/quotation-detail/%s";
    /**
     * 数据
     */
    public String speculativeSentiment = getLanguageH5Host() + "/speculative-sentiment?textType=%s&id=%s";
    /**
     * 数据 利率
     */
    public String bankrate = getLanguageH5Host() + "/policy-rate/%s";
    /**
     * 数据 仓位比
     */
    public String listPosition = getLanguageH5Host() + "/list-position?orderType=%d&pairId=%d";
    /**
     * 支持压力 KEY
     */
    public String supportResistance = getLanguageH5Host() + "/support-resistance?cycle=%d&resistanceType=%d";
    /**
     * 资讯详情
     */
    public String newsDetail2 = getLanguageH5Host() + "/news-detail/%s";
    /**
     * 资讯详情 机构文章
     */
    public String institutionArticle = getLanguageH5HostV2() + "/institution-article/%s";
    /**
     * 资讯详情 分析师文章
     */
    public String analystNewsDetail = getLanguageH5Host() + "/analyst-article/%s";
    /**
     * 资讯详情精选
     */
    public String choiceNewsDetail = getLanguageH5Host() + "/fastnews/%s";
    /**
     * 资讯详情 深度研报
     */
    public String reportDetail = getLanguageH5Host() + "/report-detail/%s";
    /**
     * 资讯symbol 关联
     */
    public String symbolRelevant = getLanguageH5Host() + "/asset-correlationt/%s";

    /**
     * Two %s placeholders joined by an underscore. String.format throws
     * MissingFormatArgumentException if only one argument is given.
     */
    public String economicIndicators = getLanguageH5Host() + "/economic-indicators/%s_%s";

    /**
     * 语音
     */
    public String audio = getLanguageH5Host() + "/audio?id=%s";

    /**
     * Unlike invitationShare below, this carries a %s for the uid and must go through
     * String.format.
     */
    public String invitation = getLanguageH5Host() + "/invitation?uid=%s";

    public String vipAgreement = getLanguageH5Host() + "/vipagreement";

    public String columnagreement = getLanguageH5Host() + "/columnagreement";

    public String subscribeAgreement = getLanguageH5Host() + "/subscribeagreement";

    /**
     * BeeMarkets customer service page (path named after the getter).
     */
    public String getBMCustomer() {
        // Like getCurrencyconverter, this is rebuilt on each call against the V2 host.
        return getLanguageH5HostV2() + "/bmcustomer";
    }

    public String vipNormalPay = getLanguageH5HostV2() + "/traders/vip/normalPay";

    public String vipSubscriptionPay = getLanguageH5HostV2() + "/traders/vip/subscriptionPay";

    /**
     * This URL already has a query string, so any further parameter must be added with & rather
     * than ?.
     */
    public String vipPaySuccess = getLanguageH5HostV2() + "/traders/autoclose?isApp=1";

    /**
     * The strategy map uses the tagged host while its share page below uses V2. For English
     * outside FBCJ, the two differ by the language segment.
     */
    public String vipPloyMap = getLanguageH5Host() + "/strategyh/%s";
    public String vipPloyDetailShare = getLanguageH5HostV2() + "/strategy-detail/%s";
    public String signalDetailShare = getLanguageH5HostV2() + "/signal/%s";
    public String signalStatistics = getLanguageH5HostV2() + "/signalstatistics";
    // 交易大赛 H5 首页（SingleWebPool 预加载的页面，与比赛详情页同一路径）
    public String baseUrl = getLanguageH5HostV2() + "/trading-contest/m";
    public String vipPloyDetailDisclaimers = getLanguageH5Host() + "/disclaimers";
    public String columnWriterDetailShare = getLanguageH5Host() + "/author/%s";
    public String columnTopicDetailShare = getLanguageH5Host() + "/topic/%s";
    /**
     * invitationShare and minvitation end in uid= with no placeholder, so the uid is appended
     * directly. minvitation uses the language fixed at construction; getMInvitationUrl decides per
     * call.
     */
    public String invitationShare = getLanguageH5Host() + "/invitation?uid=";

    public String minvitation = getLanguageH5Host() + "/minvitation?uid=";

    /**
     * newsNotice and newsRating end in a slash, and the caller appends the rest.
     */
    public String newsNotice = getLanguageH5HostV2() + "/news-notice/";

    public String newsRating = getLanguageH5HostV2() + "/news-rating/";

    public String indexintro = getLanguageH5HostV2() + "/indexintro";

    /**
     * PC端授权声明
     */
    public String authStatement = getLanguageH5HostV2() + "/signal/agreement/statement";

    /**
     * The super call runs before the field initializers above, which is what lets them reach Host
     * through the helper methods.
     */
    public DefaultH5API(EnvHostBase envHostBase) {
        super(envHostBase);
    }

    /**
     * Under the FBCJ flavor, both branches give the bare H5Host. Otherwise English gets the
     * untagged host via getLanguageH5Host(false), and any other language gets the tagged host.
     */
    public String getMInvitationUrl() {
        if (LanguageUtil.isEn()) {
            return getLanguageH5Host(false) + "/minvitation?uid=";
        } else {
            return getLanguageH5Host() + "/minvitation?uid=";
        }
    }

    /**
     * Outside FBCJ, this always appends the tag, English included, so a tag of en gives H5Host,
     * the separator, then en.
     */
    private String getLanguageH5Host() {
        if (ProjectFlavorUtils.isFBCJ()) {
            return Host.H5Host;
        } else {
            return Host.H5Host + File.separator + LanguageUtil.getH5LanguageTag();
        }
    }

    /**
     * Differs from getLanguageH5Host only by dropping the segment when the tag is exactly en. Tag
     * en gives H5Host; any other tag T gives H5Host, the separator, then T. The comparison is
     * case-sensitive, and a null tag throws NullPointerException at the equals call.
     */
    public String getLanguageH5HostV2() {
        if (ProjectFlavorUtils.isFBCJ()) {
            return Host.H5Host;
        } else {
            String localeLang = LanguageUtil.getH5LanguageTag();
            String url = Host.H5Host;
            if (!localeLang.equals("en")) {
                url = Host.H5Host + File.separator + localeLang;
            }
            return url;
        }
    }

    /**
     * Outside FBCJ, b chooses whether the tag is appended: true matches getLanguageH5Host(), and
     * false gives the bare host. Only getMInvitationUrl calls it, passing false.
     */
    private String getLanguageH5Host(boolean b) {
        if (ProjectFlavorUtils.isFBCJ()) {
            return Host.H5Host;
        } else {
            if (b) {
                return Host.H5Host + File.separator + LanguageUtil.getH5LanguageTag();
            } else {
                return Host.H5Host;
            }
        }
    }
}

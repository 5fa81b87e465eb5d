/*
 * Gathers static helpers for shared endpoints and small display rules. Most methods build an
 * HttpRequestParam from a URL in CurLocales' API groups, add query parameters (mode 2) or a body
 * (mode 1), and pass it to RequestUtil with the caller's callback. Uploads go through
 * RequestUtil.uploadFiles and batchFile instead. The country, province and city queries attach a
 * langConfirm value derived from LanguageUtil. The remaining helpers format prices, percentages,
 * times and subscription text, and pick up, down or default colors for price changes, using
 * MarketApi's "0.0" to mean there is no earlier price.
 */
package com.evretra.bls.uilib.module.common.api;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.TranslateReqBean;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.utils.time.BlsCalendarUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.net.BlsCallBack;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLStringUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;
import com.galvenia.lib_stlanalysis.analysis.AnalysisChannel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonApi {

    /**
     * Checks isAr() first, so it yields "1" whenever that is true. It yields "0" when only isTw()
     * is true, and otherwise the server language id as a decimal string; e.g. server id 3 gives
     * "3".
     */
    private static String langConfirm() {
        return LanguageUtil.isAr() ? "1" :
                LanguageUtil.isTw() ? "0" :
                        String.valueOf(LanguageUtil.getServerLanguageId());
    }

    public static void getCountryCode(CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.queryCountries,
                2);
        paramEntity.addQuery("langConfirm", langConfirm());
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void getAllCountrySort(CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.allCountriesSort,
                2);
        paramEntity.addQuery("langConfirm", langConfirm());
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    /**
     * Sends the caller's lang unchanged as langConfirm, skipping the mapping in langConfirm().
     */
    public static void getCountryCode(CallBack callBack, String lang) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.queryCountries,
                2);
        paramEntity.addQuery("langConfirm", lang);
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    /**
     * The country code travels as its decimal string. Cities are fetched the same way by province
     * code below.
     */
    public static void getProvinceByCountryCode(int code, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.queryProcince,
                2);
        paramEntity.addQuery("code", String.valueOf(code));
        paramEntity.addQuery("langConfirm", langConfirm());
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void getCityByProvinceCode(int code, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.queryCity,
                2);
        paramEntity.addQuery("code", String.valueOf(code));
        paramEntity.addQuery("langConfirm", langConfirm());
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    /**
     * Wraps one file name in a one-element list, so single and batch uploads share the same path.
     */
    public static void upLoadImage(String fileName, CallBack callBack) {
        List<String> links = new ArrayList<>();
        links.add(fileName);
        upLoadImage(links, callBack);
    }

    /**
     * Passes both the upload endpoint and the image download host to RequestUtil.uploadFiles, with
     * the file names as given.
     */
    public static void upLoadImage(List<String> fileNames, CallBack callBack) {
        RequestUtil.uploadFiles(CurLocales.instance().API.Universal.postUploadFile,
                CurLocales.instance().API.getCurHost().ImgDownLoadHost, fileNames, callBack);
    }
    /**
     * Forwards the keys unchanged to RequestUtil.batchFile with the batch endpoint; no
     * HttpRequestParam is built here.
     */
    public static void batchFile(List<String> keys,CallBack callBack){
        RequestUtil.batchFile(CurLocales.instance().API.Universal.batchFile, keys, callBack);
    }

    public static void postFeedback(String content, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Universal.postFeedback,
                1);
        paramEntity.addBody(content);
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void getFeedbackType(CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Universal.getFeedbackType,
                2);
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    /**
     * Every query value except appVersionNumber is fixed: language "CN", type "ANDROID", the
     * google channel id and project "1". These do not change with the app's current language.
     */
    public static void getAppUpdateInfo(int appVersionNumber, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Universal.getAppUpdateInfo,
                2);
        paramEntity.addQuery("appLanguage", "CN");
        paramEntity.addQuery("appType", "ANDROID");
        paramEntity.addQuery("appVersionNumber", String.valueOf(appVersionNumber));
        paramEntity.addQuery("channelId", String.valueOf(AnalysisChannel.google.channelId));
        paramEntity.addQuery("projectId", "1");
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void getEntryList(CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Universal.getEntryList,
                2);
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void getSocialMedia(CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Mine.getSocialMedia,
                2);
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void joinedSocialMedia(CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Mine.joinedSocialMedia,
                2);
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    /**
     * position is always sent as "1".
     */
    public static void getActivityList(CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Mine.getActivityList,
                2);
        paramEntity.addQuery("position", String.valueOf(1));
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void postLogInfoList(String message, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Universal.postLogInfoList,
                1);
        paramEntity.addBody(message);
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void getServerTime(CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Universal.getServerTime,
                2);
        RequestUtil.httpRequest(paramEntity, callBack);
    }


    /**
     * Unlike the country queries, langConfirm is fixed to "1" here instead of coming from
     * langConfirm().
     */
    public static void getCurrentLocation(CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.queryLocation,
                2);
        paramEntity.addQuery("langConfirm", String.valueOf(1));
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    /**
     * The title is set first for every type. Types 0 to 2 show either a subscriber count or, when
     * showText is true, an expiry or count message. Types 3 to 5 each show a fixed expiry notice.
     * Any other type leaves statusView as it was.
     */
    public static void getSubscribeStatusShowText(boolean showText,
                                                  TextView statusView,
                                                  TextView titleView,
                                                  int type,
                                                  int accountCount,
                                                  Long endTimestamp) {
        titleView.setText(BLStringUtils.getString(R.string.vip_strategy_subscription));

        if (type == 0 || type == 1 || type == 2) {
            if (!showText) {
                // For the three languages checked here the count is written as text. Arabic puts
                // the label before the number; the other two put it after.
                if (LanguageUtil.isZh() || LanguageUtil.isEn() || LanguageUtil.isAr()) {
                    StringBuilder countText = new StringBuilder();
                    if (LanguageUtil.isAr()) {
                        countText.append(BLStringUtils.getString(R.string.vip_strategy_subscribe_account))
                                .append(" ").append(accountCount);
                    } else {
                        countText.append(accountCount).append(" ")
                                .append(BLStringUtils.getString(R.string.vip_strategy_subscribe_account));
                        // English builds the plural from the label by appending "r", plus "s"
                        // above one account: 1 gives "1 <label>r" and 3 gives "3 <label>rs".
                        if (LanguageUtil.isEn()) {
                            countText.append("r");
                            if (accountCount > 1) {
                                countText.append("s");
                            }
                        }
                    }
                    statusView.setText(countText);
                } else {
                    // Other languages show the count beside an icon. If the drawable cannot be
                    // loaded, statusView keeps its previous text and icon.
                    Drawable countDrawable = ContextCompat.getDrawable(statusView.getContext(),
                            R.drawable.signal_icon_subscribe_count);
                    if (countDrawable != null) {
                        countDrawable.setBounds(0, 0, ScreenUtil.dp2px(16), ScreenUtil.dp2px(16));
                        //设置图片与文字的间隔
                        statusView.setCompoundDrawablePadding(ScreenUtil.dp2px(4));
                        statusView.setCompoundDrawablesWithIntrinsicBounds(countDrawable, null, null, null);
                        statusView.setText(String.valueOf(accountCount));
                    }
                }
            } else {
                //如果有返回订阅时间，显示订阅到期时间
                if (endTimestamp != null) {
                    // endTimestamp is formatted as year-month-day with the international date
                    // conversion, then inserted into the expiry string.
                    String endTime = DateUtils.date2StrInternational(endTimestamp,
                            BlsDateFormat.getFORMAT_yyyy_MM_dd());
                    statusView.setText(
                            BLStringUtils.getString(R.string.vip_card_expired, endTime)
                    );
                } else {
                    // Without an end time, the count is substituted as a string into the
                    // subscribe-count template.
                    statusView.setText(BlsFormat.format(BLStringUtils.getString(R.string.vip_strategy_signals_subscribe_count),
                            String.valueOf(accountCount)));
                }

            }
        } else if (type == 3) {
            statusView.setText(BLStringUtils.getString(R.string.vip_strategy_subscribe_expire7));
        } else if (type == 4) {
            statusView.setText(BLStringUtils.getString(R.string.vip_strategy_subscribe_expire48));
        } else if (type == 5) {
            statusView.setText(BLStringUtils.getString(R.string.vip_strategy_subscribe_expire24));
        }
    }

    /**
     * oldValue must not be null, since equals is called on it. "0.0" means there is no earlier
     * price, so the default color is returned without parsing. Otherwise both strings must be
     * valid BigDecimal text. compareTo ignores scale, so "1.20" followed by "1.2" counts as
     * unchanged and returns 0, which callers read as keeping the current color.
     */
    public static int getMarketNewColor(String oldValue, String newValue) {
        if (oldValue.equals(MarketApi.MARKET_INIT_DEFAULT_VALUE)) {
            return UpDownColorHelper.getInstance().getDefaultColor();
        }

        BigDecimal oldBigDecimal = new BigDecimal(oldValue);
        BigDecimal newBigDecimal = new BigDecimal(newValue);
        if (newBigDecimal.compareTo(oldBigDecimal) > 0) {
            return UpDownColorHelper.getInstance().getUpColor();
        } else if (newBigDecimal.compareTo(oldBigDecimal) < 0) {
            return UpDownColorHelper.getInstance().getDownColor();
        }
        return 0;
    }

    /**
     * Adds "+" only when doubleVal is positive, leaving zero and negatives as passed: (1.5,
     * "1.50") gives "+1.50" and (-1.5, "-1.50") stays "-1.50". The two arguments are not checked
     * against each other.
     */
    public static String formatGlobalNumber(double doubleVal, String number) {
        if (doubleVal > 0) {
            number = "+" + number;
        }
        return number;
    }

    /**
     * @param number 需要格式化的数据
     * @param digit 小数位，总精度，传null，不处理小数位
     * @return 保留固定小数位的字符串
     */
    public static String globalPrecision(Double number, Integer digit) {
        // A null number gives the market placeholder string instead of a formatted value.
        if (number == null) {
            return BLStringUtils.getString(R.string.market_value_default);
        }
        return NumberUtils.formatStrict(number,digit);

    }

    /**
     * Percent text always uses two decimal places.
     */
    public static String globalPercent(double number) {
        return NumberUtils.formatPercent(number, 2);
    }

    /**
     * time 1 always gives the full year-month-day form. Otherwise timestamps in the current year
     * drop the year and show month, day, hour and minute, and older ones fall back to the full
     * date.
     */
    public static String getTimeStr(int time, Long timestamp) {
        if (time == 1) {
            return DateUtils.date2Str(timestamp, BlsDateFormat.getFORMAT_yyyy_MMM_dd());
        }
        if (BlsCalendarUtils.isCurrentYear(timestamp)) {
            return DateUtils.date2Str(timestamp, BlsDateFormat.getFORMAT_MM_ddHHmm());

        }
        return DateUtils.date2Str(timestamp, BlsDateFormat.getFORMAT_yyyy_MMM_dd());
    }

    public static void getExpertAskReplyPage(long timestamp, long objectId, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.getExpertAskReplyPage,
                2);
        // -1 marks a missing value: timestamp and objectId are each sent only when they are not
        // -1, with objectId under the key topId. The page size is fixed at 20.
        if (timestamp != -1) {
            paramEntity.addQuery("timestamp", "" + timestamp);
        }

        if (objectId != -1) {
            paramEntity.addQuery("topId", "" + objectId);
        }

        paramEntity.addQuery("pageSize", "20");

        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void getReplyCommentPage(long askReplyId, long timestamp, BlsCallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.getReplyCommentPage,
                2);
        // The reply id is always sent as rootId; startTime is left out when timestamp is -1.
        paramEntity.addQuery("rootId", "" + askReplyId);
        if (timestamp != -1) {
            paramEntity.addQuery("startTime", "" + timestamp);
        }
        paramEntity.addQuery("pageSize", "20");
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void getAskReplyPageByUid(Long timestamp, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.getAskReplyPageByUid,
                2);
        // A null timestamp omits the parameter. The page size here is 21, unlike the 20 used by
        // the other paged calls.
        if (timestamp != null)
            paramEntity.addQuery("timestamp", timestamp.toString());

        paramEntity.addQuery("pageSize", "21");

        RequestUtil.httpRequest(paramEntity, callBack);
    }


    public static void posTranslateText(TranslateReqBean translateBean, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.posTranslateText,
                1);
        // The whole bean is serialized to JSON as the body.
        paramEntity.addBody(BLJsonUtils.toJson(translateBean));
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void getExpertList(CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.getExpertList,
                2);
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void deleteAskReply(Long askReplyId, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.deleteAskReply,
                1);
        // Builds a body of the form {"id": askReplyId}. If put throws JSONException, the stack
        // trace is printed and the request is still sent with the object as it stands.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", askReplyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramEntity.addBody(jsonObject.toString());
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    /**
     * content is posted raw, so the caller must supply an already serialized body; postAddReply
     * below works the same way.
     */
    public static void postAddAsk(String content, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.postAddAsk,
                1);
        paramEntity.addBody(content);
        RequestUtil.httpRequest(paramEntity, callBack);
    }

    public static void postAddReply(String content, CallBack callBack) {
        HttpRequestParam paramEntity = new HttpRequestParam(
                CurLocales.instance().API.Basic.postAddReply,
                1);
        paramEntity.addBody(content);
        RequestUtil.httpRequest(paramEntity, callBack);
    }

}

/*
 * Builds the full set of push tags for this device from login state, language and the notification
 * switches. Every tag is prefixed with AliasHelper.getEnv(), and the bare environment name is
 * always one of the tags. PushUtils compares the result with the previous set, and only a
 * difference triggers a device and server update.
 */
package com.evretra.bls.uilib.utils.push;

import android.text.TextUtils;
import android.util.Log;

import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.news.entity.NewsTagBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.galvenia.common.json.BLJsonUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TagsHelper {

    /**
     * 环境（CHANNEL）
     * 系统消息（SYS）
     * 语言（LANG_）
     * 快讯新闻标签（NEWS_）
     * 报价（QUOTES）
     * 研究（STRATEGY）
     * 交易老师（AUTHOR）
     * 内容（TOPICS）
     */

    public static final String TAG_SYS = AliasHelper.getEnv() + "_SYS";
    /**
     * These prefixes are fixed when the class is first loaded, so they reflect getEnv() at that
     * moment, while getTags also calls getEnv() directly for the default and language tags.
     */
    public static final String TAG_NEWS = AliasHelper.getEnv() + "_NEWS_";
    public static final String TAG_NEWS_ALL = AliasHelper.getEnv() + "_NEWS_ALL";
    /**
     * This tag ends in "_NEWS_0", so it starts with TAG_NEWS and is dropped with the other news
     * tags when old tags are carried over.
     */
    private static final String TAG_NEWS_DATE = AliasHelper.getEnv() + "_NEWS_0";
    private static final String TAG_QUOTES = AliasHelper.getEnv() + "_QUOTES";
    private static final String TAG_STRATEGY = AliasHelper.getEnv() + "_STRATEGY";
    private static final String TAG_AUTHOR = AliasHelper.getEnv() + "_AUTHOR";
    private static final String TAG_TOPICS = AliasHelper.getEnv() + "_TOPICS";
    private static final String TAG_QUIET = AliasHelper.getEnv() + "_NOTICE";
    private static final String TAG_VIP = AliasHelper.getEnv() + "_VIP";
    private static final String TAG_NON_VIP = AliasHelper.getEnv() + "_NON_VIP";
    private static final String TAG_BROWSER_JUMP = AliasHelper.getEnv() + "_JUMP";


    /**
     * 获取 TAG
     */
    public static Set<String> getTags(Set<String> lastTags) {

        // The set is built fresh on every call; lastTags is only read.
        Set<String> result = new HashSet<>();
        //默认标签
        result.add(AliasHelper.getEnv());

        /*快讯日历 设置开关*/
        if (AppSetUtil.getNewsNoticeStatus()) {
            Log.i("fast_bull_push", "设置快讯日历标签");
            //快讯日历标签
            String flag = CacheDao.find(CacheBean.getNewsTagSelectAll());
            if (TextUtils.equals(flag, "1")) {
                result.add(TAG_NEWS_ALL);
            } else {
                String tagStr = CacheDao.find(CacheBean.getNewsTagSelect());
                if (tagStr != null) {
                    List<NewsTagBean> tagBeans = BLJsonUtils.fromJsonToList(tagStr, NewsTagBean.class);
                    for (int i = 0; i < tagBeans.size(); i++) {
                        result.add(TAG_NEWS + tagBeans.get(i).getTagId());
                    }
                }
            }
            //当日的标签
            result.add(TAG_NEWS_DATE);
        }

        /*系统通知 设置开关*/
        if (AppSetUtil.getSystemNoticeStatus()) {
            result.add(TAG_SYS);
        }

        /*
         * - 未登录添加语言标签和非会员标签
         * - 已登录保留上次的非快讯标签，没有上次标签时添加报价标签
         */
        if (!LoginUtil.isLogin()) {
            result.add(String.format("%s%s", AliasHelper.getEnv(), LanguageUtil.getCurrentLanguageTag()));
            result.add(TAG_NON_VIP);
        } else {
            /*保留非快讯标签*/
            if (lastTags != null) {
                // Logged-in users keep every previous non-news tag except those driven by the
                // notice switches, so tags set elsewhere survive a rebuild.
                for (String tag : lastTags) {
                    // Tags such as TAG_QUOTES, TAG_VIP, TAG_NON_VIP, TAG_BROWSER_JUMP and any
                    // language tag pass this filter and carry over unchanged.
                    if (!tag.startsWith(TAG_NEWS) && !tag.equals(TAG_SYS) && !tag.equals(TAG_STRATEGY)
                            && !tag.equals(TAG_AUTHOR) && !tag.equals(TAG_TOPICS) && !tag.equals(TAG_QUIET)) {
                        result.add(tag);
                    }
                }
            } else {
                result.add(TAG_QUOTES);
            }
        }

        /*用当前语言标签替换旧的语言标签*/
        if (lastTags != null) {
            // A previous tag starting with the environment plus "_LANG_" is swapped for the
            // current language tag, so a language change replaces the old tag rather than adding a
            // second one. If no previous tag matches, this branch adds no language tag.
            for (String tag : lastTags) {
                if (tag.startsWith(AliasHelper.getEnv() + "_LANG_")) {
                    result.remove(tag);
                    result.add(AliasHelper.getEnv() + LanguageUtil.getCurrentLanguageTag());
                }
            }

        }else {
            result.add(AliasHelper.getEnv() + LanguageUtil.getCurrentLanguageTag());
        }

        /*已登录情况下才有下面设置*/
        if (LoginUtil.isLogin()) {
            /*研究 设置开关*/
            if (AppSetUtil.getNoticeSwitch("NOTICE_SWITCH_STRATEGY")) {
                result.add(TAG_STRATEGY);
            }

            /*交易老师 设置开关*/
            if (AppSetUtil.getNoticeSwitch("NOTICE_SWITCH_AUTHOR")) {
                result.add(TAG_AUTHOR);
            }

            /*内容 设置开关*/
            if (AppSetUtil.getNoticeSwitch("NOTICE_SWITCH_TOPICS")) {
                result.add(TAG_TOPICS);
            }

        }

        /*免打扰时段 设置开关*/
        if (AppSetUtil.getQuietNoticeStatus()) {
            // TAG_QUIET is left out only while the quiet switch is on and the current time falls
            // inside the quiet window; in every other case it is added. The result therefore
            // depends on the clock and can change between two calls with the same settings.
            if (!PushUtils.isInQuietTime()) {
                result.add(TAG_QUIET);
            }
        } else {
            result.add(TAG_QUIET);
        }

        result.add(TAG_BROWSER_JUMP);

        return result;
    }

    public static String getNewsTag(int tagId) {
        // Produces the same form getTags uses for a single news tag, e.g. tagId 12 gives TAG_NEWS
        // followed by "12".
        return TAG_NEWS + tagId;
    }
}

/*
 * Turns a BannerBean into navigation. bannerJump reads adHrefType, parses adHrefData as JSON for
 * content types or uses adHrefUrl for link types, and then calls PageJumpUtil or SimpleRouter to
 * open the page. Column items go through jumpToTypeColumn. bannerJump catches its JSONException
 * along with any other failure, so a bad record only logs and opens nothing.
 */
package com.evretra.bls.uilib.utils.banner;

import android.os.Bundle;
import android.text.TextUtils;

import com.evretra.bls.uilib.opactivity.ActivityListBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.evretra.commonlib.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerJumpUtils {

    public static final int SIDE_TYPE_HOME_ACTIVITY_BANNER = 13;  //首页活动滚动图片

    public static void bannerJump(BannerBean item) {
        if (item == null) return;
        String jumpData = item.getAdHrefData();
        int type = item.getAdHrefType();
        try {
            switch (type) {
                case BannerBean.TYPE_MARKET_NEWS:
                case BannerBean.TYPE_REPORT:
                case BannerBean.TYPE_COLUMN:
                case BannerBean.TYPE_VIDEO:  //视频
                    // The four JSON-driven types share a single parse; malformed adHrefData throws
                    // here and lands in the catch below.
                    JSONObject json = new JSONObject(jumpData);
                    switch (type) {
                        case BannerBean.TYPE_VIDEO:  //视频
                            // The video id is read as an int and passed on as its decimal string,
                            // so 47 becomes "47".
                            PageJumpUtil.startVideoDetail(String.valueOf(json.getInt("id")));
                            break;
                        case BannerBean.TYPE_REPORT:  //研报
                            PageJumpUtil.startReportDetail(json.getInt("id"));
                            break;
                        case BannerBean.TYPE_MARKET_NEWS:  //市场资讯
                            // showNewsType 2 selects the analyst news page and any other value
                            // selects the ordinary market news page. getString also accepts a
                            // numeric id and returns its text.
                            int showNewsType = json.getInt("showNewsType");
                            if (showNewsType == 2) {
                                PageJumpUtil.startMarketAnalystNews(json.getString("id"));
                            } else {
                                PageJumpUtil.startMarketNews(json.getString("id"));
                            }
                            break;
                        case BannerBean.TYPE_COLUMN:  //观点
                            jumpToTypeColumn(json);
                            break;
                    }
                    break;
                case BannerBean.TYPE_WEB:
                    // Web banners open only when the URL is non-empty; an empty URL is ignored
                    // without logging.
                    if (!TextUtils.isEmpty(item.getAdHrefUrl()))
                        PageJumpUtil.startCommonWeb(item.getAdHrefUrl(), true);
                    break;

                case BannerBean.TYPE_ACTIVITY:
                    ActivityListBean bean = new ActivityListBean();
                    bean.setMobileUrl(item.getAdHrefUrl());
                    // The URL is wrapped in an ActivityListBean and passed with an empty first
                    // argument.
                    PageJumpUtil.startWebForOperate("", bean);
                    break;
                case BannerBean.TYPE_EXTERNAL_JUMP:  //外部跳转
                    PageJumpUtil.urlExternalJump(item.getAdHrefUrl());
                    break;

            }
        } catch (Exception e) {
            // Covers JSON errors and anything thrown by the jump calls. Only the type is logged,
            // not the data.
            LogUtil.debug("banner", "id parse error type " + type);
            e.printStackTrace();
        }
    }

    /**
     * 观点跳转
     */
    public static void jumpToTypeColumn(JSONObject json) throws JSONException {
        // With the sample data {"columnType":2,"authorType":0,"id":47}, the topic branch is
        // skipped, authorType is 0, and the call reaches toAnalystDetail("47"). A missing
        // columnType or id throws JSONException to the caller, and so does a missing authorType
        // when columnType is not 1.
        int columnType = json.getInt("columnType");
        String id = json.getString("id");
        if (columnType == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("action_tag", id);
            SimpleRouter.getInstance().startActivity("NEWS_COLUMN_TOPIC_DETAIL_ACTIVITY", bundle);
        } else {
            int authorType = json.getInt("authorType");
            if (authorType == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("action_tag", id);
                SimpleRouter.getInstance().startActivity("NEWS_COLUMN_AUTHOR_DETAIL_ACTIVITY", bundle);
            } else {
                PageJumpUtil.toAnalystDetail(id);
            }
        }
    }
}

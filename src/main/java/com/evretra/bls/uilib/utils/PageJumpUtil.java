/*
 * Opens the app's screens from anywhere in the code. Most methods pack their arguments into a
 * Bundle under shared keys such as action_tag, action_data and action_flag, then pass a string
 * route key to the SimpleRouter singleton, which either starts an activity or returns a fragment
 * or Intent built the same way. Some routes go to Flutter pages through BlsFlutter instead. The
 * jump methods act on the live UI: they find tagged views in the top activity and click them or
 * turn a ViewPager. Login state, build flavor and VIP status choose the route in a few methods.
 */
package com.evretra.bls.uilib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.EmptyFragment;
import com.evretra.bls.uilib.entity.BaseStockBean;
import com.evretra.bls.uilib.entity.CoverImage;
import com.evretra.bls.uilib.entity.HeadImage;
import com.evretra.bls.uilib.entity.MockTradeParams;
import com.evretra.bls.uilib.entity.calendar.CalendarDividendJumpInfo;
import com.evretra.bls.uilib.entity.calendar.CalendarReportJumpInfo;
import com.evretra.bls.uilib.entity.calendar.CalendarStockJumpInfo;
import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.helper.MarketCache;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.login.LoginState;
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.opactivity.ActivityListBean;
import com.evretra.bls.uilib.utils.push.BlsNotificationMsg;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLActivityUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;
import com.galvenia.sim.base.constant.SIMSessionType;
import com.galvenia.stl_chat_plugin.convert.SessionConvert;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class PageJumpUtil {

    public static final int ACTION_TAG_SHARE_GET_VIP = 3;

    /**
     * These hold the decor view and layout listener registered by the last jumpVideoListMainPage
     * call, so the next call can unregister that listener first. Because they are weak references,
     * the activity's view tree can be collected once the activity is gone. Either reference may
     * then read as null, and the removal is skipped.
     */
    private static WeakReference<View> sVideoMoreDecor;
    private static WeakReference<ViewTreeObserver.OnGlobalLayoutListener> sVideoMoreListener;

    /**
     * Asks the router for the fragment registered under key. When the key has no fragment, an
     * EmptyFragment is returned with the key in action_tag. Callers therefore get a BaseFragment
     * they can add on both paths.
     */
    public static BaseFragment getFragment(String key) {
        BaseFragment fragment = (BaseFragment) SimpleRouter.getInstance().getFragment(key);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("action_tag", key);
            fragment = new EmptyFragment();
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Same fallback as getFragment(key), except the router receives the caller's bundle. On a
     * miss, that same bundle gets action_tag set to key and becomes the EmptyFragment's arguments.
     * The bundle is changed in place and must not be null.
     */
    public static BaseFragment getFragment(String key, Bundle bundle) {
        BaseFragment fragment = (BaseFragment) SimpleRouter.getInstance().getFragment(key, bundle);
        if (fragment == null) {
            bundle.putString("action_tag", key);
            fragment = new EmptyFragment();
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Delegates to BlsFlutter. page is a Flutter route path, like the /niu/commentReplyPage path
     * used by getAccountCommentReplyFragment.
     */
    public static Fragment getFlutterFragment(String page) {
        return BlsFlutter.getFlutterFragment(page);
    }

    //立即更新，雷达统计
    public static BaseFragment getMarketRecommendFragment() {
        return getFragment("MARKET_RECOMMEND_FRAGMENT_KEY");
    }

    //经济日历首页
    public static BaseFragment getVipMarketNewsFragment(String key) {
        // The new bundle replaces whatever arguments getFragment set. On a route miss, the
        // EmptyFragment therefore carries the caller's key in action_tag instead of the route key.
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", key);
        BaseFragment fragment = getFragment("VIP_MARKET_NEWS_MARKET");
        fragment.setArguments(bundle);
        return fragment;
    }

    //即将发生的事件
    public static BaseFragment getVipMarketCalendarFragment(String key) {
        // As in getVipMarketNewsFragment, these arguments replace any that getFragment set,
        // including the fallback's route key.
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", key);
        BaseFragment fragment = getFragment("VIP_MARKET_NEWS_CALENDAR");
        fragment.setArguments(bundle);
        return fragment;
    }

    //二级资讯
    public static BaseFragment getNewsMainFragment() {
        return getFragment("NEWS_MAIN_FRAGMENT_KEY");
    }

    public static void openNewsTagActivity(boolean canNoInterested) {
        Bundle bundle = new Bundle();
        // action_tag holds a boolean here, not the usual int or string, so the receiving page must
        // read it with getBoolean.
        bundle.putBoolean("action_tag", canNoInterested);
        SimpleRouter.getInstance().startActivity("NEWS_TAG_KEY", bundle);
    }

    //行情
    public static BaseFragment getMarketMainFragment() {
        return getFragment("MARKET_MAIN_FRAGMENT_KEY");
    }

    //视频（实况）
    public static BaseFragment getVideoMainFragment() {
        return getFragment("VIDEO_MAIN_FRAGMENT_KEY");
    }

    //行情日历界面（行情日历）
    public static BaseFragment getMarketCalendarFragment(String date, List<Long> calendarDataIds) {
        // Arguments are set after the lookup and replace anything getFragment attached. The id
        // list is cast to Serializable, so callers must pass a list type that implements it, such
        // as ArrayList; any other list fails the cast at runtime.
        BaseFragment fragment = getFragment("MARKET_CALENDAR_KEY");
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", (Serializable) calendarDataIds);
        bundle.putString("action_data", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    //行情日历界面（行情日历）  弹框
    public static BaseFragment getMarketCalendarDialogFragment(String date, List<Long> calendarDataIds) {
        // Packed like getMarketCalendarFragment: the ids go in action_tag and the date string in
        // action_data, sent to the dialog route.
        BaseFragment fragment = getFragment("MARKET_CALENDAR_DATA_DIALOG_KEY");
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", (Serializable) calendarDataIds);
        bundle.putString("action_data", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    //货币图表
    public static BaseFragment getMarketMacroDataFragment(String symbol, String name, long countryId, int type) {
        BaseFragment fragment = getFragment("MARKET_MACRO_DATA_KEY");
        // Four values are packed by position into one string list: symbol, name, countryId and
        // type. For symbol S, name N, countryId 12 and type 3 the list is [S, N, 12, 3]. The
        // receiver must read them by index in this order.
        List<String> params = new ArrayList<>();
        params.add(symbol);
        params.add(name);
        params.add(String.valueOf(countryId));
        params.add(String.valueOf(type));
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", (Serializable) params);
        fragment.setArguments(bundle);
        return fragment;
    }

    //咨询列表（分析师）
    public static BaseFragment getNewsListFragment(int newsType, String keyStr) {
        BaseFragment fragment = getFragment("NEWS_LIST_FRAGMENT");
        Bundle bundle = new Bundle();
        // newsType goes in as an int under action_tag and keyStr under action_tag_name. The two
        // fixed-list getters below fill the same pair of keys.
        bundle.putInt("action_tag", newsType);
        bundle.putString("action_tag_name", keyStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    //二级资讯外场
    public static BaseFragment getMainNewsListFragment() {
        BaseFragment fragment = getFragment("MAIN_NEWS_LIST_FRAGMENT");
        Bundle bundle = new Bundle();
        // Uses the fixed newsType 0 with the matching name newsType_0. The name follows the
        // newsType_ plus number pattern, as getMainAnalysisFragment does with 2.
        bundle.putInt("action_tag", 0);
        bundle.putString("action_tag_name", "newsType_0");
        fragment.setArguments(bundle);
        return fragment;
    }

    //深度外场
    public static BaseFragment getMainAnalysisFragment() {
        BaseFragment fragment = getFragment("MAIN_ANALYSIS_FRAGMENT");
        Bundle bundle = new Bundle();
        // Same layout as getMainNewsListFragment, with newsType 2 and name newsType_2. If either
        // value changes, change the other to match.
        bundle.putInt("action_tag", 2);
        bundle.putString("action_tag_name", "newsType_2");
        fragment.setArguments(bundle);
        return fragment;
    }

    //深度报告
    public static BaseFragment getReportListFragment(int newsType) {
        BaseFragment fragment = getFragment("REPORT_LIST_FRAGMENT");
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", newsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    //宏观数据列表
    public static BaseFragment getMacroDataFragment() {
        // Calls the router directly rather than through getFragment, so there is no EmptyFragment
        // fallback. The result is whatever the router returns for this key, null included.
        return (BaseFragment) SimpleRouter.getInstance().getFragment("DATA_CATEGORY_FRAGMENT");
    }

    //登陆
    public static void startLogin(int action) {
        // The FBCJ flavor logs in through the auth login route; every other flavor uses the normal
        // login screen. Both record action the same way.
        if(ProjectFlavorUtils.isFBCJ()){
            startAuthLogin(action);
        }else{
            startNormalLogin(action);
        }
    }

    public static void startNormalLogin(int action) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", action);
        // action is stored in the shared LoginState.actionTag as well as in the bundle. Code that
        // reads the static after login therefore sees the same value as the started screen.
        LoginState.actionTag = action;
        SimpleRouter.getInstance().startActivity("LOGIN_ACTIVITY", bundle);
    }

    /**
     * As startNormalLogin(action); isNewRegister tells the login screen the account was just
     * registered.
     */
    public static void startNormalLogin(int action, boolean isNewRegister) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", action);
        bundle.putBoolean("isNewRegister", isNewRegister);
        // Sets the shared actionTag exactly as the one-argument form does; only the isNewRegister
        // extra differs.
        LoginState.actionTag = action;
        SimpleRouter.getInstance().startActivity("LOGIN_ACTIVITY", bundle);
    }

    //登陆
    public static void startAuthLogin(int action) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", action);
        // Mirrors startNormalLogin but targets AUTH_LOGIN_ACTIVITY. The shared actionTag is set
        // here too, so both login paths leave the same state behind.
        LoginState.actionTag = action;
        SimpleRouter.getInstance().startActivity("AUTH_LOGIN_ACTIVITY", bundle);
    }


    public static void startSignUpPage() {
        SimpleRouter.getInstance().startActivity("SIGN_UP_ACTIVITY", null);
    }

    public static void reStartHome(int action) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", action);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the task before home
        // starts, leaving home as the only entry in the back stack. startHome passes no such
        // flags.
        SimpleRouter.getInstance().startActivity("HOME_ACTIVITY", bundle,Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void restartApp(Context context){
        // Builds the launcher Intent for the app's own package, so the app restarts at its
        // launcher activity rather than at a fixed route.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getApplicationContext().getPackageName());
        // Uses the same flag pair as reStartHome: the current task is cleared and the launch
        // activity starts in a fresh task. NEW_TASK is what lets any Context, not only an
        // Activity, start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    //主页
    public static void startHome(int action) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", action);
        SimpleRouter.getInstance().startActivity("HOME_ACTIVITY", bundle);
    }

    public static void startHome(int action, int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", action);
        // action_flag is an extra int sent alongside action_tag. The one-argument startHome sends
        // no action_flag at all.
        bundle.putInt("action_flag", flag);
        SimpleRouter.getInstance().startActivity("HOME_ACTIVITY", bundle);
    }

    //主页
    public static void startHome(int action, BlsNotificationMsg data) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", action);
        // The push message travels as a Serializable under action_data, so BlsNotificationMsg must
        // stay Serializable.
        bundle.putSerializable("action_data", data);
        SimpleRouter.getInstance().startActivity("HOME_ACTIVITY", bundle);
    }

    /**
     * Unlike startHome, action here is a string in action_tag, with the push message in
     * action_data, sent to the push_action_activity route.
     */
    public static void startPushActionPage(String action, BlsNotificationMsg data) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", action);
        bundle.putSerializable("action_data", data);
        SimpleRouter.getInstance().startActivity("push_action_activity", bundle);
    }

    //电台首页
    public static void startRadio() {
        // Passing null makes startRadioProgram send 0 as the program id.
        startRadioProgram(null);
    }

    //电台页
    public static void startRadioProgram(String id) {
        try {
            Bundle bundle = new Bundle();
            // A null id maps to 0; any other value must parse as an int. For "12" the extra is 12.
            // For "ab", parseInt throws, the catch below prints the trace and no screen is
            // started.
            bundle.putInt("action_tag", id == null ? 0 : Integer.parseInt(id));
            SimpleRouter.getInstance().startActivity("radio_main_activity", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关联邮箱
    @BLFastClickLimit
    public static void startLinkEmail() {
        // Sends an empty bundle, so the isNeedSetPassword extra is absent; the other overload sets
        // it explicitly.
        Bundle bundle = new Bundle();
        SimpleRouter.getInstance().startActivity("Link_email_ACTIVITY", bundle);
    }

    @BLFastClickLimit
    public static void startLinkEmail(boolean isNeedSetPassword) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedSetPassword", isNeedSetPassword);
        SimpleRouter.getInstance().startActivity("Link_email_ACTIVITY", bundle);
    }

    //平台选择
    public static void startPlatSlect(PlatSelectEvent event) {
        Bundle bundle = new Bundle();
        // The whole event object is passed as a Serializable in action_tag.
        bundle.putSerializable("action_tag", event);
        SimpleRouter.getInstance().startActivity("PLAT_SELECT_ACTIVITY", bundle);
    }

    //搜索（全局），可带参数也可不带（eg:搜索页）
    public static void startSearch(int type) {
        // Delegates with null data, which puts a null action_data string into the bundle.
        startSearch(type, null);
    }

    public static void startSearch(int type, String data) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", type);
        bundle.putString("action_data", data);
        SimpleRouter.getInstance().startActivity("MAIN_SEARCH_ACTIVITY_KEY", bundle);
    }

    //分享(快讯)
    public static void startNewsShare(Serializable id) {
        // Java picks the most specific overload, so a String argument goes to
        // startNewsShare(String) and lands under the id key. Only non-String Serializable values
        // reach this action_tag form. Both overloads open FLASH_SHARE_KEY.
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", id);
        SimpleRouter.getInstance().startActivity("FLASH_SHARE_KEY", bundle);
    }

    //分享(咨询)
    public static void startNewsShare(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        SimpleRouter.getInstance().startActivity("FLASH_SHARE_KEY", bundle);
    }

    //资讯详情
    public static void startNewsDetail(String id) {
        Bundle bundle = new Bundle();
        // News ids go in as a String action_tag. startReportDetail reuses this route with int
        // extras instead.
        bundle.putString("action_tag", id);
        SimpleRouter.getInstance().startActivity("news_detail_activity", bundle);
    }

    //深度报告详情
    public static void startReportDetail(int id) {
        Bundle bundle = new Bundle();
        // Same route as startNewsDetail, but the report id arrives as an int action_tag rather
        // than a string, with an extra action_data fixed at 0.
        bundle.putInt("action_tag", id);
        bundle.putInt("action_data", 0);
        SimpleRouter.getInstance().startActivity("news_detail_activity", bundle);
    }

    //日历详情
    public static void startCalendarDetail(Serializable data) {
        Bundle bundle = new Bundle();
        // The calendar item is passed whole as a Serializable in action_data.
        bundle.putSerializable("action_data", data);
        SimpleRouter.getInstance().startActivity("CALENDAR_DATE_ACTIVITY", bundle);
    }

    //h5页面
    public static void startWeb(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", url);
        SimpleRouter.getInstance().startActivity("web_page", bundle);
    }

    //扫一扫
    public static void startScanActivity() {
        SimpleRouter.getInstance().startActivity("SCAN_ACTIVITY", new Bundle());
    }

    //我的二维码
    public static void startMyQrCodeActivity() {
        SimpleRouter.getInstance().startActivity("MY_QR_CODE_ACTIVITY", new Bundle());
    }

    //切换主题
    public static void startShiftTheme() {
        SimpleRouter.getInstance().startActivity("shift_theme_activity", new Bundle());
    }

    /**
     * Opens url in CommonH5Activity. showToolsbar shows its action bar and intercept lets the page
     * handle back first; setTitle and notAutoClose go along as extras of the same names.
     */
    public static void startCommonH5Web(String url, boolean setTitle, boolean showToolsbar, boolean intercept, boolean notAutoClose) {
        Bundle bundle = new Bundle();
        // The extras use the page's key names, not the parameter names: showToolsbar is stored as
        // showActionBar and intercept as canBack.
        bundle.putString("url", url);
        bundle.putBoolean("setTitle", setTitle);
        bundle.putBoolean("showActionBar", showToolsbar);
        bundle.putBoolean("canBack", intercept);
        bundle.putBoolean("notAutoClose", notAutoClose);
        SimpleRouter.getInstance().startActivity("COMMON_WEB_H5", bundle);
    }

    //h5公用页面
    public static void startCommonWeb(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", url);
        SimpleRouter.getInstance().startActivity("common_web_page", bundle);
    }

    //h5页面
    public static void startWeb(String url, boolean showActionBar) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", url);
        bundle.putBoolean("showActionBar", showActionBar);
        SimpleRouter.getInstance().startActivity("web_page", bundle);
    }

    //h5页面
    public static void startCommonWeb(String url, boolean showActionBar) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", url);
        bundle.putBoolean("showActionBar", showActionBar);
        SimpleRouter.getInstance().startActivity("common_web_page", bundle);
    }

    //h5页面
    public static void startCommonWeb(String url, boolean showActionBar, boolean hasToken,boolean isRightT) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", url);
        bundle.putBoolean("showActionBar", showActionBar);
        // hasToken is stored under require and isRightT under canBack. canBack is the same key
        // that startCommonH5Web fills from intercept.
        bundle.putBoolean("require", hasToken);
        bundle.putBoolean("canBack", isRightT);
        SimpleRouter.getInstance().startActivity("common_web_page", bundle);
    }

    public static void startExternalLinkWeb(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", url);
        SimpleRouter.getInstance().startActivity("EXTERNAL_LINK_WEB", bundle);
    }

    //h5页面
    public static void startCommonWeb(String url, String title, boolean showActionBar) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", url);
        bundle.putString("title", title);
        bundle.putBoolean("showActionBar", showActionBar);
        SimpleRouter.getInstance().startActivity("common_web_page", bundle);
    }


    //启动pdf预览
    public static void startPDFPreviewActivity(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        SimpleRouter.getInstance().startActivity("pdf_preview_activity", bundle);
    }

    /**
     * Returns the Intent instead of starting it, so the caller decides how to launch it.
     */
    public static Intent getSliderWebAuthIntent(int actionTag) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", actionTag);
        return SimpleRouter.getInstance().getActivityIntent("web_page_auth", bundle);
    }

    /**
     * Same web_page_auth route as getSliderWebAuthIntent, plus a title in action_title and a path
     * in action_data.
     */
    public static Intent getPhoneSliderWebAuthIntent(int actionTag, String title, String path) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", actionTag);
        bundle.putString("action_title", title);
        bundle.putString("action_data", path);
        return SimpleRouter.getInstance().getActivityIntent("web_page_auth", bundle);
    }

    //h5页面带有推广跳转（活动列表）
    public static void startWebForOperate(String url, ActivityListBean activityListBean) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", url);
        bundle.putSerializable("activityListBean", activityListBean);
        SimpleRouter.getInstance().startActivity("web_page_operate", bundle);
    }

    //h5页面(标题)
    public static void startWeb(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", url);
        bundle.putString("title", title);
        SimpleRouter.getInstance().startActivity("web_page", bundle);
    }

    //邀请页面
    public static void startInviteWeb(String tittle) {
        // The user id is appended directly after the invitation base url with no separator, so the
        // base must end exactly where the id value belongs. The token and a client type of 2
        // follow as query pairs; the int 2 is concatenated as text.
        String url = CurLocales.instance().API.H5.getMInvitationUrl() + LoginUtil.getUserId() + "&token=" + LoginUtil.getIdentity() + "&clientType=" + 2;
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", url);
        bundle.putString("title", tittle);
        SimpleRouter.getInstance().startActivity("web_page_invite", bundle);
    }

    //复制优惠/邀请好友
    public static void startInviteWebForFBCJ() {
        // Builds the same url as startInviteWeb but opens the FBCJ invite route with an empty
        // title.
        String url = CurLocales.instance().API.H5.getMInvitationUrl() + LoginUtil.getUserId() + "&token=" + LoginUtil.getIdentity() + "&clientType=" + 2;
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", url);
        bundle.putString("title", "");
        SimpleRouter.getInstance().startActivity("web_page_invite_fbcj", bundle);
    }

    //我的评论
    public static void startMineComment() {
        Bundle bundle = new Bundle();
        SimpleRouter.getInstance().startActivity("mine_comment", bundle);
    }

    //关注列表
    public static void startVipSubscription() {
        Bundle bundle = new Bundle();
        SimpleRouter.getInstance().startActivity("VIP_ACTIVITY_SUBSCRIPTION_LIST", bundle);
    }

    public static void startNewsFollowList() {
        Bundle bundle = new Bundle();
        SimpleRouter.getInstance().startActivity("NEWS_ACTIVITY_FOLLOW_LIST", bundle);
    }

    //视频详情页
    public static void startVideoDetail(String id) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("action_tag", id == null ? 0 : Integer.parseInt(id));
            SimpleRouter.getInstance().startActivity("VIDEO_DETAIL_ACTIVITY", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the detail screen from mainType through isF10. A bean whose type is outside the six
     * listed there opens MARKET_DETAIL_F10_ACTIVITY; the rest open MARKET_DETAIL_ACTIVITY_V2. The
     * bean travels in action_tag, and its mainType is read first, so baseStockBean must not be
     * null.
     */
    public static <T extends BaseStockBean> void startMarketDetail(T baseStockBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", baseStockBean);
        if(isF10(baseStockBean.mainType)){
            SimpleRouter.getInstance().startActivity("MARKET_DETAIL_F10_ACTIVITY", bundle);
        }else{
            SimpleRouter.getInstance().startActivity("MARKET_DETAIL_ACTIVITY_V2", bundle);
        }
    }


    /**
     * Returns false only for the types 106, 101, 102, 103, 107 and 109; every other value, null
     * included, gives true. For example, 101 gives false and the V2 screen, while 104 or null
     * gives true and the F10 screen. Objects.equals keeps a null mainType from throwing.
     */
    public static boolean isF10(String mainType){
        return !(Objects.equals(mainType, "106") ||
                Objects.equals(mainType, "101") ||
                Objects.equals(mainType, "102")||
                Objects.equals(mainType, "103")||
                Objects.equals(mainType, "107")||
                Objects.equals(mainType, "109")
        );
    }

    /**
     * Looks the id up in MarketCache first, and a cached bean goes through the mainType check. On
     * a miss, only the id string is sent, under action_tag, always to the V2 screen, so this
     * branch never picks the F10 screen.
     */
    public static void startMarketDetail(String stockId) {
        BaseStockBean bean = MarketCache.getStock(stockId);
        if (bean != null) {
            startMarketDetail(bean);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("action_tag", stockId);
            SimpleRouter.getInstance().startActivity("MARKET_DETAIL_ACTIVITY_V2", bundle);
        }
    }

    public static void startMarketDetail(String id, String code, String typeId, String posName) {
        // The cache is consulted only when typeId is null or empty. With a non-empty typeId, a
        // fresh bean is built from the four arguments, so the cache is skipped. Either way the
        // bean then goes through the mainType check in startMarketDetail(T).
        BaseStockBean bean = TextUtils.isEmpty(typeId) ? MarketCache.getStock(id) : null;
        if (bean != null) {
            startMarketDetail(bean);
        } else {
            startMarketDetail(new BaseStockBean(id, code, typeId, posName));
        }
    }

    //策略详情
    @BLFastClickLimit
    public static void startPloyDetail(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", id);
        SimpleRouter.getInstance().startActivity("VIP_ACTIVITY_PLOY_DETAIL", bundle);
    }

    //策略详情
    @BLFastClickLimit
    public static void startPloyDetail(String id, MainSubscribeBean.StrategyList strategyList) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", id);
        bundle.putSerializable("strategyList", strategyList);
        SimpleRouter.getInstance().startActivity("VIP_ACTIVITY_PLOY_DETAIL", bundle);
    }

    //牛主策略详情
    @BLFastClickLimit
    public static void startBullPloyDetail(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", id);
        SimpleRouter.getInstance().startActivity("VIP_ACTIVITY_BULL_PLOY_DETAIL", bundle);
    }

    //消息回执详情
    public static void startMessageDetail(int typeId) {
        //0、系统 1、下线 2、互赠（点赞、评论）
        String activityName;
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", typeId);

        // Only 1 and 2 have their own screens; 0 and any other value, say 5, fall to the default
        // system route. typeId is still passed in action_tag whichever screen is picked.
        switch (typeId) {
            case 1:
                activityName = "message_detail_activity_off";
                break;
            case 2:
                activityName = "message_detail_activity_interact";
                break;
            default:
                activityName = "message_detail_activity_sys";
                break;
        }

        SimpleRouter.getInstance().startActivity(activityName, bundle);
    }

    //投机比例详情
    public static void startSpeculative(Serializable id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", id);
        SimpleRouter.getInstance().startActivity("SPECULATIVE_ACTIVITY", bundle);
    }

    //多空持仓
    public static void startPendAndPosition(Serializable id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", id);
        SimpleRouter.getInstance().startActivity("PEND_AND_POSITION_ACTIVITY", bundle);
    }

    //支撑阻力
    public static void startSupportResistant(Serializable id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", id);
        SimpleRouter.getInstance().startActivity("SUPPORT_RESISTANCE_ACTIVITY", bundle);
    }

    //央行利率
    public static void startBankRate(String id) {
        Bundle bundle = new Bundle();
        // A null id becomes 0; otherwise the string is parsed as an int, so "7" sends 7.
        bundle.putInt("action_tag", id == null ? 0 : Integer.parseInt(id));
        SimpleRouter.getInstance().startActivity("BANK_RATE_DETAIL_ACTIVITY", bundle);
    }

    //行情资讯
    public static void startMarketNews(Serializable data) {
        // Accepts three shapes and routes each through startMarketNews2: a MarketNewsBean as is, a
        // String taken as the news id, or a Map whose newsId and optType entries are cast to
        // String. Any other type, and null, opens nothing.
        if (data instanceof MarketNewsBean) {
            MarketNewsBean bean = (MarketNewsBean) data;
            startMarketNews2(bean);
        } else if (data instanceof String) {
            MarketNewsBean bean = new MarketNewsBean();
            bean.setNewsId((String) data);
            startMarketNews2(bean);
        } else if (data instanceof Map) {
            // Map values must be Strings or null; any other type fails the cast with
            // ClassCastException before a screen opens.
            Map map = (Map) data;
            MarketNewsBean bean = new MarketNewsBean();
            bean.setNewsId((String) map.get("newsId"));
            bean.setOptType((String) map.get("optType"));
            startMarketNews2(bean);
        }
    }

    /**
     * This is where the market news overloads end up: the bean is the only extra, under
     * action_data.
     */
    public static void startMarketNews2(MarketNewsBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_data", bean);
        SimpleRouter.getInstance().startActivity("MK_NEWS_DETAIL_ACTIVITY", bundle);
    }

    public static void startMarketNews2(String newsId, String optType) {
        MarketNewsBean bean = new MarketNewsBean();
        bean.setNewsId(newsId);
        bean.setOptType(optType);
        startMarketNews2(bean);
    }

    public static void startMarketNews2(String newsId, String optType, String holderId) {
        MarketNewsBean bean = new MarketNewsBean();
        bean.setNewsId(newsId);
        bean.setOptType(optType);
        // An empty or null holderId leaves the bean's stock id unset rather than storing an empty
        // string.
        if (!TextUtils.isEmpty(holderId)) {
            bean.setStockId(holderId);
        }
        startMarketNews2(bean);
    }

    public static void startMarketNewsOneDetail(String id) {
        MarketNewsBean bean = new MarketNewsBean();
        bean.setNewsId(id);
        // Marks the bean as a single-detail view. The flag travels inside the bean, not as a
        // separate extra.
        bean.setOneDetail(true);
        startMarketNews2(bean);
    }

    /**
     * Same three-way dispatch as startMarketNews, ending at the analyst detail route; unmatched
     * types are ignored here too.
     */
    public static void startMarketAnalystNews(Serializable data) {
        if (data instanceof MarketNewsBean) {
            MarketNewsBean bean = (MarketNewsBean) data;
            startMarketAnalystNews2(bean);
        } else if (data instanceof String) {
            MarketNewsBean bean = new MarketNewsBean();
            bean.setNewsId((String) data);
            startMarketAnalystNews2(bean);
        } else if (data instanceof Map) {
            Map map = (Map) data;
            MarketNewsBean bean = new MarketNewsBean();
            bean.setNewsId((String) map.get("newsId"));
            bean.setOptType((String) map.get("optType"));
            startMarketAnalystNews2(bean);
        }
    }

    public static void startMarketAnalystNews2(MarketNewsBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_data", bean);
        SimpleRouter.getInstance().startActivity("MK_NEWS_ANALYST_DETAIL_ACTIVITY", bundle);
    }

    public static void startMarketNewsBySearch(String id, String optType) {
        // Search results reuse the plain news path with no extra markers.
        startMarketNews2(id, optType);
    }

    //行情资讯F10
    public static void startF10MarketNews(Serializable id) {
        Bundle bundle = new Bundle();
        // Shares MK_NEWS_DETAIL_ACTIVITY with startMarketNews2 but sends the raw value instead of
        // a MarketNewsBean, so the page receives whatever Serializable the caller had.
        bundle.putSerializable("action_data", id);
        SimpleRouter.getInstance().startActivity("MK_NEWS_DETAIL_ACTIVITY", bundle);
    }


    //公告详情
    public static void startF10AnnounceDetail(Serializable data) {
        Bundle bundle = new Bundle();
        // Sends the announcement as a Serializable in action_data. startAnnounceDetail opens the
        // same route with a String id in action_tag instead.
        bundle.putSerializable("action_data", data);
        SimpleRouter.getInstance().startActivity("MARKET_ANNOUNCE_DETAIL_ACTIVITY", bundle);
    }


    //相关品种
    public static void startPairRelative(String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", typeId);
        SimpleRouter.getInstance().startActivity("PAIRRELATIVE_ACTIVITY", bundle);
    }

    //经济指标-详情
    public static void startEconimic(Serializable data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", data);
        SimpleRouter.getInstance().startActivity("ECONOMIC_CHART_DETAIL_ACTIVITY", bundle);
    }

    //供需调查
    public static void startOpecSurvey(Serializable data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", data);
        SimpleRouter.getInstance().startActivity("OPEC_SURVEY_ACTIVITY", bundle);
    }


    //原油运输
    public static void startOilTransport(Serializable data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", data);
        SimpleRouter.getInstance().startActivity("OIL_TRAINSPORT_ACTIVITY", bundle);
    }


    //数据报告
    public static void startDataReport(int commodityId, String symbol, int countyId, int dataId) {
        // The keys do not follow the parameter names: commodityId goes to action_tag, symbol to
        // title, countyId to action_data and dataId to the commodityId key. Keep this mapping when
        // calling or changing the method.
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", commodityId);
        bundle.putString("title", symbol);
        bundle.putInt("action_data", countyId);
        bundle.putInt("commodityId", dataId);
        SimpleRouter.getInstance().startActivity("CFTC_ACTIVITY", bundle);
    }


    //经济指标详情
    public static void startEconomicsCountry(int countryId, int dataId, String name) {
        Bundle bundle = new Bundle();
        // countryId, dataId and name are packed by position into a string list. For example,
        // countryId 3, dataId 40 and name N become [3, 40, N] in action_tag.
        List<String> params = new ArrayList<>();
        params.add(String.valueOf(countryId));
        params.add(String.valueOf(dataId));
        params.add(name);
        bundle.putSerializable("action_tag", (Serializable) params);
        SimpleRouter.getInstance().startActivity("ECONOMICS_DETAIL_NEW_ACTIVITY", bundle);
    }

    //经济指标提醒
    public static void startMarketRemind() {
        SimpleRouter.getInstance().startActivity("market_mine_remind_list", null);
    }

    //邀请函
    public static void startInvitation(String strategyId) {
        Bundle bundle = new Bundle();
        bundle.putString("strategyId", strategyId);
        SimpleRouter.getInstance().startActivity("vip_invitation_activity", bundle);
    }

    //牛人排行
    public static void startNiuRankListActivity() {
        SimpleRouter.getInstance().startActivity("NIU_RANK_LIST_ACTIVITY", null);
    }

    //申请会员
    public static void startApplyVip() {
        // FBCJ builds open the invite page instead of the purchase screen.
        if(ProjectFlavorUtils.isFBCJ()){
            startMyInvitation();
        }else{
            startGetVip();
        }
    }

    public static void toShareGetVipPage(){
        // Same flavor split as startApplyVip: FBCJ gets its own invite route, and other flavors
        // get the general invite page titled with a string resource.
        if(ProjectFlavorUtils.isFBCJ()){
            startInviteWebForFBCJ();
        }else{
            startInviteWeb(BLResUtils.getString(R.string.vip_become_member_immediate_access));
        }
    }

    //我的邀请
    public static void startMyInvitation() {
        startInviteWebForFBCJ();
    }

    //我的会员
    public static void startMyMember() {
        SimpleRouter.getInstance().startActivity("vip_my_member_activity", null);
    }

    public static void startOrderDetails() {
        SimpleRouter.getInstance().startActivity("MINE_ORDER_DETAILS_ACTIVITY", null);
    }

    //获取会员
    public static void startGetVip() {
        SimpleRouter.getInstance().startActivity("VIP_VIP_BUY_ACTIVITY", null);
    }

    //续费或升级
    public static void startRenewal() {
        SimpleRouter.getInstance().startActivity("VIP_VIP_RENEWAL_ACTIVITY", null);
    }

    public static void applyToLogin() {
        // There are three cases. Logged in without VIP opens the purchase screen. Logged in with
        // VIP, or not logged in, both call startLogin with action 2.
        if (LoginUtil.isLogin()) {
            if (!LoginUtil.isVip()) {
                startGetVip();
            } else {
                startLogin(2);
            }
        } else {
            startLogin(2);
        }
    }

    //跳转外场財經行事曆
    public static void jumpCalendarHomePage() {
        // Walks down a chain of lookups and returns silently at the first miss. The top activity
        // must be a FragmentActivity holding a fragment tagged FLASH_MAIN_FRAGMENT_KEY. That
        // fragment must have a created view containing a ViewPager tagged with the home pager key.
        Activity topActivity = BLActivityUtils.getTopActivity();
        if (!(topActivity instanceof FragmentActivity)) {
            return;
        }
        Fragment rootFragment = ((FragmentActivity) topActivity).getSupportFragmentManager()
                .findFragmentByTag("FLASH_MAIN_FRAGMENT_KEY");
        if (rootFragment == null) {
            return;
        }
        View rootView = rootFragment.getView();
        if (rootView == null) {
            return;
        }
        View vpView = rootView
                .findViewWithTag(BLStringUtils.getString(R.string.uilib_jump_key_home_vp));
        if (vpView instanceof ViewPager) {
            ViewPager firstViewPager = (ViewPager) vpView;
            // Index 1 exists only when the adapter has at least two pages; with one page nothing
            // happens. Passing false skips the smooth scroll, so the page switches at once.
            if (firstViewPager.getAdapter() != null
                    && firstViewPager.getAdapter().getCount() > 1) {
                firstViewPager.setCurrentItem(1, false);
            }
        }
    }

    //跳转外场行情首页
    public static void jumpMarketMainPage() {
        // Acts on the visible UI: it finds the view tagged as the market tab in the top window and
        // simulates a tap on it. The result depends on that tab being laid out in the current
        // activity. A missing activity or view does nothing.
        Activity topActivity = BLActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        View secondView = topActivity.getWindow().getDecorView()
                .findViewWithTag(BLStringUtils.getString(R.string.uilib_jump_key_market));
        if (secondView != null) {
            secondView.performClick();
        }
    }

    //跳转外场行情分类页
    public static void jumpMarketListMainPage(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", id);
        // action_data carries a fixed text label alongside the category id in action_tag.
        bundle.putString("action_data", "\u5e02\u573a\u884c\u60c5\u5206\u7c7b\u5217\u8868\u9875");
        SimpleRouter.getInstance().startActivity("NEWS_LIST_ACTIVITY_KEY", bundle);
    }

    //跳转外场视频首页
    public static void jumpVideoMainPage() {
        // Same tap simulation as jumpMarketMainPage, aimed at the view tagged as the video tab.
        Activity topActivity = BLActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        View secondView = topActivity.getWindow().getDecorView()
                .findViewWithTag(BLStringUtils.getString(R.string.uilib_jump_key_video));
        if (secondView != null) {
            secondView.performClick();
        }
    }

    //跳转外场视频列表页
    public static void jumpVideoListMainPage(String id) {
        // Works in two phases: tap the video tab now, then wait for layout to show the matching
        // more button and tap that too.
        Activity topActivity = BLActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        View decorView = topActivity.getWindow().getDecorView();
        // Drops the listener left by an earlier call that never found its target, so only one
        // pending jump can fire. If either weak reference was cleared, nothing is removed.
        View oldDecor = sVideoMoreDecor == null ? null : sVideoMoreDecor.get();
        ViewTreeObserver.OnGlobalLayoutListener oldListener = sVideoMoreListener == null ? null : sVideoMoreListener.get();
        if (oldDecor != null && oldListener != null) {
            oldDecor.getViewTreeObserver().removeOnGlobalLayoutListener(oldListener);
        }
        View secondView = decorView
                .findViewWithTag(BLStringUtils.getString(R.string.uilib_jump_key_video));
        if (secondView != null) {
            secondView.performClick();
        }

        // views is reused across layout passes and cleared each time, so results from an earlier
        // pass never mix in.
        final ArrayList<View> views = new ArrayList<>();
        final String viewMore = BLStringUtils.getString(R.string.uilib_jump_key_video_more);
        // The tab click above only starts the switch, so the "more" buttons may not exist yet.
        // This listener re-checks after every layout pass until at least one matching view
        // appears. While none is found it stays registered on the decor view until the next jump
        // replaces it.
        ViewTreeObserver.OnGlobalLayoutListener listener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        views.clear();
                        // With FIND_VIEWS_WITH_CONTENT_DESCRIPTION, this matches views whose
                        // content description contains viewMore, ignoring case, rather than their
                        // visible text.
                        decorView.findViewsWithText(views, viewMore, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                        if (!views.isEmpty()) {
                            // The listener removes itself as soon as any more button exists, even
                            // if none of them carries the wanted id. No later layout pass will
                            // retry.
                            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // 点击第一个 tag 与 id 相同的“更多”按钮
                            for (View view : views) {
                                Object vid = view.getTag();
                                // The tag is turned into text with String.valueOf before being
                                // compared with id. An Integer tag 8 becomes "8", and a missing
                                // tag becomes the text null.
                                if (!StringUtil.isEquals(id, String.valueOf(vid))) {
                                    continue;
                                }
                                view.performClick();
                                break;
                            }
                        }
                    }
                };
        // Registers the listener and remembers it together with its decor view, so the next call
        // can unregister it if it is still pending.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        sVideoMoreDecor = new WeakReference<>(decorView);
        sVideoMoreListener = new WeakReference<>(listener);
    }

    //跳转外场數据中心首页
    public static void jumpDataCenterMainPage() {
        // Same lookup chain as jumpCalendarHomePage, but it starts from the fragment tagged
        // NEWS_MAIN_FRAGMENT_KEY.
        Activity topActivity = BLActivityUtils.getTopActivity();
        if (!(topActivity instanceof FragmentActivity)) {
            return;
        }
        Fragment rootFragment = ((FragmentActivity) topActivity).getSupportFragmentManager()
                .findFragmentByTag("NEWS_MAIN_FRAGMENT_KEY");
        if (rootFragment == null) {
            return;
        }
        View rootView = rootFragment.getView();
        if (rootView == null) {
            return;
        }
        View vpView = rootView
                .findViewWithTag(BLStringUtils.getString(R.string.uilib_jump_key_home_vp));
        if (vpView instanceof ViewPager) {
            ViewPager firstViewPager = (ViewPager) vpView;
            // Page index 4 needs at least five pages. With a count of 5 the pager moves to index
            // 4; with a count of 4 nothing changes.
            if (firstViewPager.getAdapter() != null
                    && firstViewPager.getAdapter().getCount() > 4) {
                firstViewPager.setCurrentItem(4, false);
            }
        }
    }

    //跳转央行利率首页
    public static void jumpCentralBankInterestRateMainPage() {
        SimpleRouter.getInstance().startActivity("BANK_RATE_ACTIVITY", null);
    }

    public static void startOilFloat() {
        SimpleRouter.getInstance().startActivity("OIL_FlLOAT_ACTIVITY", null);
    }

    //跳转宏观经济数据首页
    public static void jumpMacroeconomicsMainPage() {
        SimpleRouter.getInstance().startActivity("ECONOMICS_MAIN_ACTIVITY", null);
    }

    public static void jumpInstitutionalDataMainPage() {
    }

    //跳转搜索首页
    public static void jumpSearchMainPage() {
        startSearch(0, null);
    }

    //跳转搜索结果页
    public static void jumpSearchResultMainPage(String key) {
        startSearch(0, key);
    }


    //跳转资讯首页
    public static void jumpNewsMainPage() {
        // Uses the same NEWS_MAIN_FRAGMENT_KEY fragment and pager as jumpDataCenterMainPage but
        // selects index 1, which needs at least two pages.
        Activity topActivity = BLActivityUtils.getTopActivity();
        if (!(topActivity instanceof FragmentActivity)) {
            return;
        }
        Fragment rootFragment = ((FragmentActivity) topActivity).getSupportFragmentManager()
                .findFragmentByTag("NEWS_MAIN_FRAGMENT_KEY");
        if (rootFragment == null) {
            return;
        }
        View rootView = rootFragment.getView();
        if (rootView == null) {
            return;
        }
        View vpView = rootView
                .findViewWithTag(BLStringUtils.getString(R.string.uilib_jump_key_home_vp));
        if (vpView instanceof ViewPager) {
            ViewPager firstViewPager = (ViewPager) vpView;
            if (firstViewPager.getAdapter() != null
                    && firstViewPager.getAdapter().getCount() > 1) {
                firstViewPager.setCurrentItem(1, false);
            }
        }
    }

    //打开左侧菜单
    public static void jumpOpenMine() {
        Activity topActivity = BLActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        // The drawer is opened by whatever subscribes to HomeOpenDrawerEvent; with no subscriber
        // registered the post has no visible effect. The top-activity check only decides whether
        // the event is posted.
        EventBus.getDefault().post(new HomeOpenDrawerEvent(true));
    }

    //专栏列表
    public static void startColumnList(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", type);
        SimpleRouter.getInstance().startActivity("NEWS_COLUMN_LIST_ACTIVITY", bundle);
    }

    //专栏作家列表
    public static void startColumnist() {
        Bundle bundle = new Bundle();
        SimpleRouter.getInstance().startActivity("NEWS_COLUMNIST_ACTIVITY", bundle);
    }

    //作家详情
    public static void toWriterDetail(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", userId);
        SimpleRouter.getInstance().startActivity("NEWS_COLUMN_AUTHOR_DETAIL_ACTIVITY", bundle);
    }

    //作家详情(删选参数)
    public static void toWriterDetail(String userId, HeadImage headImage, CoverImage coverImage) {
        // Both images are needed for the fuller extras. If either is null, the call falls back to
        // the id-only overload, so image extras are never sent half-filled.
        if (headImage == null || coverImage == null) {
            toWriterDetail(userId);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("action_tag", userId);
        bundle.putString("headImageUrl", headImage.getUrl());
        bundle.putString("coverImageUrl", coverImage.getUrl());
        SimpleRouter.getInstance().startActivity("NEWS_COLUMN_AUTHOR_DETAIL_ACTIVITY", bundle);
    }

    //分析师详情
    public static void toAnalystDetail(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", userId);
        SimpleRouter.getInstance().startActivity("NEWS_COLUMN_ANALYST_DETAIL_ACTIVITY", bundle);
    }

    //分析师详情(删选参数)
    public static void toAnalystDetail(String userId, HeadImage headImage, CoverImage coverImage) {
        // Same all-or-nothing rule as toWriterDetail: if either image is missing, the id-only
        // analyst route is used.
        if (headImage == null || coverImage == null) {
            toAnalystDetail(userId);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("action_tag", userId);
        bundle.putString("headImageUrl", headImage.getUrl());
        bundle.putString("coverImageUrl", coverImage.getUrl());
        SimpleRouter.getInstance().startActivity("NEWS_COLUMN_ANALYST_DETAIL_ACTIVITY", bundle);
    }


    //专题详情
    public static void toTopicDetail(String specialId, HeadImage coverImage) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", specialId);
        // The cover is optional here: a null image simply leaves out coverImageUrl.
        if(coverImage!=null)
            bundle.putString("coverImageUrl", coverImage.getUrl());
        SimpleRouter.getInstance().startActivity("NEWS_COLUMN_TOPIC_DETAIL_ACTIVITY", bundle);
    }


    //进入通知列表，未登录时先登录
    public static void jumpNotificationActivity() {
        // A logged-in user gets the Flutter notice page, with the user id as its one parameter.
        // Anyone else is sent to login with action 0, and this method opens no notice page
        // afterwards.
        if(LoginUtil.isLogin() ) {
            Map<String,Object> params = new HashMap<>();
            params.put("userId", LoginUtil.getUserId());
            BlsFlutter.openFlutterActivity("/mine/FxChatNotice", params);
        }
        else startLogin(0);
    }

    //系统消息通知
    public static void jumpSystemNotificationActivity(){
        SimpleRouter.getInstance().startActivity("MINE_NOTIFICATION_ACTIVITY",null);
    }

    public static void jumpCommentReplyActivity(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("tab_index", type);
        SimpleRouter.getInstance().startActivity("comment_reply_activity", bundle);
    }

    public static Fragment getAccountCommentReplyFragment() {
        return BlsFlutter.getFlutterFragment("/niu/commentReplyPage");
    }


    //进入AI信号数详情V2
    public static void toSignalDetailsV2(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("action_data", data);
        SimpleRouter.getInstance().startActivity("AI_SIGNAL_DETAIL_ACTIVITY", bundle);
    }

    //进入AI点击统计详情
    public static void toSignalStatisticsDetail() {
        SimpleRouter.getInstance().startActivity("AI_SIGNAL_STATISTICS_ACTIVITY_DETAIL", null);
    }

    public static void toSignalStatistics(String type) {
        Bundle bundle = new Bundle();
        // A null type sends 0; other values are parsed as ints, so "2" sends 2.
        bundle.putInt("type_intent_key", type == null ? 0 : Integer.parseInt(type));
        SimpleRouter.getInstance().startActivity("AI_SIGNAL_STATISTICS_ACTIVITY", bundle);
    }

    //进入AI信号数详情
    public static void toStrategyDetailsV2(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("action_data", data);
        SimpleRouter.getInstance().startActivity("AI_STRATEGY_DETAIL_ACTIVITY", bundle);
    }

    //ai 历史策略
    public static void toSignalHistory(String strategyId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("strategyId", strategyId);
        bundle.putInt("subscribeStatus", type);
        SimpleRouter.getInstance().startActivity("SIGNAL_HISTORY_ACTIVITY", bundle);
    }

    //搜索快讯首页-模糊搜索
    public static Fragment getSearchHomeNewsFragment() {
        return getFragment("HOME_NEWS_SEARCH_FRAGMENT_KEY");
    }

    //搜索用户
    public static Fragment getSearchUserFragment() {
        return getFragment("HOME_USER_SEARCH_FRAGMENT_KEY");
    }


    //搜索分析师观点
    public static Fragment getSearchAnalystNewsFragment() {
        Bundle bundle = new Bundle();
        // Uses the same route as getSearchHomeNewsFragment; the only difference is action_data set
        // to true. On a fallback, getFragment(key, bundle) also adds action_tag to this bundle.
        bundle.putBoolean("action_data", true);
        return getFragment("HOME_NEWS_SEARCH_FRAGMENT_KEY", bundle);
    }

    //跳转外部 通过系统浏览器打开链接
    public static void urlExternalJump(String url) {
        // Hands the url to the system as an ACTION_VIEW Intent started from the top activity.
        // Whatever app handles the scheme, such as a browser, opens it; the app's own web pages
        // are not used.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        BLActivityUtils.getTopActivity().startActivity(intent);
    }

    //快讯列表
    public static void startFlashListActivity() {
        SimpleRouter.getInstance().startActivity("FLASH_LIST_ACTIVITY_KEY", null);
    }


    //自由式财经行事历
    public static void startFreeFormCalendarHomeActivity() {
        Bundle bundle = new Bundle();
        // isOpen true marks this entry; startCalendarHomeActivity opens the same route with no
        // extras.
        bundle.putBoolean("isOpen", true);
        SimpleRouter.getInstance().startActivity("CALENDAR_HOME_ACTIVITY_KEY", bundle);
    }

    //财经行事历
    public static void startCalendarHomeActivity() {
        SimpleRouter.getInstance().startActivity("CALENDAR_HOME_ACTIVITY_KEY", null);
    }

    public static void startNavSettingActivity() {
        SimpleRouter.getInstance().startActivity("NAV_SETTING_ACTIVITY", null);
    }

    public static void startNavFirstSettingActivity() {
        Bundle bundle = new Bundle();
        // action_tag -1 distinguishes this entry from startNavSettingActivity, which sends no
        // bundle.
        bundle.putInt("action_tag", -1);
        SimpleRouter.getInstance().startActivity("NAV_SETTING_ACTIVITY", bundle);
    }

    public static void startMainTabSortActivity() {
        SimpleRouter.getInstance().startActivity("MAIN_TAB_SORT_ACTIVITY", null);
    }

    public static void startAskTheExpertActivity() {
        SimpleRouter.getInstance().startActivity("MARKET_ASK_THE_EXPERT_ACTIVITY", null);
    }

    public static void startAskTheExpertActivity(Long id) {
        Bundle bundle = new Bundle();
        // id is unboxed for putLong, so it must not be null; the no-argument form covers the case
        // without an id.
        bundle.putLong("action_data", id);
        SimpleRouter.getInstance().startActivity("MARKET_ASK_THE_EXPERT_ACTIVITY", bundle);
    }


    public static void startExpertReplyActivity() {
        SimpleRouter.getInstance().startActivity("MARKET_EXPERT_REPLY_ACTIVITY", null);
    }


    public static void startCollectListActivity() {
        SimpleRouter.getInstance().startActivity("mine_collect_list", null);
    }

    public static void startOilPriceActivity() {
        SimpleRouter.getInstance().startActivity("OIL_PRICE_ACTIVITY", null);
    }

    public static void startCertification(String groupId){
        Map<String,Object> params = new HashMap<>();
        params.put("groupId", groupId);
        // Opens the Flutter group authentication page with groupId as its only parameter.
        BlsFlutter.openFlutterActivity("/fxchat_chat/GroupAuthenticationPage", params);
    }

    public static void startStatisticalDataActivity(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("action_data", key);
        SimpleRouter.getInstance().startActivity("MARKET_STATISTICAL_DATA_DETAIL_ACTIVITY", bundle);
    }

    public static void startFinanceReportDetailActivity(int symbolId, String title,int mainType) {
        Bundle bundle = new Bundle();
        // The keys do not follow the names: symbolId goes to action_flag, mainType to action_tag
        // and title to action_data.
        bundle.putInt("action_flag", symbolId);
        bundle.putInt("action_tag", mainType);
        bundle.putString("action_data", title);
        SimpleRouter.getInstance().startActivity("MARKET_FINANCE_REPORT_DETAIL_ACTIVITY", bundle);
    }

    public static void startF10RatingActivity(String symbolId, String title) {
        Bundle bundle = new Bundle();
        // Here action_flag holds a String symbol id, unlike the int symbolId that
        // startFinanceReportDetailActivity puts under the same key.
        bundle.putString("action_flag", symbolId);
        bundle.putString("action_title", title);
        SimpleRouter.getInstance().startActivity("MARKET_F10_RATING_ACTIVITY", bundle);
    }

    public static void startInsiderActivityDetailActivity(String symbolId) {
        Bundle bundle = new Bundle();
        bundle.putString("action_data", symbolId);
        SimpleRouter.getInstance().startActivity("MARKET_INSIDER_ACTIVITY_DETAIL_ACTIVITY", bundle);
    }

    public static void startExecutiveDetailActivity(String symbolId) {
        Bundle bundle = new Bundle();
        bundle.putString("action_data", symbolId);
        SimpleRouter.getInstance().startActivity("MARKET_EXECUTIVE_DETAIL_ACTIVITY", bundle);
    }

    public static void startProfileDetailActivity(String symbolId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("action_data", symbolId);
        bundle.putInt("action_type", type);
        SimpleRouter.getInstance().startActivity("MARKET_PROFILE_DETAIL_ACTIVITY", bundle);
    }

    public static void startMetalBasicDetailActivity(int type, Serializable id, Serializable code, Serializable name) {
        Bundle bundle = new Bundle();
        // type is an int under action_type. id, code and name are stored as Serializable under
        // action_tag, action_flag and action_data.
        bundle.putInt("action_type", type);
        bundle.putSerializable("action_tag", id);
        bundle.putSerializable("action_flag", code);
        bundle.putSerializable("action_data", name);
        SimpleRouter.getInstance().startActivity("MARKET_METAL_BASIC_DETAIL_ACTIVITY", bundle);
    }

    //开启客服会话
    public static void openCustomChatActivity(String id, SIMSessionType type, String name) {
        // Customer service chats go through the private form with isCustomerService true and no
        // anchor message.
        openChatActivity(id, type, name, null, true);
    }

    public static void openChatActivity(String id, SIMSessionType type, String name) {
        // Opens the session as an ordinary chat with no anchor message.
        openChatActivity(id, type, name, null);
    }

    //根据推送消息开启会话
    public static void openChatActivity(BlsNotificationMsg msg) {
        try {
            // The push payload is JSON text that must hold a sessionId string and an int
            // sessionType. If a key is missing or the JSON is bad, the call throws, the catch
            // prints it and no chat opens. SessionConvert maps the int type to SIMSessionType, and
            // the name is left null.
            JSONObject extraJson = new JSONObject(msg.getData());
            String id = extraJson.getString("sessionId");
            int type = extraJson.getInt("sessionType");
            openChatActivity(id, SessionConvert.Companion.convertTo(type), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开启会话
    public static void openChatActivity(String sessionId, SIMSessionType sessionType, String teamOrRobotName, String anchorMsgId) {
        // Public entry for ordinary chats; the customer service flag stays false.
        openChatActivity(sessionId, sessionType, teamOrRobotName, anchorMsgId, false);
    }

    //开启会话
    private static void openChatActivity(String sessionId, SIMSessionType sessionType, String teamOrRobotName,
                                         String anchorMsgId, boolean isCustomerService) {
        // All four values go into the bundle whatever the session type, nulls included.
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        bundle.putString("name", teamOrRobotName);
        bundle.putString("anchorMsgId", anchorMsgId);
        bundle.putBoolean("isCustomerService", isCustomerService);
        String activityPath = null;
        // The session type picks the chat route, and P2P, Team and SuperTeam each have one. Any
        // other type reaches the router with activityPath still null.
        if (sessionType == SIMSessionType.P2P) {
            activityPath = "CHAT_P2P_ACTIVITY";
        } else if (sessionType == SIMSessionType.Team) {
            activityPath = "CHAT_TEAM_ACTIVITY";
        } else if (sessionType == SIMSessionType.SuperTeam) {
            activityPath = "CHAT_ROOM_ACTIVITY";
        }
        SimpleRouter.getInstance().startActivity(activityPath, bundle);
    }

    public static void chatOpenAlbum(int requestCode) {
        // requestCode is passed on so the caller can match the result that the Flutter page
        // returns.
        BlsFlutter.startFlutterActivityForResult(requestCode, "/fxchat/openAlbum");
    }

    public static void chatOpenFile(int requestCode, boolean forceChatMode) {
        Map<String, Object> map = new HashMap<>();
        // forceChatMode reaches the Flutter page under the name isInChatMode.
        map.put("isInChatMode", forceChatMode);
        BlsFlutter.startFlutterActivityForResult(requestCode, "/fxchat_chat/FXChooseFilePage", map);
    }

    public static void chooseCard(int requestCode, String name, String headUrl) {
        Map<String, Object> map = new HashMap<>();
        // The contact's name and avatar url are passed to the Flutter picker as name and icon.
        map.put("name", name);
        map.put("icon", headUrl);
        BlsFlutter.startFlutterActivityForResult(requestCode, "/fxchat/chooseContact/friend", map);
    }

    public static void openTodayProfit(int requestCode) {
        // Passes two nulls for the extra arguments of this overload and asks for a transparent
        // background mode.
        BlsFlutter.startFlutterActivityForResult(requestCode, "/fxchat/today/profit", null, null, FlutterActivityLaunchConfigs.BackgroundMode.transparent);
    }

    public static void openTradeAccount(int requestCode) {
        // Same transparent launch as openTodayProfit, for the trade account route.
        BlsFlutter.startFlutterActivityForResult(requestCode, "fxchat/trade/account", null, null, FlutterActivityLaunchConfigs.BackgroundMode.transparent);
    }

    //行情下拉选项
    public static Intent getMarketSelectIntent(Serializable data) {
        Bundle bundle = new Bundle();
        // Returns the Intent rather than starting it; the caller launches it with data carried in
        // action_data.
        bundle.putSerializable("action_data", data);
        return SimpleRouter.getInstance().getActivityIntent("MARKET_SELECT_ACTIVITY", bundle);
    }

    public static void startRatingChangeActivity(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", data);
        SimpleRouter.getInstance().startActivity("MARKET_RATING_CHANGE_ACTIVITY", bundle);
    }

    public static void openRemoteChatHistoryActivity(SIMSessionType sessionType, String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        // The session type travels as its enum ordinal, so the receiver must map the int back by
        // position. Reordering the SIMSessionType constants would change what a sent value means.
        bundle.putInt("sessionType", sessionType.ordinal());
        SimpleRouter.getInstance().startActivity("REMOTE_CHAT_HISTORY_ACTIVITY", bundle);
    }

    public static void startGroupAuthenticationActivity(String type, String role) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", type);
        bundle.putString("action_tag_name", role);
        SimpleRouter.getInstance().startActivity("GROUP_AUTHENTICATION_ACTIVITY", bundle);
    }

    public static void startHeadlineActivity() {
        SimpleRouter.getInstance().startActivity("HEADLINE_LIST_ACTIVITY_KEY", null);
    }

    public static void startTradeAccountListActivity() {
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_LIST_ACTIVITY", null);
    }

    public static void startTradeAccountCreateActivity() {
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_CREATE_ACTIVITY", null);
    }

    public static void startTradeAccountCreateSuccessActivity(Serializable data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_data", data);
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_CREATE_SUCCESS_ACTIVITY", bundle);
    }

    public static void startTradeAccountInfoActivity(String type) {
        Bundle bundle = new Bundle();
        // type is a String but is stored with putSerializable, so the page reads it as a
        // Serializable.
        bundle.putSerializable("action_tag", type);
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_INFO_ACTIVITY", bundle);
    }

    public static void startTradeAccountDepositActivity(Serializable data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_data", data);
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_DEPOSIT_ACTIVITY", bundle);
    }

    public static void startTradeAccountPasswordChangeActivity(Long tradeAccountId, String platformServiceId) {
        Bundle bundle = new Bundle();
        // Both values go in as Serializable objects, so a null account id or service id stays null
        // instead of becoming 0.
        bundle.putSerializable("action_tag", tradeAccountId);
        bundle.putSerializable("action_flag", platformServiceId);
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_PASSWORD_CHANGE_ACTIVITY", bundle);
    }

    // 开户：brokerId 对应券商，flag 1 真实账户、2 模拟账户
    public static void startTradeAccountCreateActivity(Long brokerId, int flag) {
        Bundle bundle = new Bundle();
        // A null brokerId becomes 0L, so the long extra is always present.
        bundle.putLong("action_id", brokerId == null ? 0L : brokerId);
        bundle.putInt("action_flag", flag);
        SimpleRouter.getInstance().startActivity("COMMON_TRADE_ACCOUNT_CREATE_ACTIVITY", bundle);
    }

    // 开户成功页：platform 为交易平台类型，data 为开户结果，brokerInfo 为券商信息
    public static void startTradeAccountCreateSuccessActivity(int platform, Serializable data, Serializable brokerInfo) {
        Bundle bundle = new Bundle();
        // The platform type is an int in action_type; the result and the broker info go in as
        // Serializable objects.
        bundle.putInt("action_type", platform);
        bundle.putSerializable("action_data", data);
        bundle.putSerializable("action_tag", brokerInfo);
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_CREATE_SUCCESS_ACTIVITY", bundle);
    }

    // 开户信息确认（协议）页
    public static void startTradeAccountCreateSure(Serializable paramBean, Serializable brokerInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_data", paramBean);
        bundle.putSerializable("action_tag", brokerInfo);
        SimpleRouter.getInstance().startActivity("TRADE_AGREEMENT_ACTIVITY", bundle);
    }

    // 添加（关联）已有交易账户
    public static void startTradeAccountAddActivity() {
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_ADD_ACTIVITY", null);
    }

    public static void startTradeAccountAddActivity(Long brokerId) {
        Bundle bundle = new Bundle();
        // Unlike the create starters, a null brokerId leaves action_id out of the bundle entirely
        // rather than sending 0L, so the page sees the key as missing.
        if (brokerId != null) {
            bundle.putLong("action_id", brokerId);
        }
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_ADD_ACTIVITY", bundle);
    }

    // 交易账户设置
    public static void startTradeAccountSettingActivity(Long accountId) {
        Bundle bundle = new Bundle();
        // A null accountId is sent as 0L.
        bundle.putLong("action_tag", accountId == null ? 0L : accountId);
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_SETTING_ACTIVITY", bundle);
    }

    // 交易账户设置（只设置权限）
    public static void startTradeAccountSettingPermissionActivity(Long accountId) {
        Bundle bundle = new Bundle();
        bundle.putLong("action_tag", accountId == null ? 0L : accountId);
        // action_type true is the only difference from startTradeAccountSettingActivity.
        bundle.putBoolean("action_type", true);
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_SETTING_ACTIVITY", bundle);
    }

    // 信号提供者账户列表
    public static void startTradeAccountProviderActivity() {
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_PROVIDER_ACTIVITY", null);
    }

    // 信号提供者账户设置，account 为交易账户
    public static void startTradeAccountSettingProviderActivity(Serializable account) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_data", account);
        SimpleRouter.getInstance().startActivity("TRADE_ACCOUNT_SETTING_PROVIDER_ACTIVITY", bundle);
    }

    // 选择券商，pageType 见 SelectBrokerActivity
    public static void startTradeBrokerSelectActivity(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_type", pageType);
        SimpleRouter.getInstance().startActivity("TRADE_SELECT_BROKER_ACTIVITY", bundle);
    }

    // 券商下的开户 / 添加账户选择
    public static void startTradeServerOperateActivity(Long brokerId) {
        Bundle bundle = new Bundle();
        // A null brokerId becomes 0L, the same default that startTradeAccountCreateActivity uses.
        bundle.putLong("action_id", brokerId == null ? 0L : brokerId);
        SimpleRouter.getInstance().startActivity("TRADE_SERVER_OPERATE_ACTIVITY", bundle);
    }

    // 选择交易服务器（结果通过 action_data 返回）
    public static Intent getTradeServerSelectActivityIntent() {
        return SimpleRouter.getInstance().getActivityIntent("TRADE_SERVER_SELECT_ACTIVITY", null);
    }

    // 券商详情
    public static void startBrokerDetailActivity(Long brokerId) {
        Bundle bundle = new Bundle();
        // Here the broker id goes under action_data, not action_id as in the other broker
        // starters; a null id becomes 0L.
        bundle.putLong("action_data", brokerId == null ? 0L : brokerId);
        SimpleRouter.getInstance().startActivity("TRADE_BROKER_DETAIL_ACTIVITY", bundle);
    }

    // 券商账户关联，requireOrg 为重新关联标记
    public static void startToBrokerLinkActivity(int requireOrg, long requireBrokerId) {
        Bundle bundle = new Bundle();
        // requireOrg is an int in action_flag and requireBrokerId a primitive long in action_id,
        // so no null handling is needed.
        bundle.putInt("action_flag", requireOrg);
        bundle.putLong("action_id", requireBrokerId);
        SimpleRouter.getInstance().startActivity("TRADE_BROKER_LINK_ACTIVITY", bundle);
    }

    // 钱包余额
    public static void startWalletBalanceActivity() {
        SimpleRouter.getInstance().startActivity("WALLET_BALANCE_ACTIVITY", null);
    }

    // 订阅协议
    public static void startSubscribeAgreementWeb() {
        // Opens the subscription agreement url from the current locale's H5 settings in the common
        // web page, with the action bar shown.
        startCommonWeb(CurLocales.instance().API.H5.subscribeAgreement, true);
    }

    // 数字货币：主流币
    public static void startCurrencyMainCurrencyActivity() {
        SimpleRouter.getInstance().startActivity("MARKET_MAIN_CURRENCY_ACTIVITY", null);
    }

    // 数字货币：热门板块列表
    public static void startCurrencyHotSectorsActivity() {
        SimpleRouter.getInstance().startActivity("MARKET_HOT_SECTORS_ACTIVITY", null);
    }

    // 数字货币：板块详情
    public static void startCurrencyHotSectorDetailActivity(int plateId, String plateName) {
        Bundle bundle = new Bundle();
        // plateId is an int under action_data, and the name goes to action_title.
        bundle.putInt("action_data", plateId);
        bundle.putString("action_title", plateName);
        SimpleRouter.getInstance().startActivity("MARKET_HOT_SECTOR_DETAIL_ACTIVITY", bundle);
    }

    // 数字货币：持仓数据
    public static void startCurrencyPositionDataActivity() {
        SimpleRouter.getInstance().startActivity("MARKET_POSITION_DATA_ACTIVITY", null);
    }

    // 数字货币：大户动态
    public static void startCurrencyMajorInvestorActivity() {
        SimpleRouter.getInstance().startActivity("MARKET_MAJOR_INVESTOR_ACTIVITY", null);
    }

    // 数字货币：资金费率
    public static void startCurrencyFundingRateActivity() {
        SimpleRouter.getInstance().startActivity("MARKET_FUNDING_RATE_ACTIVITY", null);
    }

    // 数字货币：合约基差
    public static void startCurrencyContractBasisRiskActivity() {
        SimpleRouter.getInstance().startActivity("MARKET_CONTRACT_BASIS_RISK_ACTIVITY", null);
    }

    // 数字货币：爆仓数据
    public static void startCurrencyLiquidationActivity() {
        SimpleRouter.getInstance().startActivity("MARKET_LIQUIDATION_DATA_ACTIVITY", null);
    }

    public static Intent getCountrySelectIntent() {
        return SimpleRouter.getInstance().getActivityIntent("COUNTRY_SELECT_ACTIVITY", null);
    }

    //空头详情
    public static void startShortInterestDetail(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("action_data", id);
        SimpleRouter.getInstance().startActivity("MARKET_SHORT_INTEREST_DETAIL_ACTIVITY", bundle);
    }

    //公告详情
    public static void startAnnounceDetail(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", id);
        // Sends a String id in action_tag. startAnnounceOneDetail sends the same id plus
        // action_flag true.
        SimpleRouter.getInstance().startActivity("MARKET_ANNOUNCE_DETAIL_ACTIVITY", bundle);
    }

    public static void startAnnounceOneDetail(String id) {
        Bundle bundle = new Bundle();
        // action_flag true is the only difference from startAnnounceDetail.
        bundle.putBoolean("action_flag", true);
        bundle.putString("action_tag", id);
        SimpleRouter.getInstance().startActivity("MARKET_ANNOUNCE_DETAIL_ACTIVITY", bundle);
    }

    //评级详情
    public static void startRatingDetail(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("action_data", data);
        SimpleRouter.getInstance().startActivity("MARKET_RATING_DETAIL_ACTIVITY", bundle);
    }

    public static void startRatingOneDetail(String id) {
        Bundle bundle = new Bundle();
        // Same rule for ratings: action_flag true on top of the id in action_data.
        bundle.putBoolean("action_flag", true);
        bundle.putString("action_data", id);
        SimpleRouter.getInstance().startActivity("MARKET_RATING_DETAIL_ACTIVITY", bundle);
    }

    public static void startMarketStockFilter() {
        Bundle bundle = new Bundle();
        // The market id comes from StockMarketHelper at call time, not from the caller.
        bundle.putString("action_id", StockMarketHelper.getMarketId());
        SimpleRouter.getInstance().startActivity("MARKET_STOCK_FILTER_ACTIVITY", bundle);
    }

    /**
     * Returns the Intent for the caller to start; industryName goes in as the title and id in
     * action_data.
     */
    public static Intent getIndustryFiltering(String industryName, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("action_title", industryName);
        bundle.putString("action_data", id);
        return SimpleRouter.getInstance().getActivityIntent("MARKET_INDUSTRY_FILTER_ACTIVITY", bundle);
    }

    public static void startMockTradeEdit(MockTradeParams data, int type) {
        Bundle bundle = new Bundle();
        // data travels as a Serializable and type as an int under action_type.
        bundle.putSerializable("action_data", data);
        bundle.putInt("action_type", type);
        SimpleRouter.getInstance().startActivity("MOCK_TRADING_ACTIVITY", bundle);
    }

    public static void startDocumentaryDetailActivity(String from, String to, int toUserId, int fromUserId, int tabIndex) {
        // The account ids are strings and the user ids ints; tabIndex becomes tab_index.
        Bundle bundle = new Bundle();
        bundle.putString("fromAccountId", from);
        bundle.putString("toAccountId", to);
        bundle.putInt("toUserId", toUserId);
        bundle.putInt("fromUserId", fromUserId);
        bundle.putInt("tab_index", tabIndex);
        SimpleRouter.getInstance().startActivity("documentary_detail_activity", bundle);
    }

    public static void startDocumentaryRecord(String from, String to, int toUserId) {
        // Uses the same ids as startDocumentaryDetailActivity, without fromUserId and the tab, and
        // sends them as a map to the Flutter record page.
        Map<String, Object> map = new HashMap<>();
        map.put("fromAccountId", from);
        map.put("toAccountId", to);
        map.put("toUserId", toUserId);
        BlsFlutter.openFlutterActivity("/fxchat_mine/DocumentaryRecordPage", map);
    }

    public static void startHeatmapHomeActivity(String data, String queryString) {
        Bundle bundle = new Bundle();
        bundle.putString("action_id", data);
        bundle.putString("key_stock_name", queryString);
        SimpleRouter.getInstance().startActivity("MARKET_HEATMAP_HOME_ACTIVITY", bundle);
    }

    public static void startStockSectorDetailActivity(Parcelable stockMarket) {
        Bundle bundle = new Bundle();
        // stockMarket is stored as a Parcelable, unlike most starters here, which use
        // Serializable.
        bundle.putParcelable("action_data", stockMarket);
        SimpleRouter.getInstance().startActivity("MARKET_STOCK_SECTOR_DETAIL_ACTIVITY", bundle);
    }

    public static void startAllStockListActivity(String id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("action_id", id);
        bundle.putString("action_tag", type);
        SimpleRouter.getInstance().startActivity("MARKET_ALL_STOCK_LIST_ACTIVITY", bundle);
    }

    public static void startDataActivity() {
        SimpleRouter.getInstance().startActivity("DATA_CATEGORY_ACTIVITY", null);
    }


    /**
     * Each of the three calendar starters passes its jump info object whole as action_data to its
     * own route.
     */
    public static void startCalendarReport(CalendarReportJumpInfo data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_data", data);
        SimpleRouter.getInstance().startActivity("news_calendar_report_activity", bundle);
    }

    public static void startCalendarDividend(CalendarDividendJumpInfo data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_data", data);
        SimpleRouter.getInstance().startActivity("news_calendar_dividend_activity", bundle);
    }

    public static void startCalendarStock(CalendarStockJumpInfo data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_data", data);
        SimpleRouter.getInstance().startActivity("news_calendar_stock_activity",bundle);
    }

    public static void startMarketMainActivity() {
        SimpleRouter.getInstance().startActivity("MARKET_MAIN_ACTIVITY_KEY", null);
    }

    public static void startAccountSecurityActivity() {
        SimpleRouter.getInstance().startActivity("MAIN_ACCOUNT_SECURITY_ACTIVITY", null);
    }
    public static void startAddressBookActivity() {
        SimpleRouter.getInstance().startActivity("ADDRESS_BOOK_ACTIVITY", null);
    }

    /** From the pay password flow: the user binds a phone or email on the account security page. */
    public static void startAccountSecurityActivityBySetPassword() {
        // Delegates to startAccountSecurityActivity with no extra, so this entry opens the same
        // screen in the same way.
        startAccountSecurityActivity();
    }

    public static Intent getCountrySelectIntent(int actionTag) {
        Bundle bundle = new Bundle();
        // The no-argument getCountrySelectIntent sends no bundle; this form adds actionTag as an
        // int.
        bundle.putInt("action_tag", actionTag);
        return SimpleRouter.getInstance().getActivityIntent("COUNTRY_SELECT_ACTIVITY", bundle);
    }

    /** H5 pay page (gateway 8) with the signed payment fields as query parameters. */
    public static void startVipNormalPayH5Activity(String url, String bullCoin, String clientSecret, String intentId,
                                                   String customerId, String paymentMethod, double price) {
        // Each payment field is appended as a query pair, and a null field becomes an empty value.
        // price is a double, so 12.5 appears as 12.5 and 10 as 10.0. The string adds its own ?, so
        // url must not already carry a query. isDark comes from the current H5 theme mode, and
        // isApp is always 1.
        startCommonWeb(url
                + "?clientSecret=" + (clientSecret != null ? clientSecret : "")
                + "&intentId=" + (intentId != null ? intentId : "")
                + "&customerId=" + (customerId != null ? customerId : "")
                + "&paymentMethod=" + (paymentMethod != null ? paymentMethod : "")
                + "&price=" + price
                + "&bullCoin=" + (bullCoin != null ? bullCoin : "")
                + "&isDark=" + com.evretra.bls.uilib.helper.ThemeHelper.getH5ThemeMode()
                + "&isApp=1", true);
    }

    /**
     * The parameter bean is passed as a Parcelable under open_personal_home_param.
     */
    public static void openPersonalHomeActivity(com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean paramBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("open_personal_home_param", paramBean);
        SimpleRouter.getInstance().startActivity("PERSONAL_HOME_ACTIVITY", bundle);
    }

    public static void openGrandDetailActivity(String accountId, int reportType, String startTime, String endTime) {
        Bundle bundle = new Bundle();
        // All four values go under keys named after the parameters; startTime and endTime stay
        // strings.
        bundle.putString("accountId", accountId);
        bundle.putInt("reportType", reportType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        SimpleRouter.getInstance().startActivity("GRAND_DETAIL_ACTIVITY", bundle);
    }

    /** 帮助中心 H5（与行情图表多图帮助同一站点的首页）. */
    public static void startHelpCenterH5() {
        // The url is the locale's H5 host, then the H5 language tag and /help, then native=true,
        // statusBarHeight=0, the theme flag and the shared host query parameters, joined with &.
        String url = CurLocales.instance().API.curHost.fxNiuH5Host + "/" + LanguageUtil.getH5LanguageTag() + "/help?"
                + "native=true&statusBarHeight=0&isDark=" + com.evretra.bls.uilib.helper.ThemeHelper.getH5ThemeMode()
                + "&" + BlsFrontServerUtil.getCommonH5HostQueryParam();
        // Opens the page with the action bar shown, but without back interception, title setting
        // or the no-auto-close flag.
        startCommonH5Web(url, false, true, false, false);
    }

    /**
     * 比赛详情 H5：url 为完整链接，title 为页面标题（CompetitionDetailActivity 仅在 action_data 非空时使用
     * action_title，页面优先加载 full_url）.
     */
    public static void startH5CompetitionDetailActivity(String url, String title) {
        Bundle bundle = new Bundle();
        // The same url is stored under both action_data and full_url, so the page finds it
        // whichever key it checks.
        bundle.putString("action_data", url);
        bundle.putString("action_title", title);
        bundle.putString("full_url", url);
        SimpleRouter.getInstance().startActivity("SIGNAL_COMPETITION_DETAIL_ACTIVITY", bundle);
    }

    /** 比赛详情：type 0 详情、1 规则；competitionId 拼在路径后. */
    public static void startCompetitionDetailActivity(int type, String competitionId) {
        Bundle bundle = new Bundle();
        // type is an int in action_type and competitionId a string in action_tag, on the same
        // route as the H5 starter.
        bundle.putInt("action_type", type);
        bundle.putString("action_tag", competitionId);
        SimpleRouter.getInstance().startActivity("SIGNAL_COMPETITION_DETAIL_ACTIVITY", bundle);
    }

    //分享免费使用
    public static void startShareFreeUseActivity() {
        SimpleRouter.getInstance().startActivity("MARKET_SHARE_FREE_USE_ACTIVITY", new Bundle());
    }

    //新朋友设置
    public static void startNewFriendSettingActivity(String friendId) {
        Bundle bundle = new Bundle();
        bundle.putString("friendId", friendId);
        SimpleRouter.getInstance().startActivity("NEW_FRIEND_SETTING_ACTIVITY", bundle);
    }

    /**
     * 单聊. preloaded tells that the caller has already loaded the session's messages; the chat page
     * reads only the session id and the name.
     */
    public static void openP2PChatActivity(String sessionId, String name, boolean preloaded) {
        // Goes through openChatActivity as a P2P session with no anchor message.
        openChatActivity(sessionId, SIMSessionType.P2P, name);
    }

    /** 原生支付页面（gateway 8）：H5 支付页带上签名后的支付参数. */
    public static void startVipNormalPayActivity(String url, String clientSecret, String intentId,
                                                 String customerId, String priceId, double price) {
        // Same url layout as startVipNormalPayH5Activity without bullCoin; priceId is sent as the
        // paymentMethod value.
        startCommonWeb(url
                + "?clientSecret=" + (clientSecret != null ? clientSecret : "")
                + "&intentId=" + (intentId != null ? intentId : "")
                + "&customerId=" + (customerId != null ? customerId : "")
                + "&paymentMethod=" + (priceId != null ? priceId : "")
                + "&price=" + price
                + "&isDark=" + com.evretra.bls.uilib.helper.ThemeHelper.getH5ThemeMode()
                + "&isApp=1", true);
    }

    /**
     * 交易信号 Web 页. The argument from Flutter is a JSON object with the page "url"; a plain
     * string is taken as the url itself.
     */
    public static void startTradingSignalWeb(String json) {
        String url = json;
        try {
            // optString falls back to the whole input when there is no url key, and a non-JSON
            // string throws, which keeps url as the input. So {"url":"u"} gives u, {"x":1} gives
            // the whole JSON text, and a plain link stays as it is.
            url = new org.json.JSONObject(json).optString("url", json);
        } catch (Exception e) {
            // not JSON: the string is the url
        }
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", url);
        SimpleRouter.getInstance().startActivity("trading_signal_web_page", bundle);
    }

    //交易通知
    public static void startTradingNoticeActivity() {
        SimpleRouter.getInstance().startActivity("TRADING_NOTICE_ACTIVITY", new Bundle());
    }

    /** 选择国家. fromFlutter marks a start from a Flutter page; the page itself reads no extra for it. */
    public static void startCountrySelectActivity(boolean fromFlutter) {
        SimpleRouter.getInstance().startActivity("COUNTRY_SELECT_ACTIVITY", new Bundle());
    }

    //牛人信号列表
    public static void startNiuSignalListActivity() {
        SimpleRouter.getInstance().startActivity("NIU_SIGNAL_LIST_ACTIVITY", new Bundle());
    }

    //确认支付（跟单订阅），price 为应付金额
    public static void startConfirmPayActivity(long id, double price) {
        Bundle bundle = new Bundle();
        bundle.putLong("action_id", id);
        // The price is wrapped in a one-element double array under action_data, so 9.9 is sent as
        // [9.9] and read at index 0.
        bundle.putDoubleArray("action_data", new double[]{price});
        SimpleRouter.getInstance().startActivity("VIP_CONFIRM_PAY", bundle);
    }

    //确认跟单信息；isFollowExtend 为续订
    public static void startConfirmCopyTradeInfoActivity(long accountNum, long toAccountId, boolean isFollowExtend) {
        Bundle bundle = new Bundle();
        // Both ids are primitive longs and isFollowExtend is a boolean, each under a key named
        // after its parameter.
        bundle.putLong("accountNum", accountNum);
        bundle.putLong("toAccountId", toAccountId);
        bundle.putBoolean("isFollowExtend", isFollowExtend);
        SimpleRouter.getInstance().startActivity("VIP_CONFIRM_COPY_TRADE_INFO", bundle);
    }

    //财经日历事件详情
    public static void startCalendarEventDetail(String calendarId) {
        Bundle bundle = new Bundle();
        bundle.putString("action_data", calendarId);
        SimpleRouter.getInstance().startActivity("CALENDAR_EVENT_DETAIL_ACTIVITY", bundle);
    }

    //持仓和挂单（个人交易订单页）
    public static void openTradeOrderActivity() {
        SimpleRouter.getInstance().startActivity("PERSONAL_TRADE_ORDER", new Bundle());
    }

    //牛人榜：userId、accountId
    public static void openGrandListActivity(String userId, long accountId) {
        Bundle bundle = new Bundle();
        // userId is a string under action_tag and accountId a long under action_flag.
        bundle.putString("action_tag", userId);
        bundle.putLong("action_flag", accountId);
        SimpleRouter.getInstance().startActivity("GRAND_LIST_ACTIVITY", bundle);
    }

    // 开户：填写个人信息页（以 startActivityForResult 打开）
    public static Intent getTradeAccountCreatePersonalIntent(Serializable paramBean, Serializable brokerInfo) {
        // Returns the Intent so the caller can start it; paramBean and brokerInfo use the same
        // keys as in startTradeAccountCreateSure.
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_data", paramBean);
        bundle.putSerializable("action_tag", brokerInfo);
        return SimpleRouter.getInstance().getActivityIntent("TRADE_INPUT_PERSONAL_MSG_ACTIVITY", bundle);
    }
}

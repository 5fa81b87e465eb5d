/*
 * Shows an article detail screen by filling a bundled HTML template with article data and
 * rendering it in a WebView. The activity creates its presenter, passes it the launch intent in
 * initData, and receives results through the p2v methods. p2vShowData reads the asset template,
 * formats it with screen width, a JSON payload, language, time zone and image host, then loads it.
 * The page calls PreviewImg through the "nativeMethod" JavaScript bridge to open an image viewer.
 * One enableScroll flag, set by the presenter, both blocks drag gestures on the WebView and
 * toggles the bottom group of apply views.
 */
package com.evretra.bls.market.choicenewsdetail.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwnerKt;

import com.evretra.bls.market.R;
import com.evretra.bls.market.choicenewsdetail.entity.ChoiceDetailBean;
import com.evretra.bls.market.choicenewsdetail.entity.NewsImageH5Bean;
import com.evretra.bls.market.choicenewsdetail.interfaces.NewsDetailMVP;
import com.evretra.bls.market.choicenewsdetail.presenter.ImpNewsDetailPresenter;
import com.evretra.bls.uilib.ad.core.AdManager;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.MarketNewsH5Bean;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.luck.picture.transferee.TransfereeUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.json.BLJsonUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 新闻详情页
 */
@SimpleRouterClassRegister(key = "news_detail_activity", type = 0)
public class ChoiceNewsDetailActivity extends BaseSwipeBackActivity implements NewsDetailMVP.IView {

    private WebView webView;

    private StateLayout stateLayout;

    /**
     * Built during field initialization with this activity as its view, and handed to the base
     * class through attachPresenter.
     */
    private final NewsDetailMVP.IPresenter iPresenter = new ImpNewsDetailPresenter(this);

    /**
     * While false, getEnableScroll consumes ACTION_MOVE events so the page cannot be dragged.
     * initData sets it to true right after v2pInitData, so a false set synchronously inside that
     * call is overwritten.
     */
    private boolean enableScroll = false;
    Group groupBottom;

    /**
     * FLASH when the intent has no "action_data" extra, otherwise RESEARCH_REPORT. It decides
     * whether the ad slot is filled and whether reportType is sent to the page.
     */
    private int detailType;
    private static final int FLASH = 0;
    private static final int RESEARCH_REPORT = 1;
    /**
     * Constant false, so the template's third format argument is always "2".
     */
    private static final boolean TYPE = false;

    @Override
    protected void bindView(Object rootView, View inflate) {
        groupBottom = inflate.findViewById(R.id.group_un_vip);
        // Both apply views lead to the same handler.
        inflate.findViewById(R.id.tv_apply_vip).setOnClickListener(onClickListener -> onClickApplyVip());
        inflate.findViewById(R.id.tv_apply_vip_detail).setOnClickListener(onClickListener -> onClickApplyVip());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_choice_news_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because the StateLayout builder wraps this WebView and
        // initWebView configures it.
        webView = findViewById(R.id.webView);
        initView();
        initData();
    }

    private void initView() {
        stateLayout = new StateLayout.Builder(webView).setLoadingLayout(R.layout.uilib_layout_state_loading_def,R.drawable.uilib_loading_market_news_detail)
                .setOnRetryClick(view -> {
                    // Retry puts the loading view back before asking the presenter to refresh, so
                    // a failed load can be retried repeatedly.
                    stateLayout.showLoadingData();
                    iPresenter.v2pRefreshData();
                }).create();

        // An int extra of 5 gives RESEARCH_REPORT. A missing extra, or an explicit -1, gives
        // FLASH.
        if (getIntent().getIntExtra("action_data", -1) == -1) {
            detailType = FLASH;
        } else {
            detailType = RESEARCH_REPORT;
        }
        
        String title = getResources().getString(R.string.news_detail_titile);
        new ActionBar.Builder(this, findViewById(R.id.fl_actionbar)).setTitle(title)
                .setRightImg1(R.drawable.uilib_ic_top_small_share, v -> iPresenter.v2pOnClickShare()).showLine().create();
        // Loading stays visible until page progress reaches 100 or p2vShowData receives content.
        stateLayout.showLoadingData();
        initWebView();
        // Only the FLASH kind fills the ad view.
        if (detailType == FLASH) {
            //市场新闻软广位
            AdManager.setAdById("320101", findViewById(R.id.view_ad), LifecycleOwnerKt.getLifecycleScope(this));

        }
    }

    private void initData() {
        iPresenter.v2pInitData(getIntent());
        p2vSetEnableScroll(true);
    }

    @BLFastClickLimit
    public void onClickApplyVip() {
        PageJumpUtil.applyToLogin();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        //设置字体大小
        settings.setTextZoom(100);
        //支持数据存储
        settings.setDomStorageEnabled(true);
        //支持数据库
        settings.setDatabaseEnabled(true);
        //支持加载图片
        settings.setBlockNetworkImage(false);
        //设置支持js交互
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.requestFocusFromTouch();

        // Page script can call this activity's @JavascriptInterface methods, here PreviewImg, as
        // nativeMethod.
        webView.addJavascriptInterface(this, "nativeMethod");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Content is revealed only at full progress, so partial loads keep the loading
                // view.
                if (newProgress == 100) {
                    stateLayout.showContent();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Returning true consumes the event, so the WebView never sees it.
        webView.setOnTouchListener((v, event) -> getEnableScroll(event));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // A dialog cannot be shown on a finishing activity, so no dialog appears and the
                // load is cancelled.
                if (ChoiceNewsDetailActivity.this.isFinishing()) {
                    handler.cancel();
                    return;
                }
                // Every button and the cancel path call handler.cancel(), so a page with a
                // certificate error never loads; the dialog only informs.
                final AlertDialog.Builder builder = new AlertDialog.Builder(ChoiceNewsDetailActivity.this);
                builder.setMessage(R.string.uilib_notification_error_ssl_cert_invalid);
                builder.setPositiveButton(R.string.common_ok, (dialog, which) -> handler.cancel());
                builder.setOnCancelListener(dialog -> handler.cancel());
                builder.setNegativeButton(R.string.common_cancel, (dialog, which) -> handler.cancel());
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    private boolean getEnableScroll(MotionEvent event) {
        // Only moves are blocked while scrolling is disabled; taps and other actions still reach
        // the page.
        return !enableScroll && event.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public void p2vSetEnableScroll(boolean enable) {
        enableScroll = enable;
        // Enabled hides the bottom group and disabled shows it, so the apply prompt appears
        // exactly when scrolling is locked.
        groupBottom.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void p2vShowData(final ChoiceDetailBean data) {
        // With null content nothing is loaded and the state layout keeps its current view.
        if (data.getContent() != null) {
            stateLayout.showContent();
            String text = getDisplayHtml();
            // For FLASH an empty string is sent, otherwise the numeric report type as text.
            String reportType = (detailType == FLASH) ? "" : String.valueOf(data.getReportType());
            String jsonStr = BLJsonUtils.toJson(new MarketNewsH5Bean(data.getTitle(), data.getAddTime(), "", "", data.getContent(), String.valueOf(data.getTemplateId()), reportType, data.getCategory(),String.valueOf(data.getSelectionStatus())));

            int language = LanguageUtil.getCurrentLanguageName();
            // The sign of the utility's time zone value is flipped before it reaches the template.
            int timeZone = -BlsTimestampUtil.getInstance().getTimeZone();
            // Only this argument is wrapped in literal double quotes before formatting.
            String imageHost = String.format("\"%s\"", CurLocales.instance().API.getCurHost().ImgDownLoadHost);

            // Arguments are positional: width in dp as text, JSON, "2", language int, time zone
            // int, false, quoted host. The template's specifiers must accept them in this order;
            // for example a %d meeting a string throws IllegalFormatConversionException.
            String fat = String.format(text, ScreenUtil.px2dp(ScreenUtil.getWidth()) + "", jsonStr, (TYPE ? "1" : "2"), language, timeZone, false, imageHost);
            // The asset news folder is the base URL, so relative paths inside the template resolve
            // against the bundled files.
            webView.loadDataWithBaseURL("file:///android_asset/news/", fat, "text/html", "UTF-8", null);
        }

    }

    @JavascriptInterface
    @BLFastClickLimit
    public void PreviewImg(final String jsonStr) {
        LogUtil.debug("HttpUtils", "clickImage-----" + jsonStr);
        // Bridge calls arrive off the main thread, so the viewer is posted to the UI thread with a
        // 50 ms delay.
        final NewsImageH5Bean bean = BLJsonUtils.fromJson(jsonStr, NewsImageH5Bean.class);
        SimpleTask.postDelayed2MainUIThread(() -> TransfereeUtils.getInstance().showMultipleImage(p2vGetContext(), bean.getImgList(), bean.getIndex()), 50);
    }

    @Override
    public void p2vShowShareDialog(ShareBean shareBean) {
        AndroidShareUtils.Share(shareBean.getType(), shareBean);
    }

    @Override
    public void p2vShowNetErr(boolean show) {
        stateLayout.showNoNetwork(show);
    }

    @Override
    public void p2vShowEmpty(String message) {
        stateLayout.showEmptyData(message);
    }

    /**
     * Lines are joined without separators, so the template's line breaks are dropped.
     */
    private String getDisplayHtml() {
        StringBuilder builder = null;
        try {
            InputStream inputStream = getAssets().open("news/newsdetail.html");
            InputStreamReader in = new InputStreamReader(inputStream);
            final BufferedReader bufferedReader = new BufferedReader(in);
            String line;
            builder = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            bufferedReader.close();
            inputStream.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // If opening or reading fails before the builder is created, String.valueOf returns the
        // text "null", which then becomes the format template.
        return String.valueOf(builder);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The page is blanked and history cleared before the view is detached from its parent
            // and destroyed. Nulling the field makes a repeated call skip this block.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}

/*
 * Keeps one process-wide WebView that shows news details from a bundled HTML template. init builds
 * the view on the application context, registers this object as the page's "nativeMethod"
 * JavaScript bridge, reads the template and loads it once with an empty news item. Later news
 * items reach the page through updateWebContent, which calls the page's setHtmlText function. A
 * bean passed in before onPageFinished is kept and sent again once the page finishes.
 * jumpNewsWebDetail and p2mGetDetail fetch an item by id, mark it read, save it in the background
 * and push it to the page, while clicked links open outside the WebView.
 */
package com.evretra.bls.uilib.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evretra.bls.uilib.entity.MarketNewsH5Bean;
import com.evretra.bls.uilib.entity.MarketNewsImageH5Bean;
import com.evretra.bls.uilib.helper.ThemeHelper;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsDao;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLActivityUtils;
import com.galvenia.common.utils.BLAndroidUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SingletonWebView {

    /**
     * The one instance, created lazily in getInstance under the class lock.
     */
    private static SingletonWebView singletonWebView;

    private WebView webView;

    private String formatHtml;

    /**
     * Set at the start of init, so every later call returns at once.
     */
    private volatile boolean isInit;
    /**
     * Optional outer client set through setWebViewClient; it gets onPageFinished and
     * onReceivedSslError after this class's own handling.
     */
    private WebViewClient webViewClient;

    /**
     * Becomes true in onPageFinished and is not reset anywhere here; updateWebContent checks it to
     * decide whether to keep its bean for later.
     */
    private volatile boolean isPageFinish;
    /**
     * Bean waiting for the template page to finish loading; cleared once onPageFinished applies
     * it.
     */
    private MarketNewsBean marketNewsBean;

    private SingletonWebView() {
    }

    public static synchronized SingletonWebView getInstance() {
        if (singletonWebView == null) {
            singletonWebView = new SingletonWebView();
        }
        return singletonWebView;
    }

    public void init() {
        if (isInit) {
            return;
        }
        isInit = true;
        // MutableContextWrapper over the application context lets the view be built without an
        // activity; the wrapper's base context can be replaced later.
        webView = new AdapterWebView(new MutableContextWrapper(BLAndroidUtils.app()));
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A fixed zoom of 100 keeps the page's text size from following the system font scale.
        webSettings.setTextZoom(100);
        webView.requestFocusFromTouch();
        // Exposes the @JavascriptInterface methods PreviewImg, WriterDetail and TopicDetail to
        // page script as window.nativeMethod.
        webView.addJavascriptInterface(this, "nativeMethod");
        webView.setWebChromeClient(new WebChromeClient());
        //在java中阅读assets中的html文件
        formatHtml = getDisplayHtml();
        // Loads the template filled with an empty bean, so a page exists before real content
        // arrives.
        setWebViewData(null);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                isPageFinish = true;
                if (null != webViewClient) {
                    webViewClient.onPageFinished(webView, s);
                }

                // A bean kept by updateWebContent before the page finished is applied here.
                if (null != marketNewsBean) {
                    // isPageFinish is already true here, so updateWebContent only runs the script
                    // and does not store the bean again.
                    updateWebContent(marketNewsBean);
                    marketNewsBean = null;
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                if (null != webViewClient) {
                    webViewClient.onReceivedSslError(webView, sslErrorHandler, sslError);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 链接交给外部应用打开
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    BLActivityUtils.getTopActivity().startActivity(intent);
                } catch (Exception e) {
                    LogUtil.printException(e);
                }
                // Returning true keeps the WebView on the template; each link is sent to an
                // external viewer, and failures such as no matching activity are only logged.
                return true;
            }
        });

    }

    /**
     * Builds the view through init on first use.
     */
    public WebView getWebView() {
        if (webView == null) {
            init();
        }
        return webView;
    }

    /**
     * Template text read from assets; it holds the format placeholders that setWebViewData fills.
     */
    public String getFormatHtml() {
        return formatHtml;
    }

    /**
     * H5点击跳转详情
     *
     * @param o
     */
    public void jumpNewsWebDetail(Serializable o) {
        MarketNewsBean marketNewsBean = null;
        if (o instanceof MarketNewsBean) {
            marketNewsBean = (MarketNewsBean) o;
        } else if (o instanceof String) {
            marketNewsBean = new MarketNewsBean();
            marketNewsBean.setNewsId((String) o);
        } else if (o instanceof Map) {
            Map map = (Map) o;
            marketNewsBean = new MarketNewsBean();
            marketNewsBean.setNewsId((String) map.get("newsId"));
        }
        if (marketNewsBean != null) {
            p2mGetDetail(marketNewsBean.getNewsId(), marketNewsBean.getOptType());
        }
    }

    //首次打开
    public void setWebViewData(MarketNewsBean marketNewsBean) {
        if (null == marketNewsBean) {
            String formatH5Html = getInstance().getFormatHtml();
            int language = LanguageUtil.getCurrentLanguageName();
            // The page receives the negated value of BlsTimestampUtil's time zone.
            int timeZone = -BlsTimestampUtil.getInstance().getTimeZone();
            if (null == marketNewsBean) {
                marketNewsBean = new MarketNewsBean();
                marketNewsBean.setTitle("");
                marketNewsBean.setPubTime(0L);
                marketNewsBean.setSummary("");
                marketNewsBean.setContent("");
                marketNewsBean.setMemberStatus(0);
            }
            MarketNewsH5Bean marketNewsH5Bean =
                    new MarketNewsH5Bean(
                            marketNewsBean.getTitle(),
                            marketNewsBean.getPubTime(),
                            null,
                            marketNewsBean.getSummary(),
                            null,
                            marketNewsBean.getContent(),
                            String.valueOf(marketNewsBean.getMemberStatus()),
                            marketNewsBean.getAuthorList());

            marketNewsH5Bean.setTopicColumnList(marketNewsBean.getTopicColumnList());
            String jsonContent = BLJsonUtils.toJson(marketNewsH5Bean);
            // The host is wrapped in double quotes so it becomes a JavaScript string literal once
            // inserted: host h becomes "h".
            String imgUrl = "" + "\"" + CurLocales.instance().API.getCurHost().ImgDownLoadHost + "\"";
            LogUtil.e("图片域名 = ", imgUrl);
            formatH5Html = String.format(formatH5Html, "" + ScreenUtil.px2dp(ScreenUtil.getWidth()), jsonContent, "2", language, timeZone, true, imgUrl, 2, ThemeHelper.getH5ThemeMode());
            // With this base URL, relative references in the template resolve to files under
            // assets/news.
            getWebView().loadDataWithBaseURL("file:///android_asset/news/",
                    formatH5Html, "text/html", "UTF-8", null);
        } else {
            getWebView().loadDataWithBaseURL("file:///android_asset/news/",
                    null, "text/html", "UTF-8", null);
        }
    }

    /**
     * Builds the same H5 bean as setWebViewData, but instead of reloading it calls setHtmlText in
     * the loaded page, with the JSON passed directly as an object literal. For language 1 and time
     * zone -8 the script is setHtmlText({...},2,1,-8,true,"host").
     */
    public void updateWebContent(MarketNewsBean marketNewsBean) {
        // Before the page finishes, the bean is kept so onPageFinished can send it again; the
        // script below still runs now.
        if (!isPageFinish) {
            this.marketNewsBean = marketNewsBean;
        }
        int language = LanguageUtil.getCurrentLanguageName();
        int timeZone = -BlsTimestampUtil.getInstance().getTimeZone();
        MarketNewsH5Bean marketNewsH5Bean =
                new MarketNewsH5Bean(
                        marketNewsBean.getTitle(),
                        marketNewsBean.getPubTime(),
                        null,
                        marketNewsBean.getSummary(),
                        null,
                        marketNewsBean.getContent(),
                        String.valueOf(marketNewsBean.getMemberStatus()),
                        marketNewsBean.getAuthorList());
        marketNewsH5Bean.setTopicColumnList(marketNewsBean.getTopicColumnList());
        String jsonContent = BLJsonUtils.toJson(marketNewsH5Bean);
        String imgUrl = "" + "\"" + CurLocales.instance().API.getCurHost().ImgDownLoadHost + "\"";
        String content = "setHtmlText" + "(" + jsonContent + "," + "2" + "," + language + "," + timeZone + "," + "true" + "," + imgUrl + ")";
        try {
            // WebView methods are meant to be called on the thread that created the view; any
            // exception here is printed and ignored.
            getWebView().evaluateJavascript(content, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JavascriptInterface methods run on a WebView thread, not the UI thread; the JSON becomes a
     * MarketNewsImageH5Bean posted on the event bus for subscribers to show.
     */
    @JavascriptInterface
    public void PreviewImg(String s) {
        LogUtil.debug("HttpUtils", "clickImage-----" + s);
        EventBusUtil.post(BLJsonUtils.fromJson(s, MarketNewsImageH5Bean.class));
    }

    /**
     * Expects JSON with an int "type" and a string "id"; type 2 opens analyst detail, any other
     * type writer detail. Bad JSON or missing keys are printed and ignored.
     */
    @JavascriptInterface
    public void WriterDetail(String s) {
        try {
            JSONObject json = new JSONObject(s);
            if (json.getInt("type") == 2) {
                PageJumpUtil.toAnalystDetail(json.getString("id"));
            } else {
                PageJumpUtil.toWriterDetail(json.getString("id"));
            }
        } catch (JSONException pE) {
            pE.printStackTrace();
        }
    }

    /**
     * The JSON's "id" is passed as "action_tag" to the routed topic detail activity.
     */
    @JavascriptInterface
    public void TopicDetail(String s) {
        try {
            JSONObject json = new JSONObject(s);
            Bundle bundle = new Bundle();
            bundle.putString("action_tag", json.getString("id"));
            SimpleRouter.getInstance().startActivity("NEWS_COLUMN_TOPIC_DETAIL_ACTIVITY", bundle);
        } catch (JSONException pE) {
            pE.printStackTrace();
        }
    }

    /**
     * Reads assets/news/newsdetail.html line by line; readLine drops line breaks, so lines are
     * joined with no separator. Exceptions are printed and the text read so far is returned.
     */
    private String getDisplayHtml() {
        StringBuilder stringBuilder = null;
        try {

            //getAssets()区分大小写！
            InputStream is = BLAndroidUtils.app().getAssets().open("news/newsdetail.html");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            stringBuilder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
            br.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Only subCode "1000000" counts as success: the body becomes a bean marked read, saved through
     * MarketNewsDao on a background task while the page is updated at once. Errors do nothing.
     */
    public void p2mGetDetail(String newsId, String optType) {
        NewsApi.getQuotesNewsDetailByNewsId(newsId, optType, new SimpleCallBack() {

            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    MarketNewsBean marketNewsBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), MarketNewsBean.class);
                    marketNewsBean.setRead(true);
                    SimpleTask.runInBackground(() -> {
                        //更新本地数据库
                        MarketNewsDao.save(marketNewsBean);
                    });
                    //更新页面
                    updateWebContent(marketNewsBean);
                }
            }

            @Override
            public void onError(boolean isNetError, int errCode, String errMsg) {

            }
        });
    }

    /**
     * Set this before the template finishes loading to also receive the first onPageFinished.
     */
    public void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }
}

/*
 * Carries the framework's login and share calls to the WeChat open SDK, sending shares to a chat
 * session. initSdk builds the IWXAPI from the configured appId, and it must run first because
 * login and share call mWxApi directly. share picks text, image or web-page content, turns any
 * image into a Bitmap (given directly, read from a file, or downloaded asynchronously) and sends a
 * SendMessageToWX request. login sends a SendAuth request. WeChat's reply arrives as an intent in
 * onHandleWxCreate, which passes it to onResp only while isWeChat marks a request from this proxy;
 * onResp maps the result codes to framework callbacks.
 */
package com.galvenia.sdks.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.galvenia.any.base.STLSdkBase;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.exp.STLAnyException;
import com.galvenia.any.interfaces.ISTLWxHandler;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.token.UserInfoParams;
import com.galvenia.any.utils.DownloadListener;
import com.galvenia.any.utils.ImageUtil;
import com.galvenia.any.utils.STLAppCheckUtils;
import com.galvenia.common.json.BLJsonUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatProxy extends STLSdkBase<WeChatParam> implements ISTLWxHandler, IWXAPIEventHandler {

    /**
     * Thumbnail width and height in pixels. Images are squeezed to this square without keeping
     * their aspect ratio.
     */
    private static final int THUMB_SIZE = 200;
    /**
     * Compared with BaseResp.getType() in onResp to tell a login reply from a share reply, so
     * these values must match the type codes the WeChat SDK reports for SendAuth and
     * SendMessageToWX replies.
     */
    private static final int TYPE_LOGIN = 1;
    private static final int TYPE_SHARE = 2;

    /**
     * Set by login and share, and cleared by onHandleWxCreate after it forwards one intent. While
     * it is false, incoming WeChat intents are not handled by this proxy.
     */
    private boolean isWeChat;
    /**
     * Stays null until initSdk runs; onHandleWxCreate checks for that.
     */
    private IWXAPI mWxApi;
    /**
     * Read once in initSdk and reused by share and by the broadcast receiver to register again.
     */
    private String mAppId;

    @Override
    public void initSdk() {
        mAppId = getParam().getAppId().getValue();
        // The false argument turns off signature checking in the WeChat API object.
        mWxApi = WXAPIFactory.createWXAPI(getActivity(), mAppId, false);
        //将应用的appId注册到微信
        mWxApi.registerApp(mAppId);
        //建议动态监听微信启动广播进行注册到微信
        getActivity().registerReceiver(new BroadcastReceiver() {
            // Each refresh broadcast from WeChat registers the same appId again through mWxApi, on
            // top of the registration done just above.
            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                mWxApi.registerApp(mAppId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void login() {

        //检查是否安装微信
        if (!STLAppCheckUtils.checkWeChat(getActivity())) {
            // If WeChat is missing, the caller gets an UNINSTALL callback and no request is sent,
            // so isWeChat keeps its old value.
            getAnyCallback().onCallBack(STLAnySDKConstant.UNINSTALL, STLAnySDKConstant.SDK.weChat, "未安装微信");
            return;
        }
        // Must be set before sendReq so that the reply intent reaching onHandleWxCreate is
        // forwarded to onResp.
        isWeChat = true;
        SendAuth.Req req = new SendAuth.Req();
        // Asks for user-info authorisation; the code that comes back is passed on in the login
        // extras and is not exchanged here. The state string is fixed and onResp does not check
        // it.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_any_sdk_login";
        mWxApi.sendReq(req);
    }

    /**
     * Left empty; logging out makes no WeChat call.
     */
    @Override
    public void loginOut() {

    }

    @Override
    public void share(STLAnyShareParam param) {
        //检查是否安装微信
        if (!STLAppCheckUtils.checkWeChat(getActivity())) {
            getAnyCallback().onCallBack(STLAnySDKConstant.UNINSTALL, STLAnySDKConstant.SDK.weChat, "未安装微信");
            return;
        }
        isWeChat = true;
        // Registers the appId again before every share, in addition to initSdk and the broadcast
        // receiver.
        mWxApi.registerApp(mAppId);
        // Type 0 lets the content decide: no image source at all gives text, an image without a
        // URL gives an image, and an image with a URL gives a web page. A URL with no image
        // therefore takes the text branch, which throws if the text is empty.
        if (param.getShareType() == 0) {//不知道分享什么内容
            if (TextUtils.isEmpty(param.getImageUrl()) && TextUtils.isEmpty(param.getImagePath()) && param.getImageData() == null) {
                shareText(param);
            } else if (TextUtils.isEmpty(param.getUrl())) {
                shareImage(param);
            } else {
                shareWeb(param);
            }
        } else {
            switch (param.getShareType()) {
                case STLAnySDKConstant.ShareType.SHARE_TEXT:
                    shareText(param);
                    break;
                case STLAnySDKConstant.ShareType.SHARE_IMAGE:
                    shareImage(param);
                    break;
                case STLAnySDKConstant.ShareType.SHARE_WEBPAGE:
                    shareWeb(param);
                    break;
                // Any other share type sends nothing and reports no callback.
                default:
                    break;
            }
        }
    }

    /**
     * 分享纯文本
     *
     * @param param
     */
    private void shareText(STLAnyShareParam param) {

        if (TextUtils.isEmpty(param.getText())) {
            // Thrown to whoever called share; it is not reported through the callback.
            throw new STLAnyException("分享纯文本到微信，text不能为空");
        }

        //初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = param.getText();

        //用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        // The text serves as both the payload and the description.
        msg.mediaObject = textObj;
        msg.description = param.getText();

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); //transaction字段用于唯一标识一个请求
        req.message = msg;
        // WXSceneSession sends to a chat; the Moments proxy uses the timeline scene instead.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        //调用api接口，发送数据到微信
        mWxApi.sendReq(req);
    }

    /**
     * 分享图片
     *
     * @param param
     */
    private void shareImage(STLAnyShareParam param) {
        // Repeats share's type-0 test because an explicit SHARE_IMAGE type skips that test.
        if (TextUtils.isEmpty(param.getImageUrl()) && TextUtils.isEmpty(param.getImagePath()) && param.getImageData() == null) {
            throw new STLAnyException("分享图片到微信，imageUrl，imagePath，imageData起码有一个不能为空");
        }

        // Sources are tried in order: a ready Bitmap in imageData, then a local file, then a
        // download from imageUrl. Only the first one present is used.
        if (param.getImageData() != null) {

            reallyShareImage(param.getImageData());

        } else if (!TextUtils.isEmpty(param.getImagePath())) {

            // decodeFile gives null for a missing or unreadable file, and reallyShareImage reports
            // that as a decode failure.
            reallyShareImage(BitmapFactory.decodeFile(param.getImagePath()));

        } else {
            //下载图片
            ImageUtil.download(param.getImageUrl(), new DownloadListener() {
                // The download runs asynchronously, so share returns before anything is sent. This
                // listener either decodes and sends the saved file or reports SHARE_FAIL with the
                // download's error text.
                @Override
                public void onComplete(String path) {
                    reallyShareImage(BitmapFactory.decodeFile(path));
                }

                @Override
                public void onError(int i, String e) {
                    getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.weChat, e);
                }

                @Override
                public void onUpdateProgress(long progress, long total, String url) {

                }
            });
        }

    }

    /**
     * 真是分享图片
     *
     * @param bitmap
     */
    private void reallyShareImage(Bitmap bitmap) {

        // A null here means decoding failed, whether the file was local or downloaded; nothing is
        // sent.
        if (bitmap == null) {
            getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.weChat, "图片解码失败");
            return;
        }

        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // createScaledBitmap returns the source itself when it is already 200x200, so the source
        // is recycled here only when a new bitmap was made. Otherwise bmpToByteArray recycles it.
        // Either way the caller's bitmap is recycled, so an imageData bitmap cannot be reused
        // after sharing.
        if (thumbBmp != bitmap) {
            bitmap.recycle();
        }
        // Encodes the thumbnail as JPEG aimed at 32 KB; the thumbnail bitmap is recycled inside
        // bmpToByteArray.
        msg.thumbData = bmpToByteArray(thumbBmp, 32, true);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img"); //transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        //调用api接口，发送数据到微信
        mWxApi.sendReq(req);

    }

    /**
     * 分享网页
     *
     * @param shareParam
     */
    private void shareWeb(final STLAnyShareParam shareParam) {

        // Only the URL is required; the thumbnail is optional.
        if (TextUtils.isEmpty(shareParam.getUrl())) {
            throw new STLAnyException("分享链接到微信，url不能为空");
        } else {

            // Thumbnail sources in order: imageData, then imagePath, then imageUrl. With none of
            // them the page is sent without a thumbnail.
            if (shareParam.getImageData() != null) {

                reallyShareWeb(shareParam, shareParam.getImageData());

            } else if (!TextUtils.isEmpty(shareParam.getImagePath())) {

                // If the file fails to decode, the null makes reallyShareWeb send the page without
                // a thumbnail rather than fail.
                reallyShareWeb(shareParam, BitmapFactory.decodeFile(shareParam.getImagePath()));

            } else if (TextUtils.isEmpty(shareParam.getImageUrl())) {

                reallyShareWeb(shareParam, null);

            } else {
                //下载图片
                ImageUtil.download(shareParam.getImageUrl(), new DownloadListener() {
                    @Override
                    public void onComplete(String path) {
                        // A downloaded file that fails to decode is also sent with no thumbnail.
                        reallyShareWeb(shareParam, BitmapFactory.decodeFile(path));
                    }

                    @Override
                    public void onError(int i, String e) {
                        getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.weChat, e);
                    }

                    @Override
                    public void onUpdateProgress(long progress, long total, String url) {

                    }
                });
            }
        }
    }

    /**
     * 真是分享网页
     *
     * @param param
     * @param bitmap
     */
    private void reallyShareWeb(STLAnyShareParam param, Bitmap bitmap) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = param.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpageObject);

        // Title and description are set only when non-empty; otherwise they are left unset on the
        // message.
        if (!TextUtils.isEmpty(param.getTitle())) {
            msg.title = param.getTitle();
        }
        if (!TextUtils.isEmpty(param.getText())) {
            msg.description = param.getText();
        }

        //设置缩略图
        if (bitmap != null) {
            // Same thumbnail handling as reallyShareImage: the passed bitmap is recycled, and the
            // 200x200 copy is encoded and then recycled.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBmp != bitmap) {
                bitmap.recycle();
            }
            msg.thumbData = bmpToByteArray(thumbBmp, 32, true);
        }
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); //transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        //调用api接口，发送数据到微信
        mWxApi.sendReq(req);


    }

    @Override
    public void onHandleWxCreate(Intent intent) {
        // Forwards WeChat's reply only after initSdk has run and while this proxy has a pending
        // login or share. Clearing the flag means later intents are ignored until the next
        // request.
        if (mWxApi != null && isWeChat) {
            mWxApi.handleIntent(intent, this);
            isWeChat = false;
        }
    }

    /**
     * Requests started from WeChat are ignored; only replies to this proxy's requests matter.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // type tells which request the reply answers; errCode tells how that request ended.
        int type = resp.getType();

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (type == TYPE_LOGIN) {
                    // The cast is valid because the type check above admits only auth replies.
                    String code = ((SendAuth.Resp) resp).code;
                    UserInfoParams params = new UserInfoParams();
                    // Wraps the authorization code as JSON in the auth extras and hands it to
                    // checkLogin in the base class to finish the login.
                    WeChatLoginExtras extras = new WeChatLoginExtras();
                    extras.setCode(code);
                    params.setAuthExtras(BLJsonUtils.toJson(extras));
                    checkLogin(params);
                } else if (type == TYPE_SHARE) {
                    onCallback(STLAnySDKConstant.SHARE_SUCCESS, "微信分享成功");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (type == TYPE_LOGIN) {
                    onCallback(STLAnySDKConstant.LOGIN_CANCEL, "用户取消登录");
                } else if (type == TYPE_SHARE) {
                    onCallback(STLAnySDKConstant.SHARE_CANCEL, "用户取消分享");
                }
                break;
            // Reported as a login failure whatever the reply type. Any error code not listed here
            // gives no callback.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                onCallback(STLAnySDKConstant.LOGIN_FAIL, "用户拒绝授权登录");
                break;
        }
    }


    /**
     * Appends the current milliseconds to the type, so "img" at time 1234 gives "img1234"; a null
     * type gives just "1234".
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 将图片压缩为不超过 maxkb 的 JPEG 数据
     *
     * @param bmp       图片
     * @param maxkb     图片最大限制kb
     * @param isRecycle 是否回收Bitmap
     * @return
     */
    private byte[] bmpToByteArray(Bitmap bmp, int maxkb, boolean isRecycle) {

        // Starts from a full-quality JPEG; the loop below only ever lowers the quality.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);

        //循环判断压缩后图片是否大于maxkb,大于继续压缩
        for (int i = 100; output.toByteArray().length / 1024 > maxkb; ) {
            // The size test uses whole kilobytes, so with maxkb 32 up to 33791 bytes passes, while
            // 33792 bytes (33 KB) triggers another pass. Each pass encodes again at quality i and
            // then lowers i by 10, starting at 100, so qualities go 100, 90 and on down to 20.
            // When i reaches 10 the loop stops, and the data is returned even if it is still over
            // the limit.
            if (i == 10) {
                break;
            }
            // 重置output即清空output
            output.reset();
            // 按质量i压缩，把压缩后的数据存放到output中
            bmp.compress(Bitmap.CompressFormat.JPEG, i, output);
            i -= 10;

        }
        // With isRecycle true the bitmap cannot be used afterwards; every caller here passes true
        // and does not touch the thumbnail again.
        if (isRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before closing. Closing a ByteArrayOutputStream has no effect,
        // so the catch is not expected to run.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}

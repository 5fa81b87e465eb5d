/*
 * Drives the flash-share screen. It takes a news item from the launching Intent or fetches it by
 * id, then tells the view which layout to render and loads a QR code bitmap in the background. It
 * can also turn the on-screen card into a JPEG to share. Model callbacks and the EventBus event
 * come back through the m2p methods and onGetImageUrlEvent, and each returns early once the view
 * is detached. bean holds the item being shown, and isSharing and isFxchatSharing block a second
 * capture or upload while one runs.
 */
package com.evretra.bls.news.flashshare.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.evretra.bls.news.flashshare.interfaces.FlashShareMVP;
import com.evretra.bls.news.flashshare.model.ImpFlashShareModel;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.constants.FileConstant;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.share.IShare;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.bls.uilib.widget.share.image.ShareBitmapFactory;
import com.evretra.bls.uilib.widget.share.image.entity.GetShareImgUrlEvent;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpFlashSharePresenter extends ImpBaseEventBusPresenter implements FlashShareMVP.IPresenter {

    /**
     * Set while a capture is queued on the main thread and cleared at the end of that runnable;
     * until then v2pOnClickShare turns away a second tap with a wait message.
     */
    protected boolean isSharing;
    private final FlashShareMVP.IModel iModel = new ImpFlashShareModel(this);
    private final FlashShareMVP.IView iView;
    private FlashBean bean;
    private IShare iShare;
    /**
     * Local path of the image to upload. It is set from a GetShareImgUrlEvent and cleared whenever
     * a new item is shown.
     */
    private String shareImagePath;
    private boolean isFxchatSharing;

    public ImpFlashSharePresenter(FlashShareMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }


    @Override
    public void v2pGetIntent(Intent intent) {
        // A bean passed in the extras is rendered straight away. Only when there is none is the id
        // extra used, and bean is cleared first so that m2pGetDetailSuccess treats the fetched
        // item as new.
        FlashBean bean = (FlashBean) intent.getSerializableExtra("action_tag");
        if (bean != null) {
            v2pGetShareType(bean);
            return;
        }
        String id = intent.getStringExtra("id");
        if (!StringUtil.isEmpty(id)) {
            this.bean = null;
            iModel.p2mGetDetail(id);
        }
    }

    @Override
    public void v2pGetShareType(FlashBean mBean) {
        if (mBean == null) {
            return;
        }
        this.bean = mBean;
        iShare = null;
        shareImagePath = null;
        if (!isAttach()) {
            return;
        }
        // Type 0 uses the news-with-image layout and type 1 the flash layout. Any other type
        // renders nothing here but still loads the QR code.
        if (mBean.getNewsType() == 0) {
            iView.p2vShowNewsWithImage(mBean);
        } else if (mBean.getNewsType() == 1) {
            iView.p2vShowFlash(mBean);
        }
        // Voice items are fetched again by id. The result reaches m2pGetDetailSuccess with bean
        // already set, so it only re-renders and does not start another fetch.
        if (mBean.isVoice()) {
            iModel.p2mGetDetail(mBean.getNewsId());
        }
        showQrcode();
    }

    /**
     * 显示二维码
     */
    private void showQrcode() {
        // The bitmap is built off the main thread and handed to the view on it. Attachment is
        // checked again because the screen may have closed in the meantime.
        SimpleTask.runInBackground(() -> {
            Bitmap bitmap = ShareBitmapFactory.getQrcodeBitmap();
            SimpleTask.post2MainUIThread(() -> {
                if (!isAttach()) {
                    return;
                }
                iView.p2vShowQrCode(bitmap);
            });
        });
    }


    @Override
    public void m2pGetDetailSuccess(FlashBean mBean) {
        if (!isAttach()) {
            return;
        }
        // A null bean means an id-only launch, so the full v2pGetShareType path runs. A result
        // equal by FlashBean.equals only refreshes the layout, and any other result is dropped.
        if (this.bean == null) {
            this.bean = mBean;
            v2pGetShareType(mBean);
        } else if (this.bean.equals(mBean)) {
            this.bean = mBean;
            if (mBean.getNewsType() == 0) {
                iView.p2vShowNewsWithImage(this.bean);
            } else if (this.bean.getNewsType() == 1) {
                iView.p2vShowFlash(this.bean);
            }
        }
    }

    @Override
    public void m2pGetDetailFailure(String err, boolean isNoNetWork) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowMessage(err);
        iView.p2vShowError(isNoNetWork);
    }


    @Override
    public void v2pOnClickShare(Context context, View shareView) {
        if (!isAttach()) {
            return;
        }
        if (isSharing) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_toast_share_please_wait));
            return;
        }
        isSharing = true;
        // Capture is posted to the main thread because it measures, lays out and draws a view.
        SimpleTask.post2MainUIThread(() -> {
            // The link's visibility is read before createBitmap hides it and restored below, so
            // the card on screen looks the same after the capture.
            boolean isNoLink = shareView.findViewById(com.evretra.bls.news.R.id.tv_link).getVisibility() == View.GONE;
            Bitmap shareBitmap = createBitmap(shareView, isNoLink);
            if (isNoLink) {
                shareView.findViewById(com.evretra.bls.news.R.id.tv_link).setVisibility(View.GONE);
            } else {
                shareView.findViewById(com.evretra.bls.news.R.id.tv_link).setVisibility(View.VISIBLE);
            }
            String shareImgPath = FileConstant.SHARE_DIR + "share_" + System.currentTimeMillis() + ".jpeg";
            boolean isSuccess = ImageUtil.saveBitmap(shareBitmap, shareImgPath);
            if (isSuccess) {
                ShareBean shareBean = ShareHelper.createFlashDetail(shareImgPath);
                AndroidShareUtils.Share(iView.p2vGetContext(), shareBean.getType(), false, true, false, shareView, shareBean, true);
            } else {
                // A failed save posts an error event, which onGetImageUrlEvent reports to the user
                // as out of memory.
                EventBus.getDefault().post(new GetShareImgUrlEvent(true));
            }
            isSharing = false;
        });
    }

    /**
     * 上传分享图片后分享
     */
    private void share() {
        // This guard covers the upload path separately from isSharing; both upload callbacks clear
        // the flag.
        if (isFxchatSharing) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_toast_share_please_wait));
            return;
        }
        iView.p2vShowLoading();
        isFxchatSharing = true;
        iView.p2vShowMessage(BLResUtils.getString(com.evretra.bls.news.R.string.uilib_toast_share_upload_image));
        iModel.p2mUploadImg(shareImagePath);
    }

    @Override
    public void m2pUploadImgSuccess(String imgUrl) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        isFxchatSharing = false;
        ShareBean shareBean = new ShareBean(shareImagePath);
        shareBean.setImageUrl(imgUrl);
        AndroidShareUtils.Share(shareBean.getType(), shareBean);
    }

    @Override
    public void m2pUploadImgFailure(String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        isFxchatSharing = false;
        iShare = null;
        ToastUtil.show(BLResUtils.getString(com.evretra.bls.news.R.string.common_upload_image_fail));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetImageUrlEvent(GetShareImgUrlEvent event) {
        if (!isAttach()) {
            return;
        }
        if (event.isErr()) {
            iView.p2vHideLoading();
            iShare = null;
            iView.p2vShowMessage(BLResUtils.getString(com.evretra.bls.news.R.string.uilib_out_of_memory));
        } else if (event.getImagePath() != null) {
            iView.p2vHideLoading();
            shareImagePath = event.getImagePath();
            share();
        }
    }

    /**
     * Renders the view into a bitmap with 6dp rounded corners and the link always hidden. It
     * returns null when the view has no width or height yet.
     */
    private Bitmap createBitmap(View view, boolean isNoLink) {
        view.findViewById(com.evretra.bls.news.R.id.tv_link).setVisibility(View.GONE);
        // When the link was visible, hiding it changes the height. The view is therefore measured
        // again at the exact screen width with unconstrained height, then laid out, so getWidth
        // and getHeight match the content without the link. For example, a 1080-pixel-wide screen
        // gives an exact width of 1080 and whatever height the content asks for.
        if (!isNoLink) {
            int wPixels = ScreenUtil.getWidth();
            int hPixels = ScreenUtil.getHeight();
            view.measure(View.MeasureSpec.makeMeasureSpec(wPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(hPixels, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap snapshot = null;
        if (w > 0 && h > 0) {
            snapshot = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            Canvas c = new Canvas(snapshot);
            Path path = new Path();
            RectF rect = new RectF(0F, 0F, w, h);
            path.addRoundRect(rect, ScreenUtil.dp2px(6), ScreenUtil.dp2px(6), Path.Direction.CCW);
            c.clipPath(path);
            view.draw(c);
            c.save();
            c.restore();
        }
        return snapshot;
    }
}

/*
 * Shows a bottom-anchored dialog that previews a share image and offers a grid of share targets,
 * then uploads the image and passes it to the chosen platform's share class. The image arrives as
 * a GetShareImgUrlEvent on the main thread: a bitmap is scaled into the content area for preview,
 * an image path is stored as the source for sharing, and an error closes the dialog. Tapping a
 * target records it in platModel; share() then refreshes the share bean and starts the upload, and
 * the upload callback reads platModel to pick the sharer. Call setData(bean) if needed, then
 * builder(), then show(); builder() registers with EventBus and dismissing unregisters.
 */
package com.evretra.bls.uilib.widget.share.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.share.DownShare;
import com.evretra.bls.uilib.widget.share.EmailShare;
import com.evretra.bls.uilib.widget.share.FacebookShare;
import com.evretra.bls.uilib.widget.share.LineShare;
import com.evretra.bls.uilib.widget.share.LinkInedShare;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.TwitterShare;
import com.evretra.bls.uilib.widget.share.WechatShare;
import com.evretra.bls.uilib.widget.share.image.entity.GetShareImgUrlEvent;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareImageDialog2 {
    private Activity mContext;

    private ShareBean shareBean;

    private ProgressBar mPb;
    private GridView mGv;
    private ImageView mIv;
    private Dialog mDialog;
    private View vContent;

    /**
     * Set only by an event that carries no bitmap; until then share() refuses with a wait toast
     * and the dialog stays open.
     */
    private String imgPath;
    /**
     * Chooses the screen-share title and leaves the save-to-album entry out of the grid.
     */
    private boolean fromScreen;


    /**
     * Set to true in the dismiss listener, at the same moment the subscriber is unregistered.
     */
    private boolean hasDismiss;

    public ShareImageDialog2(Activity context, boolean fromScreen) {
        this.mContext = context;
        this.fromScreen = fromScreen;
    }

    public ShareImageDialog2 setData(ShareBean shareBean) {
        this.shareBean = shareBean;
        return this;
    }

    /**
     * Must run before show() or dismiss(), since it creates mDialog and looks up every view. The
     * isRegistered check lets a second call pass without registering twice.
     */
    public ShareImageDialog2 builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.uilib_dialog_share_image2, null);
        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Unregistering here stops later events from reaching views of a dialog that is already
        // gone.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hasDismiss = true;
                if (EventBus.getDefault().isRegistered(ShareImageDialog2.this)) {
                    EventBus.getDefault().unregister(ShareImageDialog2.this);
                }
            }
        });

        initView(view);
        return this;
    }

    /**
     * Chosen grid entry, stored before the upload starts so the asynchronous success callback can
     * still tell which platform to use.
     */
    SharePlatModel platModel;

    /**
     * The main thread is required because this touches views. Whichever event succeeds hides the
     * progress bar: a bitmap only updates the preview, and only a path makes sharing possible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetImageUrlEvent(GetShareImgUrlEvent event) {
        mPb.setVisibility(View.GONE);
        if (event.isErr()) {
            ToastUtil.show(R.string.uilib_out_of_memory);
            dismiss();
        } else {
            if (event.getBitmap() != null) {
                Bitmap bitmap = event.getBitmap();
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();

                // The usable area is the content view minus its padding, so it depends on vContent
                // having been laid out already.
                int ivWidth = vContent.getWidth() - vContent.getPaddingLeft() - vContent.getPaddingRight();
                int ivHeight = vContent.getHeight() - vContent.getPaddingTop() - vContent.getPaddingBottom();

                // The smaller scale fits the image inside the area. Example: an area of 900x1600
                // and a 1080x2400 bitmap give widthScale 0.833 and heightScale 0.667, so the
                // height branch sets the size to 720x1600.
                double widthScale = ivWidth * 1.0 / bitmapWidth;
                double heightScale = ivHeight * 1.0 / bitmapHeight;

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIv.getLayoutParams();
                // When both scales are equal, neither branch runs and the image keeps its current
                // layout size.
                if (widthScale > heightScale) {
                    params.width = (int) (bitmapWidth * heightScale);
                    params.height = ivHeight;
                } else if (heightScale > widthScale) {
                    params.width = ivWidth;
                    params.height = (int) (bitmapHeight * widthScale);
                }
                mIv.setLayoutParams(params);

                mIv.setImageBitmap(event.getBitmap());
            } else {
                imgPath = event.getImagePath();
            }
        }

    }

    private void initView(View view) {
        mGv = view.findViewById(R.id.gv_share);
        mIv = view.findViewById(R.id.iv_share);
        vContent = view.findViewById(R.id.v_content);
        mPb = view.findViewById(R.id.pb_share);

        TextView tv_title = view.findViewById(R.id.tv_title);
        if (fromScreen) {
            tv_title.setText(R.string.uilib_screen_share);
        } else {
            tv_title.setText(R.string.common_share);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // A no-op listener makes the image clickable, so it takes its own taps instead of passing
        // them to a parent view's click handler.
        mIv.setOnClickListener(v -> {
        });
        vContent.setOnClickListener(v -> dismiss());
    }

    /**
     * Builds the grid each time show() runs. The spacing leaves five items across with four gaps.
     * Example: a 1080 px screen, 144 px items and 39dp = 117 px give (1080 - 720 - 117) / 4 = 60
     * by integer division.
     */
    private void setData() {
        List<SharePlatModel> plats = getMyPlats();
        SharePlatAdapter adapter = new SharePlatAdapter(mContext, plats);
        int imageWidth = mContext.getResources().getDimensionPixelSize(R.dimen.uilib_share_item_size);
        mGv.setHorizontalSpacing((ScreenUtil.getWidth() - imageWidth * 5 - ScreenUtil.dp2px(39.0F)) / 4);

        mGv.setAdapter(adapter);
        mGv.setOnItemClickListener((parent, view, position, id) -> {
            platModel = adapter.getPlats().get(position);
            // The dialog closes only when a share actually started, and stays open when the image
            // path has not arrived.
            if (share()) {
                dismiss();
            }

        });
    }

    /**
     * Returns false while no image path exists. Otherwise it points the bean at the local file as
     * type 0 and clears any earlier URL, so only the URL from this upload reaches the sharer.
     */
    private boolean share() {
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtil.show(BLResUtils.getString(R.string.uilib_toast_please_wait));
            return false;
        }
        if (shareBean == null) {
            shareBean = new ShareBean(imgPath);
        } else {
            shareBean.setType(0);
            shareBean.setImagePath(imgPath);
            shareBean.setImageUrl(null);
        }
        uploadImage();
        return true;
    }

    /**
     * Chinese locales get the two WeChat entries and others get five foreign platforms; save-image
     * is added last unless fromScreen. The drawable ids act as platform keys in
     * uploadImageSuccess, so a new entry needs a matching branch there.
     */
    private List<SharePlatModel> getMyPlats() {
        List<SharePlatModel> list = new ArrayList<>();
        if (LanguageUtil.isChinese()) {
            list.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_weixin), R.drawable.uilib_ic_share_weixin));
            list.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_friends), R.drawable.uilib_ic_share_pyquan));
        } else {
            list.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_facebook), R.drawable.uilib_ic_share_facebook));
            list.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_twitter), R.drawable.uilib_ic_share_twitter));
            list.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_line), R.drawable.uilib_ic_share_line));
            list.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_linkedin), R.drawable.uilib_ic_share_linkin));
            list.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_mail_box), R.drawable.uilib_ic_share_emali));
        }
        // 截屏分享时，隐藏保存到本地的功能
        if (!fromScreen) {
            list.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_save_image), R.drawable.common_img_down_r));
        }
        return list;
    }


    /**
     * The grid and window size must be set before mDialog.show(), and builder() must already have
     * run.
     */
    public void show() {
        setData();
        setLayout();
        mDialog.show();
    }

    /**
     * The height is the display height minus the status bar, and the window is pinned to the
     * bottom, so its top edge sits just below the status bar.
     */
    private void setLayout() {
        int screenHeight = mContext.getWindowManager().getDefaultDisplay().getHeight();
        screenHeight = screenHeight - ScreenUtil.getStatusBarHeight();

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = screenHeight;
        dialogWindow.setAttributes(lp);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private void uploadImage() {
        if (imgPath.length() == 0) {
            LogUtil.e("图片imgPath为空", imgPath);
            return;
        }
        // The toast tells the user the upload has begun. Only a response with code 0 reaches
        // uploadImageSuccess; a network error or any other code goes to uploadImageFail.
        ToastUtil.show(BLResUtils.getString(R.string.uilib_toast_share_upload_image));
        CommonApi.upLoadImage(imgPath, new SimpleCallBack() {
            @Override
            public void onError(boolean isNetError, int errCode, String errMsg) {
                uploadImageFail();
            }

            @Override
            public void onSuccess(ReturnModel t) {
                if (t.getCode() == 0) {
                    uploadImageSuccess(t.getBodyMessage());
                } else {
                    uploadImageFail();
                }
            }
        });
    }

    /**
     * Stores the returned URL, then dispatches on the drawable id of the chosen entry; an id
     * matching no branch shares nothing. WechatShare gets false for the weixin entry and true for
     * the friends entry.
     */
    private void uploadImageSuccess(String imageUrl) {
        shareBean.setImageUrl(imageUrl);

        if (platModel.getRes() == R.drawable.uilib_ic_share_weixin) {
            new WechatShare(false).shareData(mContext, shareBean);
        } else if (platModel.getRes() == R.drawable.uilib_ic_share_pyquan) {
            new WechatShare(true).shareData(mContext, shareBean);
        } else if (platModel.getRes() == R.drawable.common_img_down_r) {
            new DownShare().setActivity(mContext).shareData(mContext, shareBean);
        } else if (platModel.getRes() == R.drawable.uilib_ic_share_facebook) {
            new FacebookShare().shareData(mContext, shareBean);
        } else if (platModel.getRes() == R.drawable.uilib_ic_share_twitter) {
            new TwitterShare().shareData(mContext, shareBean);
        } else if (platModel.getRes() == R.drawable.uilib_ic_share_line) {
            new LineShare().shareData(mContext, shareBean);
        } else if (platModel.getRes() == R.drawable.uilib_ic_share_linkin) {
            new LinkInedShare().shareData(mContext, shareBean);
        } else if (platModel.getRes() == R.drawable.uilib_ic_share_emali) {
            new EmailShare().shareData(mContext, shareBean);
        }
    }

    /**
     * Clears the URL so the bean holds no address from a failed upload.
     */
    private void uploadImageFail() {
        shareBean.setImageUrl(null);
    }
}

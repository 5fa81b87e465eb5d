/*
 * Bottom-sheet dialog for sharing a generated image: it shows a progress bar and preview until a
 * GetShareImgUrlEvent arrives on the main thread, then shares the image file through one of the
 * listed platforms. builder creates the Dialog, registers the instance with the default EventBus
 * and wires the grid; the dismiss listener sets hasDismiss and unregisters. Sharing needs imgPath
 * from an event. The chosen entry's icon resource selects the sharer class, and the dialog closes
 * when share returns true.
 */
package com.evretra.bls.uilib.widget.share.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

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
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareImageDialog {
    private Dialog mDialog;
    private GridView mGv;
    private Activity mContext;
    private ImageView mIv;
    private boolean fromScreen;  // true: 来自截屏分享

    private ShareBean shareBean;  // 要分享的信息

    private ProgressBar mPb;

    /**
     * Local path of the generated image, set only from an event without a bitmap; share refuses
     * while it is empty.
     */
    private String imgPath;

    /**
     * While true, share refuses with a wait toast; uploadImg's completion callback clears it.
     */
    private boolean isFxchatSharing;

    /**
     * builder must run before show, since show uses the dialog.
     */
    public ShareImageDialog(Activity context,boolean fromScreen) {
        mContext = context;
        this.fromScreen = fromScreen;

    }

    /**
     * 普通分享的bean
     */
    public ShareImageDialog setData(ShareBean bean) {
        shareBean = bean;
        return this;
    }

    public ShareImageDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.uilib_dialog_share_image, null);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);


        // The guard avoids registering twice, which EventBus rejects with an exception, if builder
        // is called again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Later upload callbacks check this flag and return early instead of touching the
                // closed dialog.
                hasDismiss = true;
                if (EventBus.getDefault().isRegistered(ShareImageDialog.this)) {
                    EventBus.getDefault().unregister(ShareImageDialog.this);
                }

            }
        });

        initView(view);

        return this;
    }
    /**
     * Set once the dialog is dismissed and not reset afterwards.
     */
    private boolean hasDismiss;
    // 生成分享图片后，通知此方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetImageUrlEvent(GetShareImgUrlEvent event) {
        // The progress bar is hidden for every event, error or not.
        mPb.setVisibility(View.GONE);

        if (event.isErr()) {  // 生成失败内存不足，关闭分享弹框
            ToastUtil.show(R.string.uilib_out_of_memory);
            dismiss();
            return;
        }

        // An event with a bitmap only updates the preview; imgPath is taken only from an event
        // without one, so share stays blocked until such an event arrives.
        if (event.getBitmap() != null) {
            mIv.setImageBitmap(event.getBitmap());
        } else {
            imgPath = event.getImagePath();
        }
    }

    private void initView(View view) {
        mGv = view.findViewById(R.id.gv_share);
        SharePlatAdapter mAdapter = new SharePlatAdapter(mContext, getMyPlats());
        // One column per entry keeps all entries in a single row, e.g. six for a non-Chinese
        // language when fromScreen is false (save plus five platforms).
        mGv.setNumColumns(mAdapter.getCount());
        mGv.setAdapter(mAdapter);
        mGv.setOnItemClickListener((parent, v, position, id) -> {
            // Only a share that gets past the wait checks closes the dialog; a refused one leaves
            // it open.
            if(share(mAdapter.getPlats().get(position))) {
                dismiss();
            }
        });
        mIv = view.findViewById(R.id.iv_share);
        mPb = view.findViewById(R.id.pb_share);
        view.findViewById(R.id.iv_close).setOnClickListener(view1 ->dismiss());
    }

    private boolean share(SharePlatModel plat) {
        // The image must have been produced before any platform can be used.
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtil.show(BLResUtils.getString(R.string.uilib_toast_please_wait));
            return false;
        }

        if (isFxchatSharing) {
            ToastUtil.show(BLResUtils.getString(R.string.uilib_toast_share_please_wait));
            return false;
        }

        // A caller's bean is turned into an image share of the local file with its URL cleared;
        // without one, a bean is built from the path.
        if (shareBean == null) {
            shareBean = new ShareBean(imgPath);
        } else {
            shareBean.setType(0);
            shareBean.setImagePath(imgPath);
            shareBean.setImageUrl(null);
        }

        // Entries here carry no type, so the icon resource picks the sharer; an icon that matches
        // none still returns true and closes the dialog.
        if (plat.getRes() == R.drawable.uilib_ic_share_weixin) {
            new WechatShare(false).shareData(mContext, shareBean);
        } else if (plat.getRes() == R.drawable.uilib_ic_share_pyquan) {
            new WechatShare(true).shareData(mContext, shareBean);
        } else if(plat.getRes() == R.drawable.common_img_down_r) {
            // The download entry needs the Activity as well as the context.
            new DownShare().setActivity(mContext).shareData(mContext, shareBean);
        } else if(plat.getRes() == R.drawable.uilib_ic_share_facebook) {
            new FacebookShare().shareData(mContext, shareBean);
        } else if(plat.getRes() == R.drawable.uilib_ic_share_twitter) {
            new TwitterShare().shareData(mContext, shareBean);
        } else if(plat.getRes() == R.drawable.uilib_ic_share_line) {
            new LineShare().shareData(mContext, shareBean);
        } else if(plat.getRes() == R.drawable.uilib_ic_share_linkin) {
            new LinkInedShare().shareData(mContext, shareBean);
        } else if(plat.getRes() == R.drawable.uilib_ic_share_emali) {
            new EmailShare().shareData(mContext, shareBean);
        }

        return true;
    }

    /**
     * Uploads the bean's image path with progress shown meanwhile; every callback returns at once
     * if the dialog is already dismissed.
     */
    private void uploadImg() {
        mPb.setVisibility(View.VISIBLE);
        CommonApi.upLoadImage(shareBean.getImagePath(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if(hasDismiss){
                    return;
                }
                // Code 0 means success: the returned body is stored as the bean's image URL and
                // the dialog closes; any other code shows the returned message.
                if (returnModel.getCode() == 0) {
                    shareBean.setImageUrl(returnModel.getBodyMessage());
                    if(!hasDismiss) {
                        dismiss();
                    }
                } else {
                    ToastUtil.show(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int code, String msg) {
                if(hasDismiss){
                    return;
                }
                ToastUtil.show(msg);
            }

            @Override
            public void onCompleted() {
                if(hasDismiss){
                    return;
                }
                // Completion clears the sharing flag and hides progress, but only while the dialog
                // is open.
                isFxchatSharing = false;
                mPb.setVisibility(View.GONE);
            }
        });
    }

    private List<SharePlatModel> getMyPlats() {
        List<SharePlatModel> plats = new ArrayList<>();

        // A dialog opened from a screenshot omits the save entry.
        if (!fromScreen) {
            plats.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_save_image), R.drawable.common_img_down_r));
        }
        if(LanguageUtil.isChinese()) {
            plats.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_weixin), R.drawable.uilib_ic_share_weixin));
            plats.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_friends), R.drawable.uilib_ic_share_pyquan));
        }else {
            plats.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_facebook), R.drawable.uilib_ic_share_facebook));
            plats.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_twitter), R.drawable.uilib_ic_share_twitter));
            plats.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_line), R.drawable.uilib_ic_share_line));
            plats.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_linkedin), R.drawable.uilib_ic_share_linkin));
            plats.add(new SharePlatModel(BLResUtils.getString(R.string.uilib_mail_box), R.drawable.uilib_ic_share_emali));
        }
        return plats;
    }

    public void show() {
        setLayout();
        mDialog.show();
    }

    /**
     * 设置底层显示的布局效果
     */
    public void setLayout() {
        // Height is the display height less the status bar, e.g. 2340 − 80 = 2260 px, so the
        // bottom-pinned sheet fills the area below the status bar.
        int workAreaHeight = mContext.getWindowManager().getDefaultDisplay().getHeight() - ScreenUtil.getStatusBarHeight();
        Window widow = mDialog.getWindow();
        WindowManager.LayoutParams params = widow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = workAreaHeight;
        widow.setAttributes(params);
    }

    public void dismiss(){
        mDialog.dismiss();
    }
}

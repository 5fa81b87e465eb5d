/*
 * Comment input panel for the video detail screen, holding a text draft plus at most one local
 * image. A CommentEditBean passed in through arguments, or later through changeState, seeds the
 * hint, text and image, and getEditBean writes the current text and image path back into that same
 * bean. Picked images come back through onActivityResult to the MVP presenter, and the view is
 * then updated through p2vAddImage. Sending and cancelling go to the separately set
 * CommentPresenter, so setPresenter must be called before clickSure or onBackPressed runs. Closing
 * hands control back to the hosting VideoDetailActivity.
 */
package com.evretra.bls.video.commentinput.view;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.expression.chatinput.view.BaseInputFragment;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionUtil;
import com.evretra.bls.video.R;
import com.evretra.bls.video.commentinput.interfaces.CommentInputMVP;
import com.evretra.bls.video.commentinput.presenter.ImpCommentInputPresenter;
import com.evretra.bls.video.videodetail.main.view.VideoDetailActivity;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;
import com.evretra.bls.video.videodetail.videocomment.interfaces.CommentPresenter;
import com.evretra.bls.video.widget.CommentDialog;
import com.evretra.commonlib.utils.LogUtil;
import com.luck.picture.OpenAlbumSelectHelper;
import com.luck.picture.transferee.TransfereeUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

public class CommentInputFragment extends BaseInputFragment implements CommentInputMVP.IView, View.OnClickListener {

    /**
     * Handles image-picker results only; the comment send and cancel calls use the separate
     * presenter field below.
     */
    private final CommentInputMVP.IPresenter iPresenter = new ImpCommentInputPresenter(this);
    /**
     * Mirrors whether the image preview is shown; set only by setAddImageStatus and read by
     * p2vGetLocalData.
     */
    private boolean hadImage = false;
    /**
     * Kept non-null: a null path passed to addImage is reset to an empty string by
     * setAddImageStatus(true).
     */
    private String imagePath = "";
    private CommentEditBean editBean;
    ImageView ivAddImage;
    ConstraintLayout clImageContain;
    RelativeLayout rlRoundImage;
    ImageView rivImage;
    ImageView ivDelete;
    LinearLayout llContain;

    public CommentPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    private CommentPresenter presenter;

    @Override
    protected void bindView(Object rootElements, View view) {
        super.bindView(rootElements, view);
        rivImage = view.findViewById(R.id.riv_comment_Image);
        ivDelete = view.findViewById(R.id.iv_delete_image);
        ivAddImage = view.findViewById(R.id.iv_add_image);
        clImageContain = view.findViewById(R.id.cl_image_contain);
        rlRoundImage = view.findViewById(R.id.rl_round_image);
        llContain = view.findViewById(R.id.ll_contain);
    }


    /**
     * initViewData reads back the "action_tag" and "editHint" keys, so editBean is available once
     * the view is set up.
     */
    public static CommentInputFragment create(CommentEditBean commentEditBean, boolean isClickExpression, String hint) {
        Bundle args = new Bundle();
        args.putBoolean("isClickExpression", isClickExpression);
        args.putString("editHint", hint);
        args.putSerializable("action_tag", commentEditBean);
        CommentInputFragment fragment = new CommentInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment_comment_input;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    public void initViewData() {
        setLimitTips(BLResUtils.getString(R.string.video_comment_out_max_length));
        btSure.setVisibility(View.VISIBLE);
        ivAddImage.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        rivImage.setOnClickListener(this);
        // Returning true consumes every touch on the input area, so it never reaches the
        // surrounding container whose click closes the panel.
        llContain.setOnTouchListener((v, event) -> true);
        clImageContain.setOnClickListener(this);
        if (getArguments() != null) {
            editBean = (CommentEditBean) getArguments().getSerializable("action_tag");
            String editHint = getArguments().getString("editHint");
            showEdit(editBean, editHint);
        }
        // These base-class settings are assigned after showEdit has already filled in any saved
        // draft.
        LIMIT = 140;
        isOnlySmall = true;
    }


    /**
     * Mutates and returns the shared bean, so the caller sees the live draft (full untrimmed text
     * and current path), and a later reopen can restore it.
     */
    public CommentEditBean getEditBean() {
        editBean.setContext(etInput.getText().toString());
        editBean.setImagePath(imagePath);
        return editBean;
    }

    public void setEditBean(CommentEditBean editBean) {
        this.editBean = editBean;
    }

    /**
     * Example: text "  " trims to "", and with imagePath "" the button is hidden; adding any image
     * shows it again even with no text.
     */
    private void setSendEnable(String s) {
        //发送按钮是否可用  无文字也无图片  是不能发送的
        boolean isClickBtSure = StringUtil.isEmpty(s) && imagePath.isEmpty();
        LogUtil.debug(CommentDialog.class, String.valueOf(isClickBtSure));
        if (isClickBtSure) {
            btSure.setVisibility(View.GONE);
        } else {
            btSure.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterEdit(Editable s) {
        setSendEnable(s.toString().trim());
    }

    @Override
    @CheckLogin
    @BLFastClickLimit
    public void clickSure() {
        String content = etInput.getText().toString().trim();
        // The trimmed text is sent separately, while the bean still carries the untrimmed text
        // from getEditBean.
        presenter.v2pSendComment(imagePath, content, getEditBean());
    }

    @Override
    protected void onFinish() {
        super.onFinish();
        // The cast assumes the host is VideoDetailActivity; any other host throws
        // ClassCastException, and a detached fragment simply returns.
        VideoDetailActivity videoDetail = (VideoDetailActivity) getActivity();
        if (videoDetail == null) {
            return;
        }
        videoDetail.hideInput();
    }

    @Override
    public void onBackPressed() {
        // The draft is saved to the bean and handed to the presenter before the panel finishes, so
        // it can be restored on the next open.
        presenter.v2pDialogCancel(p2vGetLocalData(), getEditBean());
        p2vFinish();
    }

    @Override
    public String p2vGetLocalData() {
        // Builds a preview string: with an image attached, the image label string is prefixed to
        // the raw text.
        String ed = etInput.getText().toString();
        if (hadImage) {
            ed = BLAndroidUtils.app().getResources().getString(R.string.video_comment_image) + ed;
        }
        return ed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.debug(CommentInputFragment.class, "onDestroy");
    }

    /**
     * 改变状态
     */
    public void changeState(CommentEditBean editBean, boolean isClickExpression, String editHint) {
        this.editBean = editBean;
        showEdit(editBean, editHint);
        if (isClickExpression) {
            onClickExpression();
        } else {
            showSoftInput(etInput);
        }

    }

    private void showEdit(CommentEditBean editBean, String editHint) {
        etInput.setHint(editHint);
        //再次打开编辑框的时候 需要把输入的文字显示出来
        if (!StringUtil.isEmpty(editBean.getContext())) {
            etInput.setText(editBean.getContext());
            // The text is set again with expressions rendered as spans scaled to the line height,
            // e.g. a line height of 52 gives a size of (int)(52 / 1.3) = 40.
            etInput.setText(BlExpressionUtil.getInstance().getContentView(editBean.getContext(), (int) (etInput.getLineHeight() / 1.3)));
            try {
                // The cursor is placed at the raw string length; if the rendered text is shorter,
                // setSelection throws, and the catch prevents a crash.
                etInput.setSelection(editBean.getContext().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            etInput.setText("");
        }
        addImage(editBean.getImagePath());
    }

    public void addImage(String imagePath) {
        // A repeated identical path skips reloading and re-evaluating the send button.
        if (this.imagePath.equals(imagePath)) return; //图片没有改变时 不影响
        this.imagePath = imagePath;
        if (imagePath == null || imagePath.isEmpty()) {
            setAddImageStatus(true);//没有图片
        } else {
            setAddImageStatus(false);//添加了本地的图片
            ImageLoadUtils.showLocalImage(getContext(), this.imagePath, rivImage);
        }
    }

    /**
     * true means there is no image: the preview is hidden, the add button is re-enabled and the
     * path is cleared. false shows the preview and disables the add button, so only one image can
     * be attached.
     */
    private void setAddImageStatus(boolean isAdd) {
        hadImage = !isAdd;
        if (isAdd) {
            rlRoundImage.setVisibility(View.GONE);
            ivAddImage.setFocusable(true);
            ivAddImage.setEnabled(true);
            ivAddImage.setImageResource(R.drawable.video_ic_open_image_able);
            imagePath = "";
        } else {
            rlRoundImage.setVisibility(View.VISIBLE);
            ivAddImage.setFocusable(false);
            ivAddImage.setEnabled(false);
            ivAddImage.setImageResource(R.drawable.video_ic_open_image_enable);
        }
        // Attaching or removing an image can change whether sending is allowed, so the check runs
        // again with the current text.
        setSendEnable(etInput.getText().toString().trim());
    }

    @Override
    @BLFastClickLimit
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_add_image) {
            //打开相册
            hideSoftInput();
            openPhotoAlbum();
        } else if (id == R.id.iv_delete_image) {
            // Removing the image only clears the view state; editBean still holds the old path
            // until getEditBean or p2vAddImage overwrites it.
            setAddImageStatus(true);
        } else if (id == R.id.riv_comment_Image) {
            //图片大图
            TransfereeUtils.getInstance().showSingleImage(getContext(), imagePath);
        } else if (id == R.id.cl_image_contain) {
            //关闭评论弹窗
            onBackPressed();
        }
    }

    @Override
    public void p2vAddImage(String imagePath) {
        // The bean is updated as well as the view, so the picked image survives even if
        // getEditBean is not called before the bean is read.
        editBean.setImagePath(imagePath);
        addImage(imagePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code or result code, is passed to the presenter to
        // interpret.
        iPresenter.v2pSelectImage(resultCode, data);
    }

    /**
     * 打开照片选取
     */
    private void openPhotoAlbum() {
        //判断version 33的情况单独处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later use the media-images permission in place of the storage
            // permissions.
            openPhotoAlbumApi33();
        } else {
            openPhotoAlbumNormal();
        }
    }

    @RequestPermission(permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, request = 1)
    private void openPhotoAlbumNormal() {
        hideSoftInput();
        OpenAlbumSelectHelper.openPhotoAlbumWithSingle(this, false);
    }


    @RequestPermission(permissions = Manifest.permission.READ_MEDIA_IMAGES, request = 1)
    private void openPhotoAlbumApi33() {
        hideSoftInput();
        OpenAlbumSelectHelper.openPhotoAlbumWithSingle(this, false);
    }

    @RequestPermissionRefuse
    private void requestPermissionRefuse(int flag) {
        // Whether permission is refused once or forbidden permanently, the user gets the same
        // dialog pointing to app settings.
        new PermissionHelper(getContext()).openSettingDialog(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_storage));
    }

    @RequestPermissionForbid
    private void requestPermissionForbid(int flag) {
        requestPermissionRefuse(flag);
    }

    public void clearEdit() {
        // Clears the text, then clears the image through setAddImageStatus, which also hides the
        // preview and re-checks the send button.
        etInput.setText("");
        imagePath = "";
        setAddImageStatus(true);
    }
}

/*
 * Bottom-anchored comment input sheet that collects up to one local image plus text and hands both
 * to a CommentPresenter when Send is tapped. The call order is constructor, then builder(), which
 * inflates the layout and creates the Dialog, then show(); setEditBean, getEditBean and most other
 * methods touch the views and need builder() to have run. A draft is restored with setEditBean and
 * read back with getEditBean, which requires a bean to have been set. The image path, the text
 * watcher and setAddImageStatus all feed setSendEnable, which keeps the Send button's enabled
 * state matched to whether there is anything to send.
 */
package com.evretra.bls.video.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;
import com.evretra.bls.video.videodetail.videocomment.interfaces.CommentPresenter;
import com.evretra.commonlib.utils.LogUtil;
import com.luck.picture.transferee.TransfereeUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.Objects;

import org.xutils.x;

public class CommentDialog implements View.OnClickListener {

    private CommentPresenter iPresenter;
    private TextView tvSend;
    private EditText etContent;
    private ImageView ivAddImage;
    private ImageView rivImage;
    private ImageView ivDelete;
    private ConstraintLayout clImageContain;
    private RelativeLayout rlRoundImage;
    private Context context;
    private boolean hadImage = false;
    /**
     * Stays non-null after any shown call: addImage with null or empty routes through
     * setAddImageStatus(true), which resets it to "", so the equals checks below can call methods
     * on it.
     */
    private String imagePath = "";
    /**
     * Cleared on dismiss, on cancel and on a container tap, so callers can ask isShow() instead of
     * querying the Dialog.
     */
    private boolean isShow = false;
    private Dialog dialog;
    private CommentEditBean editBean;

    public CommentEditBean getEditBean() {
        // Writes the current text and image into the same bean instance before returning it, so
        // the caller sees the live draft.
        editBean.setContext(etContent.getText().toString());
        editBean.setImagePath(imagePath);
        return editBean;
    }

    public void setEditBean(CommentEditBean editBean) {
        this.editBean = editBean;
        refreshEdit();
    }

    private void refreshEdit() {
        if (editBean.getContext() != null) {
            etContent.setText(editBean.getContext());
            // Puts the cursor after the restored text instead of at the start.
            etContent.setSelection(editBean.getContext().length());
        } else {
            etContent.setText("");
        }
        // addImage returns early when the path equals the current one, so restoring an unchanged
        // image does not reload it.
        addImage(editBean.getImagePath());
    }

    public CommentDialog(Context context, CommentPresenter iPresenter) {

        this.context = context;
        this.iPresenter = iPresenter;

    }


    public CommentDialog builder() {
        //获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.video_dialog_comment, null);

        rivImage = view.findViewById(R.id.riv_comment_Image);
        ivDelete = view.findViewById(R.id.iv_delete_image);
        etContent = view.findViewById(R.id.et_comment_content);
        etContent.setFilters(new InputFilter[] {new MaxLengthInput(140)});
        ivAddImage = view.findViewById(R.id.iv_add_image);
        clImageContain = view.findViewById(R.id.cl_image_contain);
        rlRoundImage = view.findViewById(R.id.rl_round_image);
        tvSend = view.findViewById(R.id.tv_send);


        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setOnCancelListener(dialogInterface -> {
            String content = etContent.getText().toString();
            if (hadImage) {
                String nodeContext = BLAndroidUtils.app().getResources().getString(R.string.video_comment_image);
                content = nodeContext + content;
            }
            // Back press or outside touch cancels without going through disMiss(), so the flag is
            // reset here too.
            isShow = false;
        });


        initView();

        setLayout();

        return this;
    }

    private void initView() {

        tvSend.setVisibility(View.VISIBLE);

        tvSend.setOnClickListener(this);
        ivAddImage.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        rivImage.setOnClickListener(this);
        clImageContain.setOnClickListener(this);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string = editable.toString();
                // Runs on every edit, including programmatic setText calls such as clearEdit and
                // refreshEdit.
                setSendEnable(string);
            }
        });
    }

    private void setSendEnable(String content) {
        // True when both text and image are missing, and in that case the button is disabled; for
        // example, empty text with an image path of "/a.jpg" gives false and enables Send.
        boolean enable = StringUtil.isEmpty(content) && imagePath.isEmpty();


        LogUtil.debug(CommentDialog.class, String.valueOf(enable));
        if (enable) {
            // Already disabled, so the styling is not reapplied.
            if (!tvSend.isEnabled()) {
                return;
            }
            tvSend.setClickable(false);
            tvSend.setEnabled(false);
            tvSend.setBackgroundResource(R.drawable.uilib_bg_btn_enable);
            tvSend.setTextColor(BLResUtils.getColor(R.color.font_10));
        } else {
            // Only switches when currently disabled, so repeated keystrokes do not reset the
            // background and colour.
            if (!tvSend.isEnabled()) {
                tvSend.setClickable(true);
                tvSend.setEnabled(true);
                tvSend.setBackgroundResource(R.drawable.uilib_bg_btn_able);
                tvSend.setTextColor(BLResUtils.getColor(R.color.font_4));
            }
        }
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    @BLFastClickLimit()
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.tv_send) {
            String s = etContent.getText().toString();
            // Text is read here rather than cached because the watcher does not store it; the
            // dialog is not closed by this branch.
            iPresenter.v2pSendComment(imagePath, s, editBean);
        } else if (id == R.id.iv_add_image) {
            openPhotoAlbum();
        } else if (id == R.id.iv_delete_image) {
            setAddImageStatus(true);
        } else if (id == R.id.riv_comment_Image) {
            TransfereeUtils.getInstance().showSingleImage(context, imagePath);
        } else if (id == R.id.cl_image_contain) {
            // With an image attached a tap on the container is ignored; without one it closes the
            // sheet.
            if (hadImage) {
            } else {
                dialog.cancel();
                isShow = false;
            }
        }
    }

    private void setAddImageStatus(boolean add) {
        // true means no image, so the add button is re-enabled and the path cleared; false shows
        // the preview and locks the add button, which limits the comment to one image.
        hadImage = !add;
        if (add) {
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

        // The image counts as sendable content, so the Send state is recomputed after every image
        // change.
        String content = etContent.getText().toString();
        setSendEnable(content);
    }

    public void setHint(String hint) {
        // Returns silently when builder() has not created the views yet.
        if (etContent == null) {
            return;
        }
        etContent.setHint(hint);
    }

    public CommentDialog show() {
        isShow = true;
        dialog.show();
        // The 50 ms delay lets the dialog window attach before focus and the soft keyboard are
        // requested; asking earlier can leave the keyboard hidden.
        x.task().postDelayed(() -> {
            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
            etContent.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etContent, 0);
        }, 50);
        return this;
    }

    public void disMiss() {
        if (dialog != null) {
            dialog.dismiss();
            isShow = false;
        }
    }

    public void clearEdit(){
        // Setting empty text also fires the watcher, and the following setAddImageStatus(true)
        // resets image and Send state before the dialog closes.
        etContent.setText("");
        imagePath = "";
        setAddImageStatus(true);
        disMiss();
    }

    private void setLayout() {
        Window dialogWindow = dialog.getWindow();

        // Throws if the dialog has no window; otherwise the sheet spans the full width at the
        // screen bottom with height fitted to content.
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
    }

    public String getComment() {
        return etContent.getText().toString();
    }

    public String getImagePath() {
        return imagePath;
    }

    public void addImage(String imagePath) {
        // Skips work when the same path is passed again.
        if (this.imagePath.equals(imagePath)){
            return ;
        }
        this.imagePath = imagePath;
        if (imagePath == null || imagePath.isEmpty()) {
            setAddImageStatus(true);
        } else {
            setAddImageStatus(false);
            // Loads the file from local storage into the preview view.
            ImageLoadUtils.showLocalImage(context, this.imagePath, rivImage);
        }
    }

    /**
     * Requests both storage permissions under request code 1; the two handlers below receive that
     * code.
     */
    @RequestPermission(permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, request = 1)
    private void openPhotoAlbum() {
    }

    @RequestPermissionRefuse
    private void requestPermissionRefuse(int requestCode) {
        // Guides the user to system settings with the storage permission message.
        PermissionHelper permissionHelper = new PermissionHelper(context);
        permissionHelper.openSettingDialog(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_storage));
    }

    @RequestPermissionForbid
    private void requestPermissionForbid(int requestCode) {
        // A permanent denial takes the same path as a refusal, so both show the settings dialog.
        requestPermissionRefuse(requestCode);
    }
}

/*
 * Shows one image full-screen in a PhotoView, loaded from the URL that openSelf passes under the
 * "action_tag" extra, and offers a save-image action on long press. Taps on back and more go
 * through the fast-click-limit aspect: each tap builds a join point and a closure holding the
 * activity, then hands both to the aspect's around advice, and the closure runs the static body.
 * The more body and the save action go to the presenter. The presenter reports back through
 * p2vRefreshRes, which swaps both the shown image and the URL later saves use. Successful
 * picture-select, camera-crop and crop-request results are also passed to the presenter.
 */
package com.evretra.bls.mine.personaldetail.headpreview.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;
import com.evretra.bls.mine.base.basemodifypersonal.view.BaseModifyPersonalActivity;
import com.evretra.bls.mine.personaldetail.headpreview.interfaces.HeadPreviewMVP;
import com.evretra.bls.mine.personaldetail.headpreview.presenter.ImpHeadPreviewPresenter;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.widget.dialog.list.ListDialog;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.commonlib.utils.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLCollectionUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 预览头像
 */
public class HeadPreviewActivity extends BaseModifyPersonalActivity implements HeadPreviewMVP.IView, View.OnLongClickListener {

    /**
     * initView reads the URL back under the same "action_tag" key, so the two keys must stay
     * equal.
     */
    public static void openSelf(Activity activity, String imageUrl) {
        Intent intent = new Intent(activity, HeadPreviewActivity.class);
        intent.putExtra("action_tag", imageUrl);
        activity.startActivity(intent);
    }

    private static Annotation clickBackAnnotation;
    private static Annotation clickMoreAnnotation;
    /**
     * Static parts describing the executions of onClickBack and onClickMore, filled once by the
     * static initializer before any click can use them.
     */
    private static JoinPoint.StaticPart clickBackStaticPart = null;
    private static JoinPoint.StaticPart clickMoreStaticPart = null;

    /**
     * Built with the field, so it exists before onCreate runs and before attachPresenter returns
     * it.
     */
    private final HeadPreviewMVP.IPresenter iPresenter = new ImpHeadPreviewPresenter(this);
    /**
     * Starts as the intent extra and is replaced by p2vRefreshRes; the save action passes whatever
     * value it holds at the time of the click.
     */
    private String headImage;
    PhotoView imageView;

    static {
        initJoinPoints();
    }

    // Join point descriptions used by the fast-click-limit aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("HeadPreviewActivity.java", HeadPreviewActivity.class);
        clickBackStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "onClickBack",
                        "com.evretra.bls.mine.personaldetail.headpreview.view.HeadPreviewActivity", "", "", "", "void"), 61);
        clickMoreStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "onClickMore",
                        "com.evretra.bls.mine.personaldetail.headpreview.view.HeadPreviewActivity", "", "", "", "void"), 66);
    }

    /**
     * initView uses imageView after super.onCreate, so this binding must have happened by then.
     */
    @Override
    protected void bindView(Object viewObj, View view) {
        imageView = view.findViewById(R.id.preview_image);
        // The listeners call the wrapper methods rather than the bodies, so every tap passes
        // through the aspect.
        view.findViewById(R.id.left_back).setOnClickListener((View v) -> onClickBack());
        view.findViewById(R.id.ll_more).setOnClickListener((View v) -> onClickMore());
    }

    /**
     * Runs when the aspect proceeds through AjcClosure1; the join point argument is not used.
     */
    static final void onClickBackBody(HeadPreviewActivity activity, JoinPoint joinPoint) {
        activity.onBackPressed();
    }

    // Runs the body through the fast-click-limit aspect
    @BLFastClickLimit
    void onClickBack() {
        // Builds the join point, packs {this, joinPoint} into the closure and passes the closure
        // to the aspect together with the method's annotation.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickBackStaticPart, this, this);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new HeadPreviewActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickBackAnnotation;
            // The annotation is looked up only when the cache is still null.
            if (annotation == null) {
                annotation = HeadPreviewActivity.class.getDeclaredMethod("onClickBack")
                        .getAnnotation(BLFastClickLimit.class);
                clickBackAnnotation = annotation;
            }
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any throwable, including a NoSuchMethodException from the lookup, leaves the method
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Runs when the aspect proceeds through AjcClosure3 and hands the click to the presenter.
     */
    static final void onClickMoreBody(HeadPreviewActivity activity, JoinPoint joinPoint) {
        activity.iPresenter.v2pClickMore();
    }

    // Runs the body through the fast-click-limit aspect
    @BLFastClickLimit
    void onClickMore() {
        // Same steps as onClickBack, using the static part and annotation cache of onClickMore.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickMoreStaticPart, this, this);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new HeadPreviewActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickMoreAnnotation;
            if (annotation == null) {
                annotation = HeadPreviewActivity.class.getDeclaredMethod("onClickMore")
                        .getAnnotation(BLFastClickLimit.class);
                clickMoreAnnotation = annotation;
            }
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void initStatusBar() {
        // The transparent status bar lets the image draw under it; initView moves the title bar
        // down so the bar does not cover it.
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which is expected to have bound the views that initView uses.
        initView();
    }

    private void initView() {
        RelativeLayout rlTitle = findViewById(R.id.rl_title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        // The title bar's top margin equals the status bar height, so a status bar 24 px tall
        // places the title at 24 px.
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight();
        rlTitle.setLayoutParams(layoutParams);
        headImage = getIntent().getStringExtra("action_tag");
        ImageLoadUtils.showImageView(this, headImage, imageView);
        // Long presses on the image open this activity's save dialog.
        imageView.setOnLongClickListener(this);
    }

    @Override
    public void p2vRefreshRes(String imageUrl) {
        // Keeping the new URL means a later save stores the image now shown, not the one the
        // screen opened with.
        this.headImage = imageUrl;
        ImageLoadUtils.showImageView(this, imageUrl, imageView);
    }

    @Override
    public void p2vShowMessage(String message) {
        // Posts the message to the UI thread, so the base method runs there whatever thread the
        // presenter calls from.
        runOnUiThread(() -> super.p2vShowMessage(message));
    }

    @Override
    public boolean onLongClick(View v) {
        // The dialog has a single item, so clickItem ignores the position and saves headImage as
        // it is when tapped.
        List<ListDialogBean> dialogList = new ArrayList<>();
        dialogList.add(new ListDialogBean(getString(R.string.uilib_dialog_save_image)));
        new ListDialog(this).builder()
                .setData(dialogList,
                        new ListDialogListener() {
                            @Override
                            public void clickItem(int position, ListDialogBean dialogBean) {
                                iPresenter.v2pSaveImage(headImage);
                            }

                            @Override
                            public void dismiss() {

                            }
                        })
                .show();
        // Returning false reports the long press as not consumed.
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_head_preview;
    }

    @Override
    protected BaseModifyPersonalMVP.IPresenter getPresenter() {
        // No base modify-personal presenter is supplied; the screen's own presenter comes from
        // attachPresenter.
        return null;
    }

    @Override
    public String p2vGetEditContext() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and so are request codes not listed below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Only the first picked item's crop path is uploaded; if the list is empty,
                    // nothing is uploaded.
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    if (BLCollectionUtils.isNotEmpty(mediaList)) {
                        iPresenter.v2pUploadUserHeader(mediaList.get(0).getCutPath());
                    }
                    break;
                case 907:
                    iPresenter.v2pHandleCameraCropResult(data);
                    break;
                case 909:
                    iPresenter.v2pOpenCrop();
                    break;
            }
        }
    }

    @Override
    protected String getTitleContext() {
        return null;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Drives the annotation edit toolbar of a market chart. It binds the toolbar views from the
 * operation view and turns each click into a call on MarketAnnotationPanel. It reports every
 * change of edit mode to the host through IEditPanel2Activity. The panel keeps two indices,
 * curSelectColor and curSelectDraw, into parallel resource arrays. One row of three reused tabs
 * shows either the color choices or the line-type choices, and each tab carries a "type,index" tag
 * that its click listener parses back. Share clicks pass through the fast-click aspect before the
 * share body runs.
 */
package com.evretra.bls.market.detail.panel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.bls.uilib.widget.dialog.InputAlertDialog;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MarketEditPanel {

    /**
     * Cached BLFastClickLimit annotation of clickShare. It is found by reflection on the first
     * share click and reused on later clicks.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join-point part describing the execution of clickShare. It is built once by
     * ajc$preClinit from the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private MarketAnnotationPanel mAnnotationPanel;
    private Context context;
    /**
     * Line-type labels. Index i must match the entries at index i of defDrawAnnotation,
     * defDrawWhiteRes and defDrawGrayRes.
     */
    private String[] defDrawText;
    /**
     * Line types passed to createLineAnnotation, chosen by curSelectDraw.
     */
    private int[] defDrawAnnotation;
    private int[] defDrawWhiteRes;
    private int[] defDrawGrayRes;
    /**
     * Color labels. Index i must match index i of defColor and defColorWhiteRes.
     */
    private String[] defColorText;
    private int[] defColorWhiteRes;
    /**
     * Color values supplied by the annotation panel. Its length sets how many color tabs
     * showSubOption makes visible.
     */
    private int[] defColor;

    /**
     * Host callbacks: the data bean supplies the stock id for sharing, and setEdit is called on
     * every change of edit mode.
     */
    public interface IEditPanel2Activity {
        MarketStockBaseBean getDataBean();
        void setEdit(boolean isEdit);
    }

    private View rootView;
    private IEditPanel2Activity iEditPanel2Activity;
    private View vEdit;
    private View vOption;
    private View vRetract;
    private TextView tvRetract;
    private ImageView ivRetract;
    private View vDel;
    private TextView tvDel;
    private ImageView ivDel;
    private View vRevoke;
    private TextView tvRevoke;
    private ImageView ivRevoke;
    private View vDraw;
    private TextView tvDraw;
    private ImageView ivDraw;
    private View vText;
    private TextView tvText;
    private ImageView ivText;
    private View vColor;
    private TextView tvColor;
    private ImageView ivColor;
    private View vShare;
    private TextView tvShare;
    private ImageView ivShare;
    private ImageView ivVisible;
    private LinearLayout  vSub;
    private View vSubLine;
    /**
     * Three tab views created once by addTab and reused for both the color row and the line-type
     * row.
     */
    private ImageView[] ivSubs = new ImageView[3];
    private TextView[] tvSubs = new TextView[3];
    private View[] vSubs = new View[3];
    /**
     * Index into defColor and defColorWhiteRes; it starts at the first color.
     */
    private int curSelectColor = 0;
    /**
     * Index into the line arrays; it starts at the third entry, so the first line annotation uses
     * type 2 unless the user picks another.
     */
    private int curSelectDraw = 2;
    /**
     * True between showOption and hideOption. saveData only persists while it is true.
     */
    private boolean isEdit;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MarketEditPanel.java", MarketEditPanel.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickShare", "com.evretra.bls.market.detail.panel.MarketEditPanel", "", "",
                        "", "void"), 180);
    }

    /**
     * The order matters. initTypedef must fill the resource arrays before initView, because
     * initView calls hideOption, which draws icons from those arrays. initListener must run last,
     * because it needs the bound views.
     */
    public MarketEditPanel(MarketAnnotationPanel annotationPanel, View edit, View oper, IEditPanel2Activity iEditPanel2Activity) {
        this.iEditPanel2Activity = iEditPanel2Activity;
        rootView = oper;
        vEdit = edit;
        mAnnotationPanel = annotationPanel;
        // This context inflates the sub-option tabs and creates the dialogs.
        context = annotationPanel.getSurface().getContext();
        initTypedef();
        initView(oper);
        initListener();
    }

    /**
     * Called on pause, on retract and when edit mode is toggled off. It does nothing outside edit
     * mode.
     */
    public void saveData() {
        if (isEdit) {
            mAnnotationPanel.saveRecordsByAnnotation();
        }
    }

    /**
     * Builds the share data from the stock id of the host's current data bean.
     */
    private ShareBean getShareBean() {
        return ShareHelper.createMarketEditShare(iEditPanel2Activity.getDataBean().getStockId());
    }

    private void initTypedef() {
        defColor = mAnnotationPanel.getDefColor();
        defColorText = BLResUtils.getStringArray(R.array.market_edit_colors);
        defColorWhiteRes = new int[]{R.drawable.market_ic_color_red, R.drawable.market_ic_color_green, R.drawable.market_ic_color_purple};

        defDrawAnnotation = new int[]{0, 1, 2};
        defDrawText = BLResUtils.getStringArray(R.array.market_edit_line_type);
        defDrawWhiteRes = new int[]{R.drawable.market_ic_edit_horizal_white, R.drawable.market_ic_edit_vertical_white, R.drawable.market_ic_edit_oblique_white};
        defDrawGrayRes = new int[]{R.drawable.market_ic_edit_horizal_gray, R.drawable.market_ic_edit_vertical_gray, R.drawable.market_ic_edit_oblique_gray};

    }

    private void initListener() {
        // The edit button lives outside the operation view and toggles edit mode.
        vEdit.setOnClickListener(v -> clickEdit());
        vRetract.setOnClickListener(v -> clickRetract());
        vDel.setOnClickListener(v -> clickDel());
        vRevoke.setOnClickListener(v -> clickRevoke());
        vDraw.setOnClickListener(v -> clickDraw());
        vText.setOnClickListener(v -> clickText());
        vColor.setOnClickListener(v -> clickColor());
        vShare.setOnClickListener(v -> clickShare());
        // Toggles annotation visibility first, so the icon then reflects the new state.
        ivVisible.setOnClickListener(v -> {
            mAnnotationPanel.changeShow();
            showVisible();
        });
        // Whenever the annotation panel invokes this callback, the revoke and delete buttons are
        // re-enabled or dimmed to match whether any annotation exists.
        mAnnotationPanel.setiAnnotation2Edit(()-> showRevokeEnable(mAnnotationPanel.hasAnnotaion()));
    }

    public void onPause() {
        saveData();
    }

    public void onResume() {
    }

    /**
     * Does not share directly. It packs this panel and a join point into a closure and hands it,
     * with the cached annotation, to AopFastClickLimit.aroundJoinPointMethod. If the aspect
     * proceeds, the closure runs clickShare_aroundBody0.
     */
    @BLFastClickLimit
    private void clickShare() {
        try {
            // Runs the share body through the fast-click limiting aspect
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] os = {this, point};
            // The state order {panel, point} must match the casts in the closure's run().
            ProceedingJoinPoint point1 = new MarketEditPanel$AjcClosure1(os).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // getDeclaredMethod with no parameter types matches the private no-argument
                // clickShare.
                annotation = MarketEditPanel.class.getDeclaredMethod("clickShare").getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(point1, (BLFastClickLimit) annotation);
        } catch (Throwable e) {
            // Rethrows the original throwable unwrapped, checked ones included.
            throw rethrow$(e);
        }
    }

    /**
     * Clears the annotation selection and collapses the sub-option row before the shared content
     * is captured.
     */
    static final void clickShare_aroundBody0(MarketEditPanel panel, JoinPoint point) {
        panel.mAnnotationPanel.setAnnotationUnSelect();
        panel.showDefColorAndDraw();
        ShareBean shareBean = panel.getShareBean();
        // When ProjectFlavorUtils.isFBCJ() is true, the v_share_content view goes to
        // AndroidShareUtils. Otherwise it is snapshotted into a bitmap by MarketEditSharePanel.
        if (ProjectFlavorUtils.isFBCJ()){
            AndroidShareUtils.Share(shareBean.getType(), true, panel.rootView.findViewById(R.id.v_share_content), shareBean);
        }else {
            View shareView = panel.rootView.findViewById(R.id.v_share_content);
            // For Arabic the layout direction is set to right-to-left before the snapshot is
            // taken.
            if (LanguageUtil.isAr()){
                shareView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            new MarketEditSharePanel().shareViewWithExtendInfo(shareView);
        }
    }

    private void clickText() {
        // When checkUnEnableDraw reports true, a toast asks the user to delete first and no dialog
        // opens.
        if (mAnnotationPanel.checkUnEnableDraw()) {
            ToastUtil.show(BLResUtils.getString(R.string.market_input_please_delete));
        } else {
            showDefColorAndDraw();
            InputAlertDialog dialog = new InputAlertDialog(context);
            // Input is limited to 20 characters and the dialog cannot be cancelled by touching
            // outside it.
            dialog.builder().setLimit(20).setHintMsg(BLResUtils.getString(R.string.market_input_limit)).setCancelable(false).setPositiveButton(BLResUtils.getString(com.evretra.bls.uilib.R.string.common_ok), false, view -> {
                String s = String.valueOf(view.getTag());
                // Whitespace-only input shows a toast. dismiss is only called after an annotation
                // is created, so on that path the dialog is left as it is.
                if (TextUtils.isEmpty(s.trim())){
                    ToastUtil.show(BLResUtils.getString(R.string.market_input_not_empty));
                }else{
                    // The new text takes the currently selected color value, and revoke and delete
                    // are enabled because an annotation now exists.
                    mAnnotationPanel.createTextAnnotation(s, defColor[curSelectColor]);
                    showRevokeEnable(true);
                    dialog.dismiss();
                }
            }).setNegativeButton(BLResUtils.getString(com.evretra.bls.uilib.R.string.common_cancel), null).show();
        }
    }

    /**
     * Collapses the sub-option row and resets both toolbar icons to the current selections.
     */
    private void showDefColorAndDraw(){
        hideSubOption();
        showDefColor();
        showDefDraw();
    }

    /**
     * Opens the row with the line types using gray icons and tag type 1. The color icon is reset
     * in case the color row was open before.
     */
    private void clickDraw() {
        showSubOption();
        showSubOption(defDrawAnnotation, defDrawGrayRes, defDrawText, 1);
        showDefColor();
    }

    private void showDefDraw() {
        ivDraw.setImageResource(defDrawWhiteRes[curSelectDraw]);
    }

    /**
     * Opens the row with the colors and tag type 0. For example, three colors show all three tabs
     * and two colors hide the third.
     */
    private void clickColor() {
        showSubOption();
        showSubOption(defColor, defColorWhiteRes, defColorText, 0);
        showDefDraw();
    }

    private void showDefColor() {
        ivColor.setImageResource(defColorWhiteRes[curSelectColor]);
    }

    private void clickRevoke() {
        showDefColorAndDraw();
        // Only revokes when annotations exist, then updates the buttons from what remains.
        if (mAnnotationPanel.hasAnnotaion()){
            mAnnotationPanel.revokeRecord();
            showRevokeEnable(mAnnotationPanel.hasAnnotaion());
        }
    }

    private void clickDel() {
        showDefColorAndDraw();
        // A false result from removeSelectAnnotation leads to a confirmation dialog whose OK
        // removes every annotation. Otherwise the buttons are refreshed from what remains.
        if (!mAnnotationPanel.removeSelectAnnotation()){
            new BlsAlertDialog(context, 0).builder().setMsg(BLResUtils.getString(R.string.market_input_delete_check)).setPositiveButton(BLResUtils.getString(com.evretra.bls.uilib.R.string.common_ok), v -> {
                mAnnotationPanel.removeAllAnnotation();
                showRevokeEnable(false);
            }).setNegativeButton(BLResUtils.getString(com.evretra.bls.uilib.R.string.common_cancel), null).show();

        }else {
            showRevokeEnable(mAnnotationPanel.hasAnnotaion());
        }
    }

    private void clickRetract() {
        saveData();
        hideOption();
    }

    /**
     * A second click on the edit button saves and leaves edit mode, like retract.
     */
    private void clickEdit() {
        if (isEdit){
            saveData();
            hideOption();
        }else {
            showOption();
        }
    }

    private void initView(View oper) {
        vOption = oper.findViewById(R.id.v_edit_option);
        vRetract = oper.findViewById(R.id.v_retract);
        tvRetract = oper.findViewById(R.id.tv_retract);
        ivRetract = oper.findViewById(R.id.iv_retract);
        vDel = oper.findViewById(R.id.v_del_record);
        tvDel = oper.findViewById(R.id.tv_del_record);
        ivDel = oper.findViewById(R.id.iv_del_record);
        vRevoke = oper.findViewById(R.id.v_revoke);
        tvRevoke = oper.findViewById(R.id.tv_revoke);
        ivRevoke = oper.findViewById(R.id.iv_revoke);
        vDraw = oper.findViewById(R.id.v_draw);
        tvDraw = oper.findViewById(R.id.tv_draw);
        ivDraw = oper.findViewById(R.id.iv_draw);
        vText = oper.findViewById(R.id.v_text);
        tvText = oper.findViewById(R.id.tv_text);
        ivText = oper.findViewById(R.id.iv_text);
        vColor = oper.findViewById(R.id.v_color);
        tvColor = oper.findViewById(R.id.tv_color);
        ivColor = oper.findViewById(R.id.iv_color);
        vShare = oper.findViewById(R.id.v_share);
        tvShare = oper.findViewById(R.id.tv_share);
        ivShare = oper.findViewById(R.id.iv_share);
        ivVisible = oper.findViewById(R.id.iv_visible);
        // This is safe at this point because the constructor assigns mAnnotationPanel before
        // initView.
        showVisible();
        vSub = oper.findViewById(R.id.v_edit_option_sub);
        vSubLine = oper.findViewById(R.id.v_edit_line);
        // Creates the three tabs once. showSubOption later changes only their tags, texts, icons
        // and visibility.
        for (int i = 0; i < ivSubs.length; i++) {
            addTab(i);
        }
        // Starts outside edit mode. This also tells the host setEdit(false) and makes annotations
        // non-editable.
        hideOption();
        showRevokeEnable(mAnnotationPanel.hasAnnotaion());
    }

    /**
     * showOption calls this each time edit mode opens, so the labels follow the current language.
     */
    public void refreshLanguage() {
        tvRetract.setText(BLStringUtils.getString(R.string.market_annotaion_close));
        tvDel.setText(BLStringUtils.getString(R.string.uilib_del));
        tvRevoke.setText(BLStringUtils.getString(R.string.market_annotaion_revoke));
        tvDraw.setText(BLStringUtils.getString(R.string.market_annotaion_draw));
        tvText.setText(BLStringUtils.getString(R.string.market_annotaion_text));
        tvColor.setText(BLStringUtils.getString(R.string.market_annotaion_color));
        tvShare.setText(BLStringUtils.getString(R.string.common_share));
    }

    /**
     * Revoke and delete always share one enabled state. The disabled state uses the dimmed text
     * color and gray icons.
     */
    private void showRevokeEnable(boolean enable){
        if (enable){
            tvRevoke.setTextColor(Color.WHITE);
            ivRevoke.setImageResource(R.drawable.market_ic_edit_revoke_white);
        }else{
            tvRevoke.setTextColor(Color.parseColor("#4cffffff"));
            ivRevoke.setImageResource(R.drawable.market_ic_edit_revoke_gray);
        }
        showDelEnable(enable);
    }

    private void showDelEnable(boolean enable){
        if (enable){
            tvDel.setTextColor(Color.WHITE);
            ivDel.setImageResource(R.drawable.market_ic_edit_del_white);
        }else{
            tvDel.setTextColor(Color.parseColor("#4cffffff"));
            ivDel.setImageResource(R.drawable.market_ic_edit_del_gray);
        }
    }

    private void showVisible() {
        ivVisible.setImageResource(mAnnotationPanel.isVisible() ? R.drawable.market_ic_edit_eyes : R.drawable.market_ic_edit_closeeyes);
    }

    /**
     * Each tab gets a minimum text width of 52dp and 4dp margins on each side, and is appended to
     * the sub-option row. The click listener parses the tag set by showSubOption: "0,2" calls
     * selectColor(2) and "1,0" calls selectDraw(0). The row then closes.
     */
    private void addTab(int i) {
        View view = View.inflate(context, R.layout.market_item_land_edit, null);
        ivSubs[i] =  view.findViewById(R.id.iv_sub);
        tvSubs[i]  = view.findViewById(R.id.tv_sub);
        tvSubs[i].setMinWidth(ScreenUtil.dp2px(52));
        vSubs[i] =  view;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMarginStart(ScreenUtil.dp2px(4));
        lp.setMarginEnd(ScreenUtil.dp2px(4));
        vSub.addView(view, lp);
        view.setOnClickListener(v -> {
            String[] tag = ((String) v.getTag()).split(",");
            int type = Integer.parseInt(tag[0]);
            int select = Integer.parseInt(tag[1]);
            if (type == 0){
                selectColor(select);
            }else if(type == 1) {
                selectDraw(select);
            }
            hideSubOption();
        });
    }

    /**
     * The selection and its icon update even when drawing is blocked. The line annotation is only
     * created when checkUnEnableDraw returns false, using the chosen line type and the current
     * color value.
     */
    private void selectDraw(int select) {
        curSelectDraw = select;
        showDefDraw();
        if (mAnnotationPanel.checkUnEnableDraw()) {
            ToastUtil.show(BLResUtils.getString(R.string.market_input_please_delete));
        } else {
            mAnnotationPanel.createLineAnnotation(defDrawAnnotation[curSelectDraw], defColor[curSelectColor]);
            showRevokeEnable(true);
        }
    }

    private void selectColor(int select) {
        curSelectColor = select;
        // Passes the index, not the color value, to the annotation panel.
        mAnnotationPanel.setSelectColor(curSelectColor);
        showDefColor();
    }

    public void hideOption() {
        // isEdit is cleared before setEdit so the host receives false.
        isEdit = false;
        ivVisible.setVisibility(View.VISIBLE);
        vOption.setVisibility(View.GONE);
        showDefColorAndDraw();
        iEditPanel2Activity.setEdit(isEdit);
        mAnnotationPanel.setAnnotationEditable(false);
    }

    public void showOption() {
        isEdit = true;
        // INVISIBLE rather than GONE keeps the eye icon's space in the layout while editing.
        ivVisible.setVisibility(View.INVISIBLE);
        vOption.setVisibility(View.VISIBLE);
        refreshLanguage();
        iEditPanel2Activity.setEdit(isEdit);
        mAnnotationPanel.setAnnotationEditable(true);
    }

    public boolean isEdit() {
        return isEdit;
    }

    private void  hideSubOption() {
        vSub.setVisibility(View.GONE);
        vSubLine.setVisibility(View.GONE);
    }

    private void showSubOption() {
        vSub.setVisibility(View.VISIBLE);
        vSubLine.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the color value of the current selection, not its index.
     */
    public int getColor(){
        return defColor[curSelectColor];
    }

    /***
     *
     * @param ints
     * @param res 0-- 颜色   1-- 类型
     */
    private void showSubOption(int[] ints, int[] picRes, String[] tagString, int res) {
        // Tab i is shown only while i < ints.length, and picRes and tagString are read at the same
        // i, so they need at least as many entries. The tag "res,i" is what the tab's click
        // listener parses.
        for (int i = 0; i < vSubs.length; i++) {
            if (i < ints.length){
                vSubs[i].setVisibility(View.VISIBLE);
                vSubs[i].setTag(res +","+i);
                tvSubs[i].setText(tagString[i]);
                tvSubs[i].setSingleLine();
                ivSubs[i].setImageResource(picRes[i]);
            }else {
                vSubs[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Casting to the type parameter lets any throwable, checked or not, be thrown from a method
     * with no throws clause. The RuntimeException return type is only there so callers can write
     * "throw rethrow$(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * A filter label with an arrow that opens a dropdown list dialog and tracks the selected item.
 * setFilter supplies the items, the starting index and a callback. A tap calls the custom click
 * listener when one is set; otherwise it calls showSelectDialog, which runs through an AndroidAOP
 * join point carrying the BLFastClickLimit annotation before reaching the real dialog method.
 * Picking a different item updates index and the label, then notifies FilterCallback.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.commonlib.utils.ScreenUtil;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.List;

public class FilterArrowView extends LinearLayout {

    TextView textView;
    ImageView imageView;

    private List<ListDialogBean> list;
    FilterCallback filterCallback;
    /**
     * Position in list of the item shown; only setFilter and a new pick in the dialog change it.
     */
    int index = 0;
    /**
     * Appended to every label text; it is stored before the four-argument setFilter writes the
     * initial label.
     */
    String suffix = "";

    private View.OnClickListener listener;
    /**
     * Created on the first dialog request and then reused; it is volatile for the double-checked
     * locking in showSelectDialog.
     */
    private volatile AndroidAopJoinPoint showSelectDialog$$0d64cb7e435ef798aece574d73a6bc29$$AndroidAOPField;
    /**
     * Horizontal offset passed to the dialog when it is positioned against this view.
     */
    private int leftOffset = 0;
    /**
     * Passed to the dialog's setItemShowNum; it stays 4 unless changed.
     */
    private int itemShowNum = 4;
    /**
     * 除了listener，arrowClick 保持默认值也可以实现点击弹出dialog
     */
    private boolean arrowClick = true;


    public FilterArrowView(Context context) {
        this(context, null);
    }

    public FilterArrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without attaching to this view, then added explicitly by addView below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.uilib_view_filter, this, false);
        textView = view.findViewById(R.id.tv_filter);
        imageView = view.findViewById(R.id.iv_arrow);
        // A click listener, once set, replaces the dialog entirely, so showSelectDialog is not
        // called.
        view.findViewById(R.id.ll_contain).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            } else {
                showSelectDialog();
            }
        });
        addView(view);
    }


    public void setFilter(List<ListDialogBean> l, final int defaultIndex, FilterCallback callback) {
        list = l;
        index = defaultIndex;
        filterCallback = callback;
        // The label updates only when index lies inside the list; otherwise the old text stays,
        // while list and index are still replaced.
        if (list != null && list.size() > index) {
            textView.setText(String.format("%s%s", list.get(defaultIndex).getName(), suffix));
        }
    }

    public void setFilter(List<ListDialogBean> l, final int defaultIndex, String suffix, FilterCallback callback) {
        this.suffix = suffix;
        setFilter(l, defaultIndex, callback);
    }


    public void setText(String s) {
        textView.setText(String.format("%s%s", s, suffix));
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextSize(float textSize) {
        textView.setTextSize(textSize);
    }

    public void setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setImageTint(int color) {
        imageView.setImageTintList(ColorStateList.valueOf(color));
    }

    public void setLeftOffset(int offset) {
        this.leftOffset = offset;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Requires an earlier setFilter whose list contains index.
     */
    public ListDialogBean getSelectItem(){
        return list.get(index);
    }

    @AopKeep
    public final void showSelectDialog$$0d64cb7e435ef798aece574d73a6bc29$$AndroidAOP() {
        // Does nothing when arrowClick is false or BLCollectionUtils reports the list empty.
        if (!arrowClick || BLCollectionUtils.isEmpty(list)) {
            return;
        }
        // The arrow stays flipped while the dialog is open; dismiss resets it to 0.
        imageView.setRotation(180);
        new ListWithArrowDialog(getContext())
                .builder()
                .setDependViewWithOffset(this, ScreenUtil.dp2px(6), leftOffset)
                .setItemShowNum(itemShowNum)
                .setData(list, index, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        imageView.setRotation(0);
                    }

                    @Override
                    public void clickItem(int i, ListDialogBean item) {
                        // Picking the current item again changes nothing and does not call the
                        // callback.
                        if (i != index) {
                            index = i;
                            textView.setText(String.format("%s%s", item.getName(), suffix));
                            if (filterCallback != null)
                                filterCallback.onSelect(index);
                        }
                    }
                }).show();
    }

    // 通过AOP切点执行，以便应用防快速点击限制
    @AopKeep
    @BLFastClickLimit
    private void showSelectDialog() {
        // The join point is built lazily under a lock, with a second null check, so concurrent
        // first calls create it only once.
        try {
            if (showSelectDialog$$0d64cb7e435ef798aece574d73a6bc29$$AndroidAOPField == null) {
                synchronized (this) {
                    if (showSelectDialog$$0d64cb7e435ef798aece574d73a6bc29$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_uilib_widget_FilterArrowView$Invokee66e6f1d8aa63867be2807dc71006194",
                                FilterArrowView.class, "showSelectDialog",
                                "showSelectDialog$$0d64cb7e435ef798aece574d73a6bc29$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new FilterArrowView$Invokee66e6f1d8aa63867be2807dc71006194(), false);
                        showSelectDialog$$0d64cb7e435ef798aece574d73a6bc29$$AndroidAOPField = point;
                    }
                }
            }
            // Hands control to the join point, whose invoke method calls the dialog method above;
            // any Throwable is rethrown unchanged.
            showSelectDialog$$0d64cb7e435ef798aece574d73a6bc29$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being wrapped or declared;
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This setter and the two after it return this so calls can be chained.
     */
    public FilterArrowView setItemShowNum(int itemShowNum) {
        this.itemShowNum = itemShowNum;
        return this;
    }

    public FilterArrowView setArrowClick(boolean arrowClick) {
        this.arrowClick = arrowClick;
        return this;
    }

    public FilterArrowView setClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface FilterCallback {
        void onSelect(int index);
    }
}

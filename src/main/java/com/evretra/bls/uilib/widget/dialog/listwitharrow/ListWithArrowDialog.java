/*
 * Shows an undimmed list popup positioned just below an anchor view. Its width fits the longest
 * item and its height is capped at a set number of rows. Callers call builder(), then optionally
 * set the anchor, bounds, row count and flags, then setData(), then show() or showAll(). setData
 * derives popW from the item texts, and setLayout turns the anchor's screen location into window
 * coordinates. If the popup would reach within 50 dp of the screen bottom, setLayout posts a
 * ScrollEvent on the default EventBus carrying the overflow and raises the popup by that amount.
 */
package com.evretra.bls.uilib.widget.dialog.listwitharrow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.event.ScrollEvent;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLDisplayUtils;
import com.galvenia.common.utils.BLScreenInfoUtils;
import com.galvenia.common.utils.BLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ListWithArrowDialog {
    private Context context;
    private ListWithArrowDialogAdapter adapter;
    private RecyclerView recyclerView;
    private Dialog dialog;
    private View rootView;
    private int popW;
    /**
     * Height of one row in pixels, used to derive the window height.
     */
    private int itemH;
    private ListDialogListener listener;
    /**
     * left and top persist between shows, so a later show without a new anchor reuses the last
     * position.
     */
    private int left;
    private int top;
    /**
     * Cleared after each layout, so the anchor's location is read only on the first show after it
     * is set.
     */
    private View anchor = null;
    private int topOffset;
    private int leftOffset;
    /**
     * Space in pixels kept around the list for its shadow. It is added on both sides of the width
     * and height and shifts the popup so the card, not the shadow, lines up with the anchor.
     */
    private int elevationPadding;
    /**
     * Optional rectangle that clamps the final position and trims the size.
     */
    private Rect bounding;
    /**
     * Maximum number of rows counted into the window height; the default is 4.
     */
    private int itemShowNum = 4;
    private int minLeftMargin;
    /**
     * Total horizontal padding, 16 dp on each side.
     */
    private int padding;
    private int minRightMargin;
    private boolean isStatusBarVisible = true;
    /**
     * Anchor's screen Y, used for the bottom-overflow test. It stays 0 until an anchor has been
     * laid out.
     */
    private int clickViewY;
    /**
     * When true, the screen height is used as the width for horizontal placement and clamping.
     */
    private boolean isLan = false;

    /**
     * @param context 上下文对象
     */
    public ListWithArrowDialog(Context context) {
        this.context = context;
        elevationPadding = BLDisplayUtils.dip2px(context, 7);
        minLeftMargin = BLDisplayUtils.dip2px(context, 15);
        minRightMargin = BLDisplayUtils.dip2px(context, 15);
        padding = BLDisplayUtils.dip2px(context, 16) * 2;
    }

    /**
     * 对话框关闭
     */
    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            BLog.w(e.getMessage());
        }
    }

    /**
     * 初始化列表对话框
     *
     * @return 列表对话框对象
     */
    public ListWithArrowDialog builder() {
        // 获取自定义Dialog布局
        rootView = LayoutInflater.from(context).inflate(R.layout.uilib_dialog_list, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        // Keeps a width that is already set, otherwise uses 130 dp plus padding. setData later
        // replaces it with a measured width.
        if (popW == 0) {
            popW = BLDisplayUtils.dip2px(context, 130) + padding;
        }
        itemH = BLDisplayUtils.dip2px(context, 36);

        // 定义Dialog布局和参数
        dialog = new MyDialog(context, R.style.MyDialog);
        dialog.setContentView(rootView);
        dialog.setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.dismiss();
            }
        });
        rootView.setOnClickListener(v -> {
            dismiss();
        });
        return this;
    }

    public ListWithArrowDialog setItemShowNum(int itemShowNum) {
        this.itemShowNum = itemShowNum;
        return this;
    }

    public ListWithArrowDialog setStatusBarVisible(boolean statusBarVisible) {
        isStatusBarVisible = statusBarVisible;
        return this;
    }

    /**
     * Returns 0 when the status bar is marked hidden, so top is not shifted up by its height.
     */
    private int getStatusBarHeight() {
        if (this.isStatusBarVisible) {
            return BLScreenInfoUtils.getStatusBarHeight(context);
        } else {
            return 0;
        }
    }

    public ListWithArrowDialog setDependViewWithOffset(View dependView, int topOffset, int leftOffset) {
        this.anchor = dependView;
        this.topOffset = topOffset;
        this.leftOffset = leftOffset;
        return this;
    }

    public ListWithArrowDialog setIsLand(boolean isLand) {
        this.isLan = isLand;
        return this;
    }

    public ListWithArrowDialog setDependView(View dependView) {
        return setDependViewWithOffset(dependView, 0, 0);
    }

    public ListWithArrowDialog setData(List<ListDialogBean> datas, int selectPosition, ListDialogListener listener) {
        this.listener = listener;
        adapter = new ListWithArrowDialogAdapter(new ListDialogListener() {
            @Override
            public void dismiss() {

            }

            @Override
            public void clickItem(int position, ListDialogBean bean) {
                if (ListWithArrowDialog.this.listener != null) {
                    ListWithArrowDialog.this.listener.clickItem(position, bean);
                }
                ListWithArrowDialog.this.dismiss();
            }
        });
        // The selection is set before the data and before the adapter is attached, so the first
        // bind already shows it.
        adapter.setSelectPosition(selectPosition);
        adapter.setDatas(datas);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager stringLinearLayoutManager = new LinearLayoutManager(context);
        stringLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(stringLinearLayoutManager);
        // 找出最长的名称和是否带图标，用于计算弹窗宽度
        String maxString = "";
        boolean hasImg = false;
        // Finds the longest name by character count, and whether any item has an icon.
        for (ListDialogBean bean : adapter.getDatas()) {
            if (maxString.length() < (bean == null || bean.getName() == null ? 0 : bean.getName().length())) {
                maxString = bean.getName();
            }
            if (bean.getImgRes() != 0) {
                hasImg = true;
            }
        }
        // Width is the text measured at 16 sp, plus a 20 dp icon slot if any item has an icon,
        // plus shadow on both sides, plus padding, with 130 dp as the minimum. At density 2, a 100
        // px text with an icon gives 100+40+28+64 = 232, so the 260 px minimum wins.
        Paint paint = new Paint();
        paint.setTextSize(BLDisplayUtils.sp2px(context, 16));
        int w = (int) paint.measureText(maxString);
        int imgW = 0;
        if (hasImg) {
            imgW = BLDisplayUtils.dip2px(context, 20);
        }
        w += imgW;
        w += elevationPadding * 2;
        w += padding;
        popW = Math.max(w, BLDisplayUtils.dip2px(130));
        return this;
    }

    public ListWithArrowDialog setBounding(Rect rect) {
        this.bounding = rect;
        return this;
    }

    /**
     * 设置布局的详细参数
     */
    private void setLayout(Boolean isOverShowShowAll) {
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int screenWidth = ScreenUtil.getWidth();
            if (isLan) {
                screenWidth = ScreenUtil.getHeight();
            }
            // An anchor past mid-screen gets a popup right-aligned to its right edge; otherwise
            // the popup is left-aligned to its left edge. On a 1080 px screen, an anchor at x=800
            // with width 100, popW 260 and shadow 14 gives left = 800+100-260+14 = 654.
            if (location[0] > screenWidth / 2) {
                left = location[0] + anchor.getWidth() - popW + elevationPadding;
            } else {
                left = location[0] - elevationPadding;
            }
            // A positive leftOffset moves the popup left.
            left -= leftOffset;
            // Keeps 15 dp margins. The right clamp runs last, so it wins when the popup is wider
            // than the screen minus both margins.
            if (left < minLeftMargin) {
                left = minLeftMargin;
            }
            if (left + popW > screenWidth - minRightMargin) {
                left = screenWidth - minRightMargin - popW;
            }
            // Places the popup just below the anchor. The status bar height is subtracted when the
            // bar is visible, then topOffset is added and the shadow is subtracted.
            top = location[1] + anchor.getHeight() - getStatusBarHeight() + topOffset - elevationPadding;
            clickViewY = location[1];
            anchor = null;
        }
        // Height is the visible rows times the row height, plus the top and bottom shadow, plus 4
        // dp. With 6 items, itemShowNum 4 and density 2, that is 4*72+28+8 = 324.
        int h = itemH * Math.min(adapter.getDatas().size(), itemShowNum) + (elevationPadding * 2)
                + BLDisplayUtils.dip2px(context, 4);
        // 弹窗超出屏幕底部时，通知页面滚动相应的距离
        int offset = 0;
        // The test uses the anchor's top Y, not the popup's. For a 2000 px screen at density 2
        // with clickViewY 1700 and h 324, 2024 > 1900 gives offset 124+40 = 164, which is posted
        // and subtracted from top.
        if (clickViewY + h > (ScreenUtil.getHeight() - ScreenUtil.dp2px(50))) {
            offset = (clickViewY + h) - (ScreenUtil.getHeight() - ScreenUtil.dp2px(50));
            offset = offset + ScreenUtil.dp2px(20);
            EventBus.getDefault().post(new ScrollEvent(offset));
        }

        int finalTop = top - offset;
        int finalLeft = left;
        int finalW = popW;
        int finalH = h;
        // Top and left can only move down or right into the rectangle. Width and height are then
        // trimmed to its right and bottom edges, with anything negative set to 0.
        if (bounding != null) {
            finalTop = Math.max(finalTop, bounding.top);
            finalLeft = Math.max(finalLeft, bounding.left);
            finalW = Math.min(bounding.right - finalLeft, finalW);
            finalH = Math.min(bounding.bottom - finalTop, finalH);
            finalW = finalW <= 0 ? 0 : finalW;
            finalH = finalH <= 0 ? 0 : finalH;
        }
        // 获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        //不变暗
        dialogWindow.setDimAmount(0);

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }

        // 获取窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Assigning replaces every existing window flag with FLAG_LAYOUT_NO_LIMITS, which lets the
        // window extend past the screen edges.
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        lp.y = finalTop;
        lp.x = finalLeft;
        lp.width = finalW;
        // showAll wraps the content height, so neither the itemShowNum cap nor the bounding height
        // applies, though the width is still finalW.
        if (isOverShowShowAll){
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }else {
            lp.height = finalH;
        }

        // 以左上角为基准定位
        dialogWindow.setGravity(Gravity.START | Gravity.TOP);
        // 设置布局参数
        dialogWindow.setAttributes(lp);
    }

    /**
     * 显示列表对话框
     */
    public void show() {
        // The popup height is capped at itemShowNum rows and trimmed to bounding.
        setLayout(false);
        dialog.show();
    }

    /**
     * 显示列表对话框 - 设置为不删减
     */
    public void showAll() {
        // The height wraps the whole list, while position and width follow the same rules as
        // show().
        setLayout(true);
        dialog.show();
    }
}

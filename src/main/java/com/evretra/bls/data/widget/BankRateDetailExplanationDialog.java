/*
 * Bottom-sheet dialog explaining a bank rate, showing a title, an introduction and a list of
 * voting committee members. Calls need the order constructor, builder(), setRateExplain(), show(),
 * because builder() creates the dialog and the views that the other two fill and size. Tapping the
 * close icon does not dismiss directly. Instead, onClick wraps the call in a join point and a
 * closure and hands it to the AopFastClickLimit aspect. That aspect reaches dismissOnClick through
 * DismissClickClosure only if it proceeds with the call.
 */
package com.evretra.bls.data.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.bankrate.bankratedetail.banktable.entity.CommitteeModels;
import com.evretra.bls.data.bankrate.basechart.entity.BankRateExplainBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 底部弹出框
 */

public class BankRateDetailExplanationDialog implements View.OnClickListener {

    public static final int STATUS_LOADING = 0;
    public static final int STATUS_CONTENT = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_ERROR_SERVER = 3;

    // onClick 方法执行的切点静态信息
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private Activity mContext;
    private Dialog mDialog;
    private View rootView;
    private TextView mTvTitle;
    private TextView tvIntroduceTitle;
    private TextView tvIntroduce;
    private RecyclerView tickRecycle;

    static {
        // Built once when the class loads, so every click reuses the same static description of
        // onClick.
        preClinit();
    }

    private static void preClinit() {
        // Describes onClick of this class, taking one View named v and returning void, as a
        // method-execution join point.
        Factory factory = new Factory("BankRateDetailExplanationDialog.java", BankRateDetailExplanationDialog.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evretra.bls.data.widget.BankRateDetailExplanationDialog",
                        "android.view.View", "v", "", "void"), 191);
    }

    /**
     * Adapter over a fixed committee list; as an inner class it uses the dialog's mContext to load
     * head images.
     */
    class TickAdapter extends RecyclerView.Adapter<TickAdapter.MyHolder> {
        private final List<CommitteeModels> committeeModels;

        TickAdapter(List<CommitteeModels> committeeModels) {
            this.committeeModels = committeeModels;
        }

        @Override
        public TickAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_dialog_bank_explain, parent, false);
            return new TickAdapter.MyHolder(view);
        }

        @Override
        public void onBindViewHolder(TickAdapter.MyHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return committeeModels.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private final ImageView ivHead;
            private final TextView tvName;

            MyHolder(View itemView) {
                super(itemView);
                ivHead = itemView.findViewById(R.id.iv_head);
                tvName = itemView.findViewById(R.id.tv_name);
            }

            public void bindData(int position) {
                CommitteeModels committeeModels1 = committeeModels.get(position);
                // Members without a head image hide the image with INVISIBLE rather than GONE, so
                // their names stay aligned with those that have one.
                if (!StringUtil.isEmpty(committeeModels1.getHeadImg())) {
                    ivHead.setVisibility(View.VISIBLE);
                    ImageLoadUtils.showUserHead(mContext, committeeModels1.getHeadImg(), committeeModels1.getName(), ivHead);
                } else {
                    ivHead.setVisibility(View.INVISIBLE);
                }
                tvName.setText(committeeModels1.getName());
            }
        }
    }

    public BankRateDetailExplanationDialog(Activity context) {
        this.mContext = context;
    }

    /**
     * Must run before setRateExplain and show, which use mDialog and the views found here; calling
     * it again builds a new dialog and new views.
     */
    public BankRateDetailExplanationDialog builder() {

        // 获取Dialog布局
        View view = View.inflate(mContext, R.layout.macrodata_dialog_calendar_detail_explanation, null);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);

        rootView = view.findViewById(R.id.nested_scroll_view);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        tvIntroduceTitle = view.findViewById(R.id.tv_introduce_title);
        tvIntroduce = view.findViewById(R.id.tv_bank_introduce);
        tickRecycle = view.findViewById(R.id.recycle_ticket);
        ivCancel.setOnClickListener(this);

        return this;
    }

    public void setRateExplain(BankRateExplainBean result) {
        // If builder() has not run yet, this builds the views and returns without applying result,
        // so the content appears only on a later call.
        if (mDialog == null) {
            builder();
            return;
        }
        // A null result leaves the views showing whatever they already hold.
        if (result == null) {
            return;
        }
        mTvTitle.setText(result.getRateBaseModel().getBankName());
        // The bank name fills the placeholder in the introduction title string.
        tvIntroduceTitle.setText(String.format(mContext.getString(R.string.macrodata_bank_rate_introduce_title), result.getRateBaseModel().getBankName()));
        tvIntroduce.setText(result.getRateBaseModel().getIntroduction());
        List<CommitteeModels> committeeModels = result.getVoteCommitteeModels();
        // With no members the adapter is not set, so any earlier adapter stays in place.
        if (!BLCollectionUtils.isEmpty(committeeModels)) {
            // Turning off the list's own vertical scrolling lets the enclosing nested scroll view
            // scroll the whole sheet, members included.
            tickRecycle.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            tickRecycle.setAdapter(new TickAdapter(committeeModels));
        }
    }

    public void show() {
        setLayout();
        // Clearing focusability keeps the list from taking focus when the dialog appears.
        if (tickRecycle != null) {
            tickRecycle.setFocusable(false);
        }
        mDialog.show();
    }

    private void setLayout() {
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchors the sheet to the bottom edge at full width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;  // 宽度
        // Integer math multiplies before dividing, so a 1300 px tall screen gives a 1000 px sheet.
        lp.height = (ScreenUtil.getHeight()) * 10 / 13; // 高度
        dialogWindow.setAttributes(lp);
    }

    private void dismiss() {
        mDialog.dismiss();
    }

    // 切面放行点击后执行的原始逻辑
    static final void dismissOnClick(BankRateDetailExplanationDialog dialog, View v, JoinPoint joinPoint) {
        // Runs only when called back through DismissClickClosure; v and joinPoint are not used.
        dialog.dismiss();
    }

    // 点击先交给 AopFastClickLimit 切面做防重复点击，再关闭弹窗
    @Override
    public void onClick(View v) {
        try {
            // The join point records this instance as both this and target, with v as the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            // The order dialog, view, join point must match the indexes DismissClickClosure reads
            // from its state.
            Object[] args = {this, v, joinPoint};
            limit.aroundJoinPoint(new DismissClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown, checked or not, leaves onClick as it is, without wrapping.
            throw rethrow(throwable);
        }
    }

    public View getRootView() {
        return rootView;
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the declared RuntimeException return only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

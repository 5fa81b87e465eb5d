/*
 * Shows a centred dialog with a title, message, divider, a vertical list of option rows and a
 * negative button, all driven by a DialogFragmentController. Builder.create sets gravity and width
 * and stores the controller in the fragment arguments through newInstance. initView finds the
 * views and initData fills them. When the controller has options, OptionsAdapter renders one VH
 * row per string and reports taps by position. initData forwards each tap to the controller's item
 * callback together with this dialog. The adapter reads the option and line colours from the same
 * controller.
 */
package com.galvenia.common.ui.dialog.business;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.dialog.DialogFragmentBuilder;
import com.galvenia.common.ui.dialog.DialogFragmentController;
import com.galvenia.common.ui.dialog.base.BaseDialogFragment;
import com.galvenia.common.ui.utils.ColorStateListUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class MultiOptionsDialog extends BaseDialogFragment {
    private TextView tvTitle, tvContent;
    private View vLine;
    private RecyclerView rvOptions;
    private Button btnNegative;

    private static MultiOptionsDialog newInstance(DialogFragmentController controller) {
        MultiOptionsDialog dialog = new MultiOptionsDialog();
        Bundle args = new Bundle();
        args.putParcelable("arg_controller", controller);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        vLine = view.findViewById(R.id.v_line);
        rvOptions = view.findViewById(R.id.rv_options);
        btnNegative = view.findViewById(R.id.btn_negative);
    }

    @Override
    protected void initData() {
        DialogFragmentController controller = getDialogFragmentController();
        tvTitle.setText(controller.getTitle());
        tvContent.setText(getDialogFragmentController().getContent());
        vLine.setBackgroundColor(BLResUtils.getColor(getDialogFragmentController().getLineColor()));
        // With an empty option list no layout manager or adapter is attached, so the list shows no
        // rows.
        if (!BLCollectionUtils.isEmpty(getDialogFragmentController().getOptions())) {
            rvOptions.setLayoutManager(new LinearLayoutManager(getContext()));
            OptionsAdapter optionsAdapter = new OptionsAdapter(getContext(), getDialogFragmentController().getOptions(),
                    getDialogFragmentController());
            rvOptions.setAdapter(optionsAdapter);
            optionsAdapter.setOnItemClick(new OptionsAdapter.OnItemClick() {
                @Override
                public void onItemClick(int position) {
                    // Without an item callback a tap does nothing, since there is no dismiss
                    // fallback as the negative button has. With a callback set, the dialog stays
                    // open unless the callback closes it.
                    if (getDialogFragmentController().getOnItemClick() != null) {
                        getDialogFragmentController().getOnItemClick().onClick(MultiOptionsDialog.this, position);
                    }
                }
            });
        }

        // The negative button is shown even when its text is empty, and it keeps its layout text
        // colour because none is set here.
        btnNegative.setText(getDialogFragmentController().getNegativeTips());
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getDialogFragmentController().getOnClickNegative() != null) {
                    getDialogFragmentController().getOnClickNegative().onClick(MultiOptionsDialog.this, 0);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.stl_ui_dialog_multi_options;
    }

    public static class Builder extends DialogFragmentBuilder<Builder> {

        public MultiOptionsDialog create() {
            controller.setGravity(Gravity.CENTER);
            controller.setDialogWidth(280);
            return MultiOptionsDialog.newInstance(controller);
        }


    }

    /**
     * Holds one option row's button and its divider line, looked up once per inflated row.
     */
    static class VH extends RecyclerView.ViewHolder {
        private Button btnOptions;
        private View vLine;

        VH(View itemView) {
            super(itemView);
            btnOptions = itemView.findViewById(R.id.btn_options);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * Binds each option string to a row button and divider, takes the colours from the controller
     * and reports taps through OnItemClick.
     */
    static class OptionsAdapter extends RecyclerView.Adapter<VH> {

        private Context mContext;
        private List<String> data;
        /**
         * Nothing in the class assigns this, so it stays 0 and only row 0 is drawn as selected.
         */
        private int selectPosition;
        OnItemClick onItemClick;
        private DialogFragmentController controller;

        public OptionsAdapter(Context mContext, List<String> data, DialogFragmentController controller) {
            this.mContext = mContext;
            this.data = data;
            this.controller = controller;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.stl_ui_item_multi_options, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // For options ["A","B"], row 1 shows "B", is not selected, and a tap on it reports
            // position 1.
            holder.btnOptions.setText(data.get(position));
            // The text colour is a ColorStateList built from the normal and the select option
            // colours.
            holder.btnOptions.setTextColor(ColorStateListUtils.setColor(controller.getOptionsTvColor(),
                    controller.getOptionsTvColorSelect()));
            holder.btnOptions.setSelected(selectPosition == position);
            holder.btnOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null) {
                        // The bind-time position is reported, and onItemClick is read when the tap
                        // happens. A listener set after setAdapter, as initData does, is therefore
                        // still used.
                        onItemClick.onItemClick(position);
                    }
                }
            });
            holder.vLine.setBackgroundColor(BLResUtils.getColor(controller.getLineColor()));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void setOnItemClick(OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        public interface OnItemClick {
            void onItemClick(int position);
        }

    }

}

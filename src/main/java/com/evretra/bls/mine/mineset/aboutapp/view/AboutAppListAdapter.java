/*
 * Binds parallel label and value lists to about rows and forwards each row tap to the presenter
 * with that row's label. The lists are the caller's own objects, shared with the presenter and the
 * activity, so both addDeveloperMenu and outside changes show up after a refresh. Business and
 * email rows are laid out without an arrow.
 */
package com.evretra.bls.mine.mineset.aboutapp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.mineset.aboutapp.interfaces.AboutAppMVP;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.List;

public class AboutAppListAdapter extends RecyclerView.Adapter<com.evretra.bls.mine.mineset.aboutapp.view.AboutAppListAdapter.AboutHolder> {

    /**
     * itemNames and itemValues are matched by index. getItemCount follows itemNames, so itemValues
     * must be at least as long.
     */
    private List<String> itemNames;
    private List<String> itemValues;
    private AboutAppMVP.IPresenter iPresenter;
    private Context context;

    /**
     * The first list, named context, becomes itemValues and the second becomes itemNames; the
     * Context used for resources comes last.
     */
    AboutAppListAdapter(List<String> context, List<String> name, AboutAppMVP.IPresenter iPresenter, Context context1) {
        this.itemNames = name;
        this.itemValues = context;
        this.iPresenter = iPresenter;
        this.context = context1;
    }

    @Override
    public AboutHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.mine_item_about, viewGroup, false);
        return new com.evretra.bls.mine.mineset.aboutapp.view.AboutAppListAdapter.AboutHolder(view);
    }

    @Override
    public void onBindViewHolder(AboutHolder aboutHolder, int i) {
        aboutHolder.bindData(i);
    }

    @Override
    public int getItemCount() {
        return itemNames == null ? 0 : itemNames.size();
    }

    class AboutHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView ivContext;
        ConstraintLayout contains;
        ImageView ivArrow;

        protected void bindView(View itemView) {
             name = itemView.findViewById(R.id.tv_item_name);
             ivContext = itemView.findViewById(R.id.tv_item_context);
             contains = itemView.findViewById(R.id.cl_contains);
             ivArrow = itemView.findViewById(R.id.iv_arrow);
        }

        AboutHolder(View itemView) {
            super(itemView);
            bindView(itemView);
        }

        public void bindData(int index) {
            ivContext.setText(itemValues.get(index));
            name.setText(itemNames.get(index));
            // The label is read when the click happens, at the index this holder was bound to.
            contains.setOnClickListener(v -> {
                iPresenter.v2pClickItem(itemNames.get(index));
            });
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivContext.getLayoutParams();
            // Both branches set the arrow and the margin because recycled holders keep the
            // previous row's settings. For example, the email row gets 20dp with no arrow, while
            // other rows get 4dp with the arrow.
            if (context.getResources().getString(R.string.mine_about_app_business).equals(itemNames.get(index))
            || context.getResources().getString(R.string.mine_about_app_email).equals(itemNames.get(index))){
                ivArrow.setVisibility(View.GONE);
                layoutParams.rightMargin = ScreenUtil.dp2px(20f);
            }else {
                ivArrow.setVisibility(View.VISIBLE);
                layoutParams.rightMargin = ScreenUtil.dp2px(4f);
            }
            ivContext.setLayoutParams(layoutParams);
        }
    }

    /**
     * Appends to the lists shared with the presenter, adding one entry to each so they stay the
     * same length, then refreshes every row.
     */
    public void addDeveloperMenu(){
        itemValues.add("");
        itemNames.add("开发者选项");
        notifyDataSetChanged();
    }
}

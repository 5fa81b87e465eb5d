/*
 * Shows countries in a RecyclerView, optionally with an extra first row for the current country
 * that carries a "current" label. getItemCount and bindData follow the same index rule: when
 * currentModel is set, row 0 is that model and every later row maps to list index position - 1.
 * Tapping a row passes its model to the presenter, and the arrow appears only for models with a
 * child count above zero.
 */
package com.evretra.bls.mine.personaldetail.modifylocation.modifycountry.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.personaldetail.modifylocation.modifycountry.interfaces.ModifyCountryMVP;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.AreaHolder> {

    private List<CountryModel> list;
    private CountryModel currentModel;
    private ModifyCountryMVP.IPresenter iPresenter;

    public CountryListAdapter(List<CountryModel> list, CountryModel currentModel,
                       ModifyCountryMVP.IPresenter iPresenter) {
        this.list = list;
        this.currentModel = currentModel;
        this.iPresenter = iPresenter;
    }

    @NonNull
    @Override
    public AreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mine_item_country, parent, false);
        return new AreaHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // The extra row adds one to the count; for example, 5 countries with a current model give
        // 6 rows, and rows 1 to 5 read list indices 0 to 4.
        return currentModel == null ? list.size() : list.size() + 1;
    }

    class AreaHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView context;
        ConstraintLayout contains;
        ImageView ivArrow;

        AreaHolder(@NonNull View itemView) {
            super(itemView);
            bindView(this, itemView);
        }

        protected void bindView(Object target, View source) {
            name = source.findViewById(R.id.tv_item_name);
            context = source.findViewById(R.id.tv_item_context);
            contains = source.findViewById(R.id.cl_contains);
            ivArrow = source.findViewById(R.id.iv_arrow);
        }

        void bindData(int position) {
            CountryModel model;
            // Without a current model, positions map straight to list indices and the label is
            // left as it is.
            if (currentModel == null) {
                model = list.get(position);
            } else {
                if (position == 0) {
                    context.setText(BLResUtils.getString(R.string.mine_modify_location_current));
                    model = currentModel;
                } else {
                    // Holders are recycled, so the label is cleared here; otherwise a holder
                    // reused from row 0 would still show the "current" text.
                    context.setText("");
                    model = list.get(position - 1);
                }
            }
            name.setText(model.getName());
            // model is assigned in several branches, so the click lambda needs this effectively
            // final copy.
            CountryModel finalModel = model;
            contains.setOnClickListener(v -> iPresenter.v2pClickItem(finalModel));
            // INVISIBLE rather than GONE keeps the arrow's space, so row layouts stay the same
            // whether or not a model has children.
            if (model.getChildCount() > 0) {
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                ivArrow.setVisibility(View.INVISIBLE);
            }
        }
    }
}

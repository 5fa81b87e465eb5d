/*
 * Binds the profile rows: each position pairs a label from itemNames with a value from itemValues,
 * and a tap reports that row's label to the presenter. The row count follows itemNames alone, so
 * itemValues must hold at least as many entries. The list is held by reference, so the owner edits
 * it in place and calls notifyItemChanged.
 */
package com.evretra.bls.mine.personaldetail.main.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.personaldetail.main.interfaces.PersonalDetailMVP;

import java.util.List;

public class PersonalDetailAdapter extends RecyclerView.Adapter<PersonalDetailAdapter.DetailHolder> {
    private List<String> itemValues;
    private String[] itemNames;
    private PersonalDetailMVP.IPresenter iPresenter;

    PersonalDetailAdapter(List<String> values, String[] names, PersonalDetailMVP.IPresenter iPresenter) {
        itemValues = values;
        itemNames = names;
        this.iPresenter = iPresenter;
    }

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_context_with_arrow, parent, false);
        return new DetailHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, int position) {
        holder.context.setText(itemValues.get(position));
        holder.name.setText(itemNames[position]);
        // The presenter receives the row's label string, not its index, so the label text decides
        // which action runs.
        holder.contains.setOnClickListener(v -> iPresenter.v2pClickItem(itemNames[position]));
    }

    @Override
    public int getItemCount() {
        // A null names array gives zero rows rather than an exception.
        return itemNames == null ? 0 : itemNames.length;
    }

    static class DetailHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView context;
        ConstraintLayout contains;

        DetailHolder(View itemView) {
            super(itemView);
            // Views are looked up once when the holder is created, and every later bind reuses
            // them.
            bindView(itemView);
        }

        protected void bindView(View root) {
            name = root.findViewById(R.id.tv_item_name);
            context = root.findViewById(R.id.tv_item_context);
            contains = root.findViewById(R.id.cl_contains);
        }
    }
}

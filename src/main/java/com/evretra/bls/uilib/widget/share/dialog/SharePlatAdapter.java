/*
 * An adapter that gives a grid of share platforms its rows. Each row is inflated from
 * uilib_dialog_share_item and shows the model's icon resource and description. The adapter keeps
 * the list it is given, so changes made to that list show up after notifyDataSetChanged.
 */
package com.evretra.bls.uilib.widget.share.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evretra.bls.uilib.R;

import java.util.List;

/**
 * 分享平台网格: 每项为平台图标与名称
 */
public class SharePlatAdapter extends BaseAdapter {
    private final Context context;
    private final List<SharePlatModel> plats;

    public SharePlatAdapter(Context context, List<SharePlatModel> plats) {
        this.context = context;
        this.plats = plats;
    }

    public List<SharePlatModel> getPlats() {
        return plats;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no items.
        return plats == null ? 0 : plats.size();
    }

    @Override
    public SharePlatModel getItem(int position) {
        return plats.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes when items are added or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. Only a new row is inflated, with the parent
        // passed for its layout params but not attached.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.uilib_dialog_share_item, parent, false);
        }
        SharePlatModel plat = plats.get(position);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        iv.setImageResource(plat.getRes());
        tv.setText(plat.getDes());
        return view;
    }
}

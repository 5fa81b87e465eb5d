/*
 * Feeds a RecyclerView with one square cell per picked LocalMedia and, while the list holds fewer
 * than selectMax items, a trailing add cell. Every cell is built in code from the same three
 * views: the thumbnail, the "+" label and the delete mark. onBindViewHolder shows or hides the
 * label and the mark according to the view type. The adapter works on the caller's list, so the
 * delete mark removes items from that list and then notifies the RecyclerView. Clicks on the add
 * cell and on image cells go out through the two listener interfaces.
 */
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the selected images, each with a delete mark, followed by an add cell while fewer than
 * selectMax images are selected. The thumbnail view has the id R.id.iv_select_thumbnail.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View type of the add cell, which only ever sits at position list.size().
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on images before the add cell disappears; it is only read by getItemCount.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    /**
     * Called when the add cell is clicked.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The list is kept as given, so removing an image here removes it from the caller's list too.
     */
    public void setList(List<LocalMedia> list) {
        // Null becomes an empty list, so getItemCount and list.get never see null.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add cell until the list is full: selectMax 9 with 3 images gives 4
        // cells, and with 9 images it gives 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position reaches list.size(), so every cell is an image.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share this layout; reusing the width spec as the height makes each cell
        // as tall as its column is wide.
        FrameLayout root = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // square cells
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setId(R.id.iv_select_thumbnail);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.parseColor("#F2F2F2"));
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView add = new TextView(context);
        add.setText("+");
        add.setTextSize(32);
        add.setTextColor(Color.parseColor("#999999"));
        add.setGravity(Gravity.CENTER);
        root.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(context);
        delete.setText("\u00D7");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        delete.setBackgroundColor(Color.parseColor("#80000000"));
        // Converts 20 dp to pixels for the delete mark in the top end corner.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return new ViewHolder(root, image, add, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set the visibility of the label and the mark and the click listener on
        // every bind, instead of relying on a reused holder's previous state.
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Clears any thumbnail left in the ImageView, so the add cell shows only the grey
            // background and the "+".
            holder.image.setImageDrawable(null);
            holder.add.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // A cropped copy wins over the original, and a compressed copy, when present, wins over
        // both: with isCut, cutPath "c" and compressPath "z" the cell loads "z", and without
        // compression it loads "c".
        String path = media.isCut() ? media.getCutPath() : media.getPath();
        if (media.isCompressed() && media.getCompressPath() != null) {
            path = media.getCompressPath();
        }
        holder.add.setVisibility(View.GONE);
        holder.delete.setVisibility(View.VISIBLE);
        Glide.with(holder.itemView.getContext()).load(path).centerCrop().into(holder.image);
        // The position is read at click time because earlier removals shift later items after they
        // were bound; the check skips a holder that is already detached or past the end.
        holder.delete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the cells from index on: with five images and index 1, the list drops to
                // four, and the range of positions 1 to 4 covers the three later images and the
                // add cell slot.
                notifyItemRangeChanged(index, list.size() + 1);
            }
        });
        // Reports the holder's adapter position at click time, not the position it was bound at.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    /**
     * Keeps direct references to the views made in onCreateViewHolder, so binding needs no
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;
        final TextView delete;

        ViewHolder(View itemView, ImageView image, TextView add, TextView delete) {
            super(itemView);
            this.image = image;
            this.add = add;
            this.delete = delete;
        }
    }
}

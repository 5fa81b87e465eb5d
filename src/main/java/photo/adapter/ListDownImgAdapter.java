/*
 * Fills a list with either album folders or plain strings, chosen by which constructor built it.
 * The folder form shows each folder's name, image count and first image; the string form shows
 * only the text. isShowAppmarket picks the source in getItem and getCount, and it picks the row
 * layout in getView. selectList marks the one highlighted row, fixed at construction from the
 * position passed in.
 */
package photo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvenia.flutter_stl_image_picker.R;

import java.util.List;

import photo.data.ImageFloder;
import photo.data.ImgTools;

/**
 * 相册目录列表的适配器
 */
public class ListDownImgAdapter extends BaseAdapter {

    private Context context;
    private List<ImageFloder> list;
    private List<String> markets;
    /**
     * Sized to the list given at construction; getView checks its length before reading it.
     */
    private boolean[] selectList;

    private boolean isShowAppmarket = false;

    /**
     * A position at or past the list size leaves no row highlighted.
     */
    public ListDownImgAdapter(Context context, List<ImageFloder> list, int selcetPos) {
        this.context = context;
        this.list = list;
        selectList = new boolean[list.size()];
        if (selcetPos < list.size()) {
            selectList[selcetPos] = true;
        }
    }


    /**
     * Same as the folder constructor, but for string rows, and it turns on the string mode.
     */
    public ListDownImgAdapter(Context context, List<String> markets, int selcetPos, boolean isShowAppmarket) {
        this.context = context;
        this.markets = markets;
        this.isShowAppmarket = isShowAppmarket;
        selectList = new boolean[markets.size()];
        if (selcetPos < markets.size()) {
            selectList[selcetPos] = true;
        }
    }

    public List<ImageFloder> getList() {
        return list;
    }

    /**
     * Replaces the folders without resizing selectList, so rows at or past its old length show
     * unselected.
     */
    public void setList(List<ImageFloder> mList) {
        list = mList;
    }

    @Override
    public Object getItem(int position) {
        return isShowAppmarket ? markets.get(position) : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return isShowAppmarket ? markets.size() : list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder;
            // The layout is picked by mode, and a row is inflated again when the recycled view has
            // no holder tag.
            if (convertView == null || convertView.getTag() == null) {
                if (isShowAppmarket) {
                    convertView = View.inflate(context, R.layout.list_app_market_item, null);
                } else {
                    convertView = View.inflate(context, R.layout.list_dir_item, null);
                }
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // String rows set only the name; the count and image views are left as they are.
            if (isShowAppmarket) {
                holder.idDirItemName.setText(markets.get(position));
            } else {
                holder.idDirItemName.setText(list.get(position).getBucketName());
                // The count is turned into text because setText with an int would be read as a
                // resource id.
                holder.idDirItemCount.setText(list.get(position).getCount() + "");
                ImgTools.showLocImgForCenter(context, list.get(position).getFirstImagePath(), holder.idDirItemImage, 0);
            }

            // Only a row marked in selectList shows the select icon; a recycled row has it hidden
            // again.
            if (position < selectList.length && selectList[position]) {
                holder.idDirItemSelect.setVisibility(View.VISIBLE);
            } else {
                holder.idDirItemSelect.setVisibility(View.GONE);
            }

            return convertView;
        } catch (OutOfMemoryError e) {
            return convertView != null ? convertView : new View(context);
        }

    }

    /**
     * Looks up the four row views once per inflated row so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public ImageView idDirItemImage;
        public TextView idDirItemName;
        public TextView idDirItemCount;
        public ImageView idDirItemSelect;

        ViewHolder(View view) {
            idDirItemImage = (ImageView) view.findViewById(R.id.id_dir_item_image);
            idDirItemName = (TextView) view.findViewById(R.id.id_dir_item_name);
            idDirItemCount = (TextView) view.findViewById(R.id.id_dir_item_count);
            idDirItemSelect = (ImageView) view
                    .findViewById(R.id.id_dir_item_select);
        }
    }


}

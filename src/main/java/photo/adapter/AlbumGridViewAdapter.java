/*
 * Binds album images to grid cells and passes taps on them to one listener. getView reuses a
 * cell's holder, picks what to show (a default image, a take-photo icon, a network image, a local
 * thumbnail or the full local file) and marks the cell as selected by checking PhotoManager's
 * shared image list, so selection state lives there and not in this adapter. A toggle tap reports
 * the position and new checked state through onItemCheckClick. An image tap goes to onItemClick,
 * with a type that depends on whether the first item has an empty path, which marks a take-photo
 * cell at the head of the grid.
 */
package photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.galvenia.flutter_stl_image_picker.R;

import java.io.File;
import java.util.List;

import photo.constant.Bimp;
import photo.data.ImageItem;
import photo.data.ImgTools;
import photo.utils.PhotoManager;
import photo.utils.ValidateTool;

/**
 * 相册图片网格的适配器
 */
public class AlbumGridViewAdapter extends BaseAdapter {
    private List<ImageItem> dataList;
    private boolean isSend;
    private Context mContext;
    /**
     * Type passed to onItemClick when a take-photo cell leads the grid and an image after it is
     * tapped.
     */
    private static final int open_alibum_Img_Details = 1;//查看相册图片详情
    private OnItemClickListener mOnItemClickListener;
    /**
     * Image taps get a listener only while this is 1.
     */
    private int isClickZommIng = 1;        //是否能单击图片进入大图查看
    /**
     * Starts from Bimp.maxPhoto when the adapter is built; setMaxSeleMun replaces it.
     */
    private int maxSeleMun = Bimp.maxPhoto;    //最大可选择数量
    private int goCrop = Bimp.goCrop;        //是否进入裁剪界面
    /**
     * Only stored and returned here.
     */
    private int selectDirPos = 0;        //目录位置
    /**
     * Filled in the constructor and read by dipToPx.
     */
    private DisplayMetrics dm;

    /**
     * 是否显示图片网络地址
     */
    private boolean showNet = false;

    /**
     * The context is cast to Activity to read the display metrics, so it must be an Activity.
     */
    public AlbumGridViewAdapter(Context c, List<ImageItem> mList) {
        mContext = c;
        dataList = mList;
        dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    public List<ImageItem> getDataList() {
        return dataList;
    }

    /**
     * 设置数据
     */
    public void setDataList(List<ImageItem> mList) {
        // Only swaps the reference; no change notification is sent from here.
        dataList = mList;
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    public void setSelectDirPos(int selectDirPos) {
        this.selectDirPos = selectDirPos;
    }

    public int getSelectDirPos() {
        return selectDirPos;
    }


    /**
     * 是否进入裁剪界面
     */
    public void setGoCrop(int goCrop) {
        this.goCrop = goCrop;
    }

    /**
     * 最大可选择图片数量
     */
    public int getMaxSeleMun() {
        return maxSeleMun;
    }


    /**
     * 最大可选择图片数量
     */
    public void setMaxSeleMun(int maxSeleMun) {
        this.maxSeleMun = maxSeleMun;
    }

    /**
     * 设置是否进入查看大图界面
     */
    public void setIsClickZommIng(int isClickZommIng) {
        this.isClickZommIng = isClickZommIng;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    public void setSend(boolean isSend) {
        this.isSend = isSend;
    }

    public void setShowNet(boolean showNet) {
        this.showNet = showNet;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder;
            // A recycled view without a holder tag is inflated again rather than reused.
            if (convertView == null || convertView.getTag() == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.plugin_camera_select_imageview, parent, false);
                holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
                holder.toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_button);
                holder.choosetoggle = (CheckBox) convertView.findViewById(R.id.choosedbt);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Visibility is reset because a recycled cell may have had its check box hidden by the
            // take-photo branch.
            holder.toggleButton.setVisibility(View.VISIBLE);
            holder.choosetoggle.setVisibility(View.VISIBLE);

            // When position lies past the list, the path stays at this text and the cell shows the
            // default image.
            String path = "camera_default";
            if (dataList != null && dataList.size() > position) {
                path = dataList.get(position).imagePath;
            }
            if (path.contains("camera_default")) {
                holder.imageView.setImageResource(R.mipmap.default_img);
            } else {
                ImageItem image = dataList.get(position);
                // An empty path marks the take-photo cell: its check box is hidden and the camera
                // icon shown.
                if (TextUtils.isEmpty(image.getImagePath())) {
                    holder.toggleButton.setVisibility(View.VISIBLE);
                    holder.choosetoggle.setVisibility(View.GONE);
                    ImgTools.showRes(mContext, R.mipmap.ic_takephoto, holder.imageView);
                } else {
                    // With showNet, imagePath is loaded as given; otherwise the thumbnail is used
                    // only when its path is set and the file exists with non-zero length, else the
                    // full image at imagePath is loaded.
                    if (showNet) {
                        ImgTools.showImgForCenterSquare(mContext, image.imagePath, holder.imageView, 0);
                    } else if (!ValidateTool.getInstance().checkNull(image.thumbnailPath) && new File(image.thumbnailPath).exists() && new File(image.thumbnailPath).length() != 0) {
                        if (!ValidateTool.getInstance().checkNull(image.thumbnailPath)) {
                            ImgTools.showLocImgForCenter(mContext, image.thumbnailPath, holder.imageView, 0);
                        }
                    } else {
                        ImgTools.showLocImgForCenter(mContext, image.imagePath, holder.imageView, 0);
                    }
                }
            }

            // The position is stored on the views so one listener class can tell which item was
            // tapped.
            holder.toggleButton.setTag(position);
            holder.choosetoggle.setTag(position);
            holder.imageView.setTag(R.id.glidetagkey, Integer.valueOf(position));

            holder.toggleButton.setChecked(false);
            // A first cell whose path is empty gets no toggle listener, so it cannot be selected.
            if (position == 0 && ValidateTool.getInstance().checkNull(dataList.get(position).getImagePath())) {
                holder.toggleButton.setOnClickListener(null);
            } else {
                holder.toggleButton.setOnClickListener(new ToggleClickListener(holder.choosetoggle));

            }

            //图片的点击事件
            if (isClickZommIng == 1) {
                holder.imageView.setOnClickListener(new ImgClickListener(position));
            }

            ImageItem item = dataList.get(position);

            // Selection is decided by whether PhotoManager's list contains this item, compared by
            // equals.
            if (PhotoManager.getInstance().getmImageList().contains(item)) {
                holder.choosetoggle.setButtonDrawable(R.color.transparent);
                holder.choosetoggle.setBackgroundResource(R.drawable.album_selected);
                holder.toggleButton.setChecked(true);
            } else {
                holder.toggleButton.setChecked(false);
                holder.imageView.setColorFilter(null);
                holder.choosetoggle.setButtonDrawable(R.color.transparent);
                holder.choosetoggle.setBackgroundResource(R.drawable.album_nomal);
            }

            return convertView;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return convertView != null ? convertView : new View(mContext);
        }
    }

    /**
     * Keeps the position given at bind time. If item 0 has an empty path, tapping cell 3 gives
     * onItemClick(3, 1) and tapping cell 0 gives onItemCheckClick with nulls and false; otherwise
     * tapping cell 3 gives onItemClick(3, 0). The position is passed as is, with no offset for the
     * take-photo cell. The listener is called without a null check, so it has to be set first.
     */
    private class ImgClickListener implements View.OnClickListener {
        int curPos;

        public ImgClickListener(int curPos) {
            this.curPos = curPos;
        }

        @Override
        public void onClick(View v) {
            if (v instanceof ImageView) {
                if (TextUtils.isEmpty(dataList.get(0).getImagePath())) {
                    if (curPos - 1 >= 0) {
                        mOnItemClickListener.onItemClick(curPos, open_alibum_Img_Details);
                    } else {
                        mOnItemClickListener.onItemCheckClick(null, curPos, false, null);
                    }

                } else {
                    mOnItemClickListener.onItemClick(curPos, 0);
                }

            }
        }
    }

    /**
     * Reads the position from the tapped view's tag at click time, so a recycled cell reports its
     * current item.
     */
    private class ToggleClickListener implements View.OnClickListener {
        CheckBox chooseBt;

        public ToggleClickListener(CheckBox chooseBt) {
            this.chooseBt = chooseBt;
        }

        @Override
        public void onClick(View v) {
            if (v instanceof ToggleButton) {
                ToggleButton toggleButton = (ToggleButton) v;
                int position = (Integer) toggleButton.getTag();
                if (dataList != null && mOnItemClickListener != null && position < dataList.size()) {
                    // The ToggleButton has already flipped before this runs, so isChecked gives
                    // the state after the tap.
                    mOnItemClickListener.onItemCheckClick(toggleButton, position, toggleButton.isChecked(), chooseBt);
                }
            }
        }
    }

    /**
     * onItemCheckClick can receive null views from a tap on the take-photo cell; onItemClick
     * receives type 0 or open_alibum_Img_Details.
     */
    public interface OnItemClickListener {
        void onItemCheckClick(ToggleButton view, int position, boolean isChecked, CheckBox choosetoggle);

        void onItemClick(int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    private class ViewHolder {
        public ImageView imageView;
        public ToggleButton toggleButton;
        public CheckBox choosetoggle;
    }

    /**
     * Multiplies by screen density and adds 0.5 to round to the nearest pixel, e.g. 10 dip at
     * density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dipToPx(int dip) {
        return (int) (dip * dm.density + 0.5f);
    }


}

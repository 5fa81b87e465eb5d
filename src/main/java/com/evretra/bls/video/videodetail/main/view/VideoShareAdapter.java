/*
 * Builds a fixed list of share targets when constructed, each a display name paired with an icon,
 * and shows them as RecyclerView items. The names come from one of two string arrays, chosen by
 * LanguageUtil.isChinese(), and each name is matched against known string resources to pick its
 * icon. Each holder remembers the bean it last bound, so a tap reports that bean to the
 * IItemPresenter given at construction. OnShareSelectListener lets a caller receive the tap
 * through onShareSelect instead.
 */
package com.evretra.bls.video.videodetail.main.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videolist.main.entity.VideoShareBean;
import com.galvenia.common.ui.STLRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoShareAdapter extends RecyclerView.Adapter<VideoShareAdapter.ShareHolder> {

    private Context context;
    /**
     * Filled once by initList from the constructor and not changed afterwards, so the item count
     * stays the same for the adapter's lifetime.
     */
    private List<VideoShareBean> beans;
    /**
     * Receives every item tap, with the bean of the tapped row as its argument.
     */
    private IItemPresenter<VideoShareBean> iItemPresenter;

    public VideoShareAdapter(Context context, IItemPresenter<VideoShareBean> iItemPresenter) {
        this.context = context;
        this.iItemPresenter = iItemPresenter;
        initList();
    }

    /**
     * Reads names from resources, so the context must be usable at construction time; the array
     * order becomes the on-screen order.
     */
    private void initList() {
        beans = new ArrayList<>();
        Resources resources = context.getResources();
        String[] names;
        VideoShareBean bean = null;
        // Chinese locales get one platform list and other locales the alternate array, so the
        // targets shown differ by language.
        if (LanguageUtil.isChinese()) {
            names = resources.getStringArray(R.array.video_share_platform_names);
        } else {
            names = resources.getStringArray(R.array.video_share_platform_names_internal);
        }
        // Each name is compared by exact text with a localized string resource, and the match
        // decides which drawable is paired with the name in the bean.
        for (String name : names) {
            if (name.equals(resources.getString(R.string.uilib_weixin))) {
                bean = new VideoShareBean(name, R.drawable.uilib_ic_share_weixin);
            } else if (name.equals(resources.getString(R.string.uilib_friends))) {
                bean = new VideoShareBean(name, R.drawable.uilib_ic_share_pyquan);
            } else if (name.equals(resources.getString(R.string.uilib_copy_link))) {
                bean = new VideoShareBean(name, R.drawable.uilib_ic_share_link);
            } else if (name.equals(resources.getString(R.string.uilib_facebook))) {
                bean = new VideoShareBean(name, R.drawable.uilib_ic_share_facebook);
            } else if (name.equals(resources.getString(R.string.uilib_twitter))) {
                bean = new VideoShareBean(name, R.drawable.uilib_ic_share_twitter);
            } else if (name.equals(resources.getString(R.string.uilib_line))) {
                bean = new VideoShareBean(name, R.drawable.uilib_ic_share_line);
            } else if (name.equals(resources.getString(R.string.uilib_linkedin))) {
                bean = new VideoShareBean(name, R.drawable.uilib_ic_share_linkin);
            } else if (name.equals(resources.getString(R.string.uilib_mail_box))) {
                bean = new VideoShareBean(name, R.drawable.uilib_ic_share_emali);
            }
            beans.add(bean);
        }
    }


    @NonNull
    @Override
    public ShareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_share_full_screen, parent, false);
        return new ShareHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Guards against a missing list, reporting zero items instead of failing.
        return beans == null ? 0 : beans.size();
    }

    class ShareHolder extends RecyclerView.ViewHolder {
        STLRoundImageView icon;
        TextView name;
        ConstraintLayout contain;
        /**
         * Updated on every bind, so the click listener created once per holder reports the row
         * currently shown, even after the holder is recycled.
         */
        private VideoShareBean bean;

        ShareHolder(View itemView) {
            super(itemView);
            bindView(this, itemView);
            // Registered once here rather than in bindData; it reads the bean field at click time,
            // not when the listener is created.
            itemView.setOnClickListener(v -> iItemPresenter.v2pOnClickItem(bean));
        }

        protected void bindView(Object object, View view) {
            icon = view.findViewById(R.id.iv_platform_ic);
            name = view.findViewById(R.id.tv_platform_name);
            contain = view.findViewById(R.id.cl_contain);
        }

        public void bindData(int position) {
            // getId holds the drawable resource chosen in initList, so it goes to
            // setImageResource, while getName supplies the label.
            bean = beans.get(position);
            icon.setImageResource(bean.getId());
            name.setText(bean.getName());
        }

    }

    /**
     * Receives the share target the user picked.
     */
    public interface OnShareSelectListener extends IItemPresenter<VideoShareBean> {
        void onShareSelect(VideoShareBean entity);

        /**
         * Forwards the presenter callback to onShareSelect, so an implementer can be passed as the
         * adapter's presenter and only needs to implement onShareSelect.
         */
        @Override
        default void v2pOnClickItem(VideoShareBean data) {
            onShareSelect(data);
        }
    }
}

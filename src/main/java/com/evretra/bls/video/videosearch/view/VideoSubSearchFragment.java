/*
 * Shows a short preview of video search results inside a combined search page. The base class
 * hands over results as a JSON string, which is parsed into VideoSearchBean items and cut to at
 * most three. The title comes from resources, and rows are drawn by VideoSearchListAdapter, with a
 * tap opening the video detail screen. No presenter is attached.
 */
package com.evretra.bls.video.videosearch.view;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSubSearchFragment;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.main.view.VideoDetailActivity;
import com.evretra.bls.video.videosearch.entity.VideoSearchBean;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

/**
 * 页面：视频搜索结果List
 */
@SimpleRouterClassRegister(key = "VIDEO_SEARCH_FRAGMENT_SUB_KEY", type = 1)
public class VideoSubSearchFragment extends BaseSubSearchFragment {

    @Override
    protected List getBeans(String beans) {
        List<VideoSearchBean> listBeans = BLJsonUtils.fromJsonToList(beans, VideoSearchBean.class);
        //只显示3个就好了
        if (listBeans.size() > 3) {
            // subList returns a view backed by the parsed list, holding its first three items.
            return listBeans.subList(0, 3);
        }
        return listBeans;
    }

    @Override
    protected String getTitle() {
        return BLResUtils.getString(R.string.maincontainer_video);
    }

    @Override
    protected BaseSearchAdapter<RecyclerView.ViewHolder, VideoSearchBean> getAdapter() {
        // The lambda stands in for IItemPresenter's item-click method, so taps work without a
        // presenter.
        return new VideoSearchListAdapter(p2vGetBean -> {
            if (getActivity() == null) {
                return;
            }
            // getVideoId is passed to the detail screen just as in VideoSearchFragment.
            VideoDetailActivity.openSelf(getActivity(), p2vGetBean.getVideoId());
        });
    }

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }

    @Override
    protected String getTab() {
        // Same string as the router registration key on this class.
        return "VIDEO_SEARCH_FRAGMENT_SUB_KEY";
    }

}

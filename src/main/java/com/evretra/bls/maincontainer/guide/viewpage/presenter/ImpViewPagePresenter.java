/*
 * Turns a guide page index, taken from the fragment's argument bundle, into a drawable, a title
 * string, a content string and a visibility for the start button. It then hands them to the view
 * in one p2vShowData call. Strings are loaded through the view's context, so the view must have a
 * usable context when initPage runs. Only index 3 leaves the button visible. Other indexes,
 * including unknown ones, hide it.
 */
package com.evretra.bls.maincontainer.guide.viewpage.presenter;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.maincontainer.guide.viewpage.interfaces.ViewPageMVP;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;

public class ImpViewPagePresenter extends ImpBasePresenter implements ViewPageMVP.IPresenter {

    private final ViewPageMVP.IView iView;

    public ImpViewPagePresenter(ViewPageMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    public void initPage(Bundle bundle){
        // Bundle.getInt returns 0 when the key is absent, so a bundle without "action_tag" shows
        // the first page. A null bundle throws here.
        int action = bundle.getInt("action_tag");
        Resources resources = iView.p2vGetContext().getResources();

        int btnVisible = View.VISIBLE;
        // These defaults reach the view only through the default branch: image -1 and empty
        // strings for any index outside 0 to 3.
        int image = -1;
        String title = "";
        String content = "";
        switch (action) {
            case 0:
                image = R.drawable.maincontainer_ic_guide_news;
                title = resources.getString(R.string.maincontainer_guide_news_title);
                content = resources.getString(R.string.maincontainer_guide_news_content);
                btnVisible = View.INVISIBLE;
                break;

            case 1:
                image = R.drawable.maincontainer_ic_guide_market;
                title = resources.getString(R.string.maincontainer_guide_market_title);
                content = resources.getString(R.string.maincontainer_guide_market_content);
                btnVisible = View.INVISIBLE;
                break;

            case 2:
                image = R.drawable.maincontainer_ic_guide_video;
                title = resources.getString(R.string.maincontainer_guide_video_title);
                content = resources.getString(R.string.maincontainer_guide_video_content);
                btnVisible = View.INVISIBLE;
                break;

            case 3:
                image = R.drawable.maincontainer_ic_guide_data;
                title = resources.getString(R.string.maincontainer_guide_data_title);
                content = resources.getString(R.string.maincontainer_guide_data_content);
                // No override of btnVisible, so it stays VISIBLE. This last page is the only one
                // that shows the start button.
                break;

            default:
                btnVisible = View.INVISIBLE;
        }

        iView.p2vShowData(image, title, content, btnVisible);
    }
}

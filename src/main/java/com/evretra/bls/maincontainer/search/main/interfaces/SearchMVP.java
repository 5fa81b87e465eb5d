/*
 * Declares the calls the search presenter uses to pick a results tab, with one p2vChange method
 * for each category the view can show.
 */
package com.evretra.bls.maincontainer.search.main.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseView;

public interface SearchMVP {
    interface IView extends IBaseView {

        void p2vChangeNews();

        void p2vChangeMarket();

        void p2vChangeUser();

        void p2vChangeHomeNews();

        void p2vChangeAnalyst();

        void p2vChangeCalendar();

        void p2vChangeData();

        void p2vChangeVideo();

        void p2vChangeColumn();
    }
}

package com.evretra.bls.mine;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.mineset.aboutapp.view.AboutAppActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 132: About (AboutAppActivity): "check for updates" asks the server (getAppUpdateInfo), whose release is the installed one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
public class AboutTest {

    @After
    public void closeScreens() {
        SignedIn.closeScreens();
    }

    @Test
    public void checkForUpdatesSaysTheInstalledVersionIsTheLatest() {
        AboutAppActivity page = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recycle_about_list);
        List<List<String>> rows = SignedIn.rowTexts(list);
        int position = rows.indexOf(List.of(page.getString(R.string.mine_about_check_update)));
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        PasswordTest.tap(row.itemView.findViewById(R.id.cl_contains));
        assertTrue(rows.toString(), SignedIn.waitFor(() -> SignedIn.toastShown(page.getString(R.string.mine_about_check_app_latest)), 10));
    }
}

/*
 * Tests two rows of MineSetActivity, found by their label rather than position. The language row
 * opens ShiftLanguageActivity; picking the third language and confirming must store language type
 * 2 and start the app's launch activity. The clear-cache row, once its dialog is confirmed, must
 * delete a file placed in the cache directory and show 0KB. The row helper scans row texts for the
 * label and binds a holder for that position by hand.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.mineset.view.MineSetActivity;
import com.evretra.bls.mine.shiftlanguage.view.ShiftLanguageActivity;
import com.evretra.bls.uilib.utils.LanguageUtil;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The general settings: a new language restarts the app in it; clearing the cache empties it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class SettingsTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void savedLanguageIsTakenAndTheAppRestarts() {
        MineSetActivity settings = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.rv_mine_set_item);
        Screens.tap(row(list, settings.getString(R.string.mine_set_language_set)).itemView);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShiftLanguageActivity.class.getName(), intent.getComponent().getClassName());
        ShiftLanguageActivity page = Robolectric.buildActivity(ShiftLanguageActivity.class, intent).setup().get();
        RecyclerView languages = page.findViewById(R.id.rv_language);
        // Lets the language list lay out; findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        Screens.idle(300);
        // mine_language_list: en, ch, tw, ...
        Finger.tap(languages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title));
        // The pick is only stored when the page's right title action is tapped.
        Screens.tap(page.findViewById(R.id.tv_right));
        // Position 2 in the list gives type 2.
        assertEquals(2, LanguageUtil.getCurrentLanguageType());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A restart is recognised by the started component being the package's launcher activity.
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(page.getPackageName()).getComponent(), restart.getComponent());
    }

    @Test
    public void clearCacheRowEmptiesTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image-cache.bin");
        // 64 * 1024 = 65536 zero bytes, so the cache is not empty before clearing.
        Files.write(cached.toPath(), new byte[64 * 1024]);
        MineSetActivity settings = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.rv_mine_set_item);
        String name = settings.getString(R.string.mine_set_clear_cache);
        Screens.tap(row(list, name).itemView);
        // The clear only runs after the confirm button of the latest dialog.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // With a condition that never holds, the wait always runs its full limit, giving the
        // clearing time to finish.
        Screens.waitFor(() -> false, 1);
        // After clearing, the row's texts are exactly the label and "0KB".
        assertTrue(Screens.rowTexts(list).toString(), Screens.rowTexts(list).contains(List.of(name, "0KB")));
        assertFalse(cached.exists());
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, String name) {
        List<List<String>> rows = Screens.rowTexts(list);
        int position = 0;
        while (position < rows.size() && !rows.get(position).contains(name)) position++;
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row;
    }
}

package com.evretra.bls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.chat.session.view.SessionFragment;
import com.evretra.bls.news.NewsScreens;
import com.galvenia.lib_avchat_ui.avchat.p2pavchat.SIMAVChatBusinessService;
import com.galvenia.sim.base.bean.avchat.SIMAVChatIntent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** A one-to-one voice call from the chat's more panel opens the call screen and starts the call service for the chat partner, and hangs up (the microphone is a stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class AudioCallTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void voiceCallDialsBen() throws Exception {
        ChatSignIn.as("ana@example.com", "demo1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView sessions = NewsScreens.fragmentView(NewsScreens.openHome(), SessionFragment.class).findViewById(R.id.rv_session);
        Screens.waitFor(() -> Screens.rowTexts(sessions).toString().contains("Watching EURUSD now"));
        RecyclerView.ViewHolder row = sessions.getAdapter().createViewHolder(sessions, sessions.getAdapter().getItemViewType(1));
        sessions.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Screens.idle(3000);
        Activity chat = Screens.openStarted();
        Finger.tap(chat.findViewById(R.id.cl_input_panel).findViewById(R.id.iv_more)); // the input bar's, not the title bar's
        Screens.idle(3000);
        RecyclerView actions = chat.findViewById(R.id.rv_more_action);
        int at = Screens.rowTexts(actions).indexOf(java.util.List.of(chat.getString(R.string.fx_chat_group_function_language_on_the_phone)));
        Finger.tap(actions.findViewHolderForAdapterPosition(at).itemView);
        Screens.idle(3000);
        Intent started = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(SIMAVChatBusinessService.class.getName())) started = i;
        assertNotNull("the call service was not started", started);
        // The system's part, which Robolectric leaves out: it creates the started service, gives it its start command and hands its binder to the page that binds it.
        ServiceController<SIMAVChatBusinessService> service = Robolectric.buildService(SIMAVChatBusinessService.class, started).create().startCommand(0, 1);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(started.getComponent(), service.get().onBind(started));
        Activity call = Screens.openStarted();
        assertEquals("AudioChatActivity", call.getClass().getSimpleName());
        SIMAVChatIntent dialled = call.getIntent().getParcelableExtra("KEY_AVCHAT_DATA");
        assertEquals("810002", dialled.getSessionId()); // Ben's IM account, a voice call (media type 1)
        assertEquals(1, dialled.getMediaType());
        // While it rings, the user hangs up (the button says Cancel until Ben answers): the page closes and the call service stops.
        Finger.tap(call.findViewById(com.galvenia.lib_avchat_ui.R.id.avchat_audio_hang_up));
        assertTrue(call.isFinishing());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}

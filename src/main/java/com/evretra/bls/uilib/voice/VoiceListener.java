/*
 * Callbacks a speech engine reports, per utterance id, as it starts, ends or fails.
 */
package com.evretra.bls.uilib.voice;

public interface VoiceListener  {

   void onStart(String utteranceId);

   void onFinish(String utteranceId);

   void onError(String utteranceId);

}

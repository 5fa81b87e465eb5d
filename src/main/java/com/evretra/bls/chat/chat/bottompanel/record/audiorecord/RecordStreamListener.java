/*
 * Callbacks from AudioRecorder: raw PCM chunks while recording, then the path of the merged wav.
 */
package com.evretra.bls.chat.chat.bottompanel.record.audiorecord;

public interface RecordStreamListener {
    void recordOfByte(byte[] data, int begin, int rec);

    void finishMergeWav(String wavPath);
}

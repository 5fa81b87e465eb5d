/*
 * Stand-in for RongCloud RTC (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * One frame of PCM audio.
 */
package cn.rongcloud.rtc.base;

public class RCRTCAudioFrame {
    private final byte[] bytes;
    private final int channels;
    private final int sampleRate;
    private final int bytesPerSample;

    public RCRTCAudioFrame(byte[] bytes, int channels, int sampleRate, int bytesPerSample) {
        this.bytes = bytes;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.bytesPerSample = bytesPerSample;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBytesPerSample() {
        return bytesPerSample;
    }
}

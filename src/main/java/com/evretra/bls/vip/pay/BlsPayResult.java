package com.evretra.bls.vip.pay;

/**
 * Event posted when a payment ends: the result code (100 paid, 101 failed, 102 cancelled), the
 * channel it went through (BlsPayUtils.CHANNEL_*) and a message.
 */
public class BlsPayResult {

    private final int resultCode;
    private final int channel;
    private final String message;

    public BlsPayResult(int resultCode, int channel, String message) {
        this.resultCode = resultCode;
        this.channel = channel;
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getChannel() {
        return channel;
    }

    public String getMessage() {
        return message;
    }
}

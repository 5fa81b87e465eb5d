/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * A short video message; the media fields are in MediaMessageContent.
 */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.imlib.model.MediaMessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries duration, size, the thumbnail URI (as a string under thumbUri), the base64 text (under
 * content) and the media fields through a UTF-8 JSON body that the parcel also carries; null
 * values are left out and read back as null, and null, empty or malformed bytes parse as an empty
 * object. obtain sets only the local path and duration.
 */
public class SightMessage extends MediaMessageContent {
    private int duration;
    private long size;
    private Uri thumbUri;
    private String base64;

    public SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject json = parse(data);
        readMedia(json);
        duration = json.optInt("duration");
        size = json.optLong("size");
        thumbUri = uri(json.optString("thumbUri", null));
        base64 = json.optString("content", null);
        if (json.has("extra")) {
            setExtra(json.optString("extra"));
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            setUserInfo(parseJsonToUserInfo(user));
        }
    }

    protected SightMessage(Parcel in) {
        this(in.createByteArray());
    }

    public static SightMessage obtain(Uri localUri, int duration) {
        SightMessage message = new SightMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        return message;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(Uri thumbUri) {
        this.thumbUri = thumbUri;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            writeMedia(json);
            json.put("duration", duration);
            json.put("size", size);
            if (thumbUri != null) {
                json.put("thumbUri", thumbUri.toString());
            }
            json.putOpt("content", base64);
            json.putOpt("extra", getExtra());
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel in) {
            return new SightMessage(in);
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };

    private static JSONObject parse(byte[] data) {
        try {
            return data == null || data.length == 0 ? new JSONObject() : new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static Uri uri(String value) {
        return value == null ? null : Uri.parse(value);
    }
}

/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * A GIF message; the media fields are in MediaMessageContent.
 */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.imlib.model.MediaMessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns width, height, GIF byte count and the media fields to and from a UTF-8 JSON body, which
 * the parcel also carries; null, empty or malformed bytes parse as an empty object, so the numbers
 * read as 0. obtain sets only the local path.
 */
public class GIFMessage extends MediaMessageContent {
    private int width;
    private int height;
    private int gifDataSize;

    public GIFMessage() {
    }

    public GIFMessage(byte[] data) {
        JSONObject json = parse(data);
        readMedia(json);
        width = json.optInt("width");
        height = json.optInt("height");
        gifDataSize = json.optInt("gifDataSize");
        if (json.has("extra")) {
            setExtra(json.optString("extra"));
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            setUserInfo(parseJsonToUserInfo(user));
        }
    }

    protected GIFMessage(Parcel in) {
        this(in.createByteArray());
    }

    public static GIFMessage obtain(Uri localUri) {
        GIFMessage message = new GIFMessage();
        message.setLocalPath(localUri);
        return message;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getGifDataSize() {
        return gifDataSize;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            writeMedia(json);
            json.put("width", width);
            json.put("height", height);
            json.put("gifDataSize", gifDataSize);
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

    public static final Creator<GIFMessage> CREATOR = new Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel in) {
            return new GIFMessage(in);
        }

        @Override
        public GIFMessage[] newArray(int size) {
            return new GIFMessage[size];
        }
    };

    private static JSONObject parse(byte[] data) {
        try {
            return data == null || data.length == 0 ? new JSONObject() : new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}

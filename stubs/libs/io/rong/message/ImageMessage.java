/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * An image message; the media fields are in MediaMessageContent.
 */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import io.rong.imlib.model.MediaMessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the thumbnail URI (as a string under thumbUri), the base64 text (under content) and the
 * media fields to and from a UTF-8 JSON body, which the parcel also carries; null values are left
 * out and read back as null, and null, empty or malformed bytes parse as an empty object.
 */
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private String base64;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = parse(data);
        readMedia(json);
        thumUri = uri(json.optString("thumbUri", null));
        base64 = json.optString("content", null);
        if (json.has("extra")) {
            setExtra(json.optString("extra"));
        }
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            setUserInfo(parseJsonToUserInfo(user));
        }
    }

    protected ImageMessage(Parcel in) {
        this(in.createByteArray());
    }

    public static ImageMessage obtain(Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.setLocalPath(localUri);
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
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
            if (thumUri != null) {
                json.put("thumbUri", thumUri.toString());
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

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            return new ImageMessage(in);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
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

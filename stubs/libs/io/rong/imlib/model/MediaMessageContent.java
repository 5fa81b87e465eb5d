/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * The common part of media messages: remote URL, local file and name.
 */
package io.rong.imlib.model;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {
    private Uri mediaUrl;
    private Uri localPath;
    private String name;

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    protected void readMedia(JSONObject json) {
        String remote = json.optString("remoteUrl", null);
        mediaUrl = remote == null ? null : Uri.parse(remote);
        String local = json.optString("localPath", null);
        localPath = local == null ? null : Uri.parse(local);
        name = json.optString("name", null);
    }

    protected void writeMedia(JSONObject json) throws JSONException {
        if (mediaUrl != null) {
            json.put("remoteUrl", mediaUrl.toString());
        }
        if (localPath != null) {
            json.put("localPath", localPath.toString());
        }
        json.putOpt("name", name);
    }
}

package com.rendania.partners.http.json;

import android.net.Uri;

import java.io.Serializable;
import java.util.Objects;

/**
 * A photo or file of the legacy screens: one from the server (pid, image and thumbnail urls) or one
 * picked on the phone (id of the media row, uri). The attach views keep what they load for it in
 * object. Serializable so that JSInterior can parcel a list of these; uri and object stay behind.
 * Two photos are equal when their id, image url and uri are.
 */
public class JSPhoto extends JSBased implements Serializable {

    protected String id;
    protected int pid;
    protected String image_url;
    protected String thumbnail_url;
    protected String file_type;
    protected boolean fromServer;
    protected transient Uri uri;
    protected transient Object object;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public boolean isFromServer() {
        return fromServer;
    }

    public void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JSPhoto)) return false;
        JSPhoto other = (JSPhoto) o;
        return Objects.equals(id, other.id) && Objects.equals(image_url, other.image_url) && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, image_url, uri);
    }
}

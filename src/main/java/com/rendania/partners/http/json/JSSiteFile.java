/*
 * Describes one site file: its names, type, download and thumbnail links, the dates it was made,
 * updated and worked on, and an attached media set. It is Serializable so a file can be passed
 * whole together with its media set. The playing flag is a local state value, changed only through
 * setPlaying.
 */
package com.rendania.partners.http.json;

import java.io.Serializable;

public class JSSiteFile implements Serializable {
    /**
     * An int flag whose values are not read anywhere in this class.
     */
    protected int attach_file_flag;
    protected String category_name;
    /**
     * The long date fields read 0 until they are set.
     */
    protected long create_date;
    protected String download_url;
    protected String file_name_org;
    protected int file_no;
    protected String file_type;
    /**
     * Serializing this object also serializes this reference. When it is non-null, JSMediaFileSet
     * must be serializable, or writing fails with NotSerializableException.
     */
    protected JSMediaFileSet mediaFileSet;
    /**
     * The only field with an explicit initializer. It starts false and changes only through
     * setPlaying.
     */
    protected boolean playing = false;
    protected String thumbnail_url;
    protected long update_date;
    protected long work_date;

    public int getAttach_file_flag() {
        return this.attach_file_flag;
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public long getCreate_date() {
        return this.create_date;
    }

    public String getDownload_url() {
        return this.download_url;
    }

    public String getFile_name_org() {
        return this.file_name_org;
    }

    public int getFile_no() {
        return this.file_no;
    }

    public String getFile_type() {
        return this.file_type;
    }

    public JSMediaFileSet getMediaFileSet() {
        return this.mediaFileSet;
    }

    public String getThumbnail_url() {
        return this.thumbnail_url;
    }

    public long getUpdate_date() {
        return this.update_date;
    }

    public long getWork_date() {
        return this.work_date;
    }

    /**
     * Getter named isPlaying, following the usual boolean naming, while the other getters use
     * getX.
     */
    public boolean isPlaying() {
        return this.playing;
    }

    public void setAttach_file_flag(int attach_file_flag) {
        this.attach_file_flag = attach_file_flag;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setFile_name_org(String file_name_org) {
        this.file_name_org = file_name_org;
    }

    public void setFile_no(int file_no) {
        this.file_no = file_no;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setMediaFileSet(JSMediaFileSet mediaFileSet) {
        this.mediaFileSet = mediaFileSet;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setUpdate_date(long update_date) {
        this.update_date = update_date;
    }

    public void setWork_date(long work_date) {
        this.work_date = work_date;
    }
}

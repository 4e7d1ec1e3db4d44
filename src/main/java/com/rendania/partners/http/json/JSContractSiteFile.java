/*
 * Describes one file entry: a long file number, an original name, a type string, two URL strings,
 * an int flag and two long dates, all read and written through plain accessors.
 */
package com.rendania.partners.http.json;

public class JSContractSiteFile {
    /**
     * attach_file_flag is an int with no checks here; any value a caller sets is kept and returned
     * unchanged.
     */
    protected int attach_file_flag;
    protected long create_date;
    /**
     * The URL fields are plain strings that nothing here checks or parses, and they stay null
     * until set.
     */
    protected String download_url;
    protected String file_name_org;
    /**
     * file_no is a long, so copying it into an int needs a cast that can drop the high bits of
     * large values.
     */
    protected long file_no;
    protected String file_type;
    protected String thumbnail_url;
    protected long update_date;

    public int getAttach_file_flag() {
        return this.attach_file_flag;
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

    public long getFile_no() {
        return this.file_no;
    }

    public String getFile_type() {
        return this.file_type;
    }

    public String getThumbnail_url() {
        return this.thumbnail_url;
    }

    public long getUpdate_date() {
        return this.update_date;
    }

    public void setAttach_file_flag(int attach_file_flag) {
        this.attach_file_flag = attach_file_flag;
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

    public void setFile_no(long file_no) {
        this.file_no = file_no;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setUpdate_date(long update_date) {
        this.update_date = update_date;
    }
}

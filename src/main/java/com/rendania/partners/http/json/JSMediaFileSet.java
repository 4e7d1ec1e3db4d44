/*
 * Groups an id, a file type and two java.io.File references (the media and its thumbnail) as a
 * Serializable object extending JSBased. The constructor sets all four fields at once, and setters
 * can replace any of them afterwards.
 */
package com.rendania.partners.http.json;

import java.io.File;
import java.io.Serializable;

public class JSMediaFileSet extends JSBased implements Serializable {
    protected String file_type;
    protected String id;
    /**
     * Holds File objects, which are paths rather than file contents; nothing here checks that the
     * files exist.
     */
    protected File mediaFile;
    protected File thumbnailFile;

    /**
     * Stores all four arguments as given, including null, with no validation.
     */
    public JSMediaFileSet(String id, String file_type, File mediaFile, File thumbnailFile) {
        this.id = id;
        this.file_type = file_type;
        this.mediaFile = mediaFile;
        this.thumbnailFile = thumbnailFile;
    }

    public String getFile_type() {
        return this.file_type;
    }

    public String getId() {
        return this.id;
    }

    public File getMediaFile() {
        return this.mediaFile;
    }

    public File getThumbnailFile() {
        return this.thumbnailFile;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaFile(File mediaFile) {
        this.mediaFile = mediaFile;
    }

    public void setThumbnailFile(File thumbnailFile) {
        this.thumbnailFile = thumbnailFile;
    }
}

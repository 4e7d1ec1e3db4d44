/*
 * File metadata that extends JSBased and moves between Android components as a Parcelable. The
 * class has no setters, so its fields are filled by readFromParcel or by code outside this class.
 * Three numbers travel as ints and four strings follow in a fixed order. contract_no and creater
 * have no getters and are only carried through the parcel.
 */
package com.rendania.partners.http.json;

import android.os.Parcel;
import android.os.Parcelable;

public class JSFile extends JSBased implements Parcelable {
    public static final Parcelable.Creator<JSFile> CREATOR = new Parcelable.Creator<JSFile>() {
        @Override // android.os.Parcelable.Creator
        public JSFile createFromParcel(Parcel parcel) {
            return new JSFile(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public JSFile[] newArray(int i) {
            return new JSFile[i];
        }
    };
    /**
     * The three numeric fields are boxed Integer, so before they are filled they are null rather
     * than 0.
     */
    protected Integer contract_no;
    protected Integer creater;
    protected String download_url;
    protected String file_name_org;
    protected Integer file_no;
    protected String file_type;
    protected String thumbnail_url;

    public JSFile() {
    }

    /**
     * Values are read in the order writeToParcel wrote them: the three ints, then file_type,
     * download_url, thumbnail_url and file_name_org. After a read, the three Integer fields are
     * always non-null, because readInt yields a primitive that is then boxed.
     */
    private void readFromParcel(Parcel parcel) {
        this.file_no = Integer.valueOf(parcel.readInt());
        this.contract_no = Integer.valueOf(parcel.readInt());
        this.creater = Integer.valueOf(parcel.readInt());
        this.file_type = parcel.readString();
        this.download_url = parcel.readString();
        this.thumbnail_url = parcel.readString();
        this.file_name_org = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getDownload_url() {
        return this.download_url;
    }

    public String getFile_name_org() {
        return this.file_name_org;
    }

    public Integer getFile_no() {
        return this.file_no;
    }

    public String getFile_type() {
        return this.file_type;
    }

    public String getThumbnail_url() {
        return this.thumbnail_url;
    }

    /**
     * Used by CREATOR; the object is built entirely from the parcel stream.
     */
    public JSFile(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // intValue() unboxes each Integer, so file_no, contract_no and creater must all hold a
        // value when this runs.
        parcel.writeInt(this.file_no.intValue());
        parcel.writeInt(this.contract_no.intValue());
        parcel.writeInt(this.creater.intValue());
        parcel.writeString(this.file_type);
        parcel.writeString(this.download_url);
        parcel.writeString(this.thumbnail_url);
        parcel.writeString(this.file_name_org);
    }
}

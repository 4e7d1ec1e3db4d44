/*
 * Describes one interior listing as an Android Parcelable: text fields, two long dates, seven int
 * fields, a tag list and a JSPhoto list. Its only constructor takes a Parcel, which CREATOR calls.
 * readFromParcel and writeToParcel handle the 22 fields in one shared order: eleven strings, two
 * longs, seven ints, then the two lists. Getters return the stored references, and setters replace
 * them without copying, so a list obtained from getItems or getTag_list is the same object this
 * instance holds.
 */
package com.rendania.partners.http.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JSInterior implements Parcelable {
    /**
     * The Android framework looks this field up by name; createFromParcel hands each parcel to the
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<JSInterior> CREATOR = new Parcelable.Creator<JSInterior>() {
        @Override // android.os.Parcelable.Creator
        public JSInterior createFromParcel(Parcel parcel) {
            return new JSInterior(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public JSInterior[] newArray(int i) {
            return new JSInterior[i];
        }
    };
    protected String address;
    protected String category_code1;
    protected String category_code2;
    /**
     * eprice_min and eprice_max are separate ints with no check that min is at most max; each
     * setter stores what it is given.
     */
    protected int eprice_max;
    protected int eprice_min;
    /**
     * start_date and end_date are long, unlike the int numeric fields, so they must be written and
     * read with writeLong/readLong to keep the parcel aligned.
     */
    protected long end_date;
    protected String image_url;
    protected String intro_msg;
    /**
     * Holds whatever List the setter or readFromParcel supplied; it may be null when the parcel
     * carried a null list.
     */
    protected List<JSPhoto> items;
    protected String method_material;
    protected int partner_id;
    protected String period;
    protected int pid;
    protected int price;
    protected String share_url;
    protected String space;
    protected long start_date;
    protected String subject;
    protected List<String> tag_list;
    protected String thumbnail_url;
    protected int zzim_cnt;
    protected int zzim_flag;

    /**
     * The dates are zeroed first, but readFromParcel then overwrites both, so the object's final
     * state comes entirely from the parcel.
     */
    public JSInterior(Parcel parcel) {
        this.start_date = 0L;
        this.end_date = 0L;
        readFromParcel(parcel);
    }

    /**
     * Reading proceeds in exactly the write order. A single misplaced call shifts every later
     * value. For example, swapping readLong and readInt would misread the following fields,
     * because a long takes eight bytes in the stream and an int takes four.
     */
    private void readFromParcel(Parcel parcel) {
        this.subject = parcel.readString();
        this.space = parcel.readString();
        this.address = parcel.readString();
        this.category_code1 = parcel.readString();
        this.category_code2 = parcel.readString();
        this.period = parcel.readString();
        this.share_url = parcel.readString();
        this.image_url = parcel.readString();
        this.thumbnail_url = parcel.readString();
        this.intro_msg = parcel.readString();
        this.method_material = parcel.readString();
        this.start_date = parcel.readLong();
        this.end_date = parcel.readLong();
        this.pid = parcel.readInt();
        this.partner_id = parcel.readInt();
        this.zzim_flag = parcel.readInt();
        this.zzim_cnt = parcel.readInt();
        this.price = parcel.readInt();
        this.eprice_min = parcel.readInt();
        this.eprice_max = parcel.readInt();
        // readArrayList resolves each element's class with the given loader. The JSPhoto loader
        // lets Parcelable elements of that type be rebuilt. A list written as null comes back as
        // null rather than as an empty list.
        this.tag_list = parcel.readArrayList(String.class.getClassLoader());
        this.items = parcel.readArrayList(JSPhoto.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCategory_code1() {
        return this.category_code1;
    }

    public String getCategory_code2() {
        return this.category_code2;
    }

    public long getEnd_date() {
        return this.end_date;
    }

    public int getEprice_max() {
        return this.eprice_max;
    }

    public int getEprice_min() {
        return this.eprice_min;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public String getIntro_msg() {
        return this.intro_msg;
    }

    /**
     * Returns the internal list itself, so a caller adding or removing photos changes this object
     * and what a later writeToParcel emits.
     */
    public List<JSPhoto> getItems() {
        return this.items;
    }

    public String getMethod_material() {
        return this.method_material;
    }

    public int getPartner_id() {
        return this.partner_id;
    }

    public String getPeriod() {
        return this.period;
    }

    public int getPid() {
        return this.pid;
    }

    public int getPrice() {
        return this.price;
    }

    public String getShare_url() {
        return this.share_url;
    }

    public String getSpace() {
        return this.space;
    }

    public long getStart_date() {
        return this.start_date;
    }

    public String getSubject() {
        return this.subject;
    }

    /**
     * Same reference semantics as getItems: edits through the returned list show up in this
     * object.
     */
    public List<String> getTag_list() {
        return this.tag_list;
    }

    public String getThumbnail_url() {
        return this.thumbnail_url;
    }

    public int getZzim_cnt() {
        return this.zzim_cnt;
    }

    public int getZzim_flag() {
        return this.zzim_flag;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategory_code1(String category_code1) {
        this.category_code1 = category_code1;
    }

    public void setCategory_code2(String category_code2) {
        this.category_code2 = category_code2;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }

    public void setEprice_max(int eprice_max) {
        this.eprice_max = eprice_max;
    }

    public void setEprice_min(int eprice_min) {
        this.eprice_min = eprice_min;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIntro_msg(String intro_msg) {
        this.intro_msg = intro_msg;
    }

    /**
     * Stores the caller's list directly; later changes the caller makes to that list are visible
     * here.
     */
    public void setItems(List<JSPhoto> items) {
        this.items = items;
    }

    public void setMethod_material(String method_material) {
        this.method_material = method_material;
    }

    public void setPartner_id(int partner_id) {
        this.partner_id = partner_id;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Keeps the given list reference; passing null makes writeToParcel write a null list, which
     * readFromParcel restores as null.
     */
    public void setTag_list(List<String> tag_list) {
        this.tag_list = tag_list;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setZzim_cnt(int zzim_cnt) {
        this.zzim_cnt = zzim_cnt;
    }

    public void setZzim_flag(int zzim_flag) {
        this.zzim_flag = zzim_flag;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.subject);
        parcel.writeString(this.space);
        parcel.writeString(this.address);
        parcel.writeString(this.category_code1);
        parcel.writeString(this.category_code2);
        parcel.writeString(this.period);
        parcel.writeString(this.share_url);
        parcel.writeString(this.image_url);
        parcel.writeString(this.thumbnail_url);
        parcel.writeString(this.intro_msg);
        parcel.writeString(this.method_material);
        parcel.writeLong(this.start_date);
        parcel.writeLong(this.end_date);
        parcel.writeInt(this.pid);
        parcel.writeInt(this.partner_id);
        parcel.writeInt(this.zzim_flag);
        parcel.writeInt(this.zzim_cnt);
        parcel.writeInt(this.price);
        parcel.writeInt(this.eprice_min);
        parcel.writeInt(this.eprice_max);
        // writeList writes each element with Parcel.writeValue, so every element must be a type
        // Parcel can write: the String tags qualify directly, and the photo entries go through the
        // same path.
        parcel.writeList(this.tag_list);
        parcel.writeList(this.items);
    }
}

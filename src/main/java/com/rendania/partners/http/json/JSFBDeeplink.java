/*
 * Android Parcelable holder for five strings: type, two menu ids and two parameters. CREATOR
 * rebuilds an instance through the Parcel constructor, which calls readFromParcel. writeToParcel
 * emits the same five strings in the same order, so the two methods must stay in step.
 */
package com.rendania.partners.http.json;

import android.os.Parcel;
import android.os.Parcelable;

public class JSFBDeeplink implements Parcelable {
    /**
     * The Android framework finds this static field by its name when unparcelling;
     * createFromParcel reads one object from the stream, and newArray only allocates a null-filled
     * array.
     */
    public static final Parcelable.Creator<JSFBDeeplink> CREATOR = new Parcelable.Creator<JSFBDeeplink>() {
        @Override // android.os.Parcelable.Creator
        public JSFBDeeplink createFromParcel(Parcel parcel) {
            return new JSFBDeeplink(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public JSFBDeeplink[] newArray(int i) {
            return new JSFBDeeplink[i];
        }
    };
    protected String menu_01_id;
    protected String menu_02_id;
    protected String param_01;
    protected String param_02;
    protected String type;

    /**
     * Leaves all five strings null; writeString accepts null and the matching readString returns
     * null, so an empty instance round-trips unchanged.
     */
    public JSFBDeeplink() {
    }

    /**
     * The read order is type, menu_01_id, menu_02_id, param_01, param_02. It must mirror
     * writeToParcel exactly, because Parcel values carry no names and a swap would put each string
     * in the wrong field.
     */
    private void readFromParcel(Parcel parcel) {
        this.type = parcel.readString();
        this.menu_01_id = parcel.readString();
        this.menu_02_id = parcel.readString();
        this.param_01 = parcel.readString();
        this.param_02 = parcel.readString();
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public String getMenu_01_id() {
        return this.menu_01_id;
    }

    public String getMenu_02_id() {
        return this.menu_02_id;
    }

    public String getParam_01() {
        return this.param_01;
    }

    public String getParam_02() {
        return this.param_02;
    }

    public String getType() {
        return this.type;
    }

    public void setMenu_01_id(String menu_01_id) {
        this.menu_01_id = menu_01_id;
    }

    public void setMenu_02_id(String menu_02_id) {
        this.menu_02_id = menu_02_id;
    }

    public void setParam_01(String param_01) {
        this.param_01 = param_01;
    }

    public void setParam_02(String param_02) {
        this.param_02 = param_02;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSFBDeeplink(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.type);
        parcel.writeString(this.menu_01_id);
        parcel.writeString(this.menu_02_id);
        parcel.writeString(this.param_01);
        parcel.writeString(this.param_02);
    }
}

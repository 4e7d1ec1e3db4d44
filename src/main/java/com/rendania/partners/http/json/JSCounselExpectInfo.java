/*
 * Holds a single etc string on top of JSBased and makes it Parcelable, so Android can write it
 * into a Parcel and rebuild it through CREATOR, which hands the Parcel to the matching
 * constructor.
 */
package com.rendania.partners.http.json;

import android.os.Parcel;
import android.os.Parcelable;

public class JSCounselExpectInfo extends JSBased implements Parcelable {
    public static final Creator<JSCounselExpectInfo> CREATOR = new Creator<JSCounselExpectInfo>() {
        public JSCounselExpectInfo createFromParcel(Parcel parcel) {
            return new JSCounselExpectInfo(parcel);
        }

        public JSCounselExpectInfo[] newArray(int size) {
            return new JSCounselExpectInfo[size];
        }
    };
    protected String etc;

    public JSCounselExpectInfo() {
    }

    public JSCounselExpectInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Reads the same single string that writeToParcel writes; if a field is added, both methods
     * must handle it in the same order, or values will land in the wrong fields.
     */
    private void readFromParcel(Parcel parcel) {
        this.etc = parcel.readString();
    }

    public String getEtc() {
        return this.etc;
    }

    public void setEtc(String etc) {
        this.etc = etc;
    }

    /**
     * Returning 0 declares that the parcelled data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Only etc is written, so anything held in JSBased is not carried through the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.etc);
    }
}

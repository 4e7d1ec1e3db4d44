/*
 * Holds ten estimate detail values and moves them through a Parcel. writeToParcel and
 * readFromParcel handle the same ten fields in the same order, which is also the order JSEstimate
 * uses for these names at the end of its own parcel. The only constructor takes a Parcel and there
 * are no setters, so in this code values come only from a parcel and leave through the getters.
 */
package com.rendania.partners.http.json;

import android.os.Parcel;
import android.os.Parcelable;

public class JSEstimateEtc extends JSBased implements Parcelable {

    protected int interior_concept;
    protected String concept_style;
    protected int want_near_partner;
    protected int meeting_available_type;
    protected int real_property_contract;
    protected int household_size;
    protected String household_size_detail;
    protected int age_group;
    protected int gender;
    protected int resident_status;

    /**
     * Android uses CREATOR to rebuild instances: createFromParcel calls the Parcel constructor and
     * newArray returns an array of nulls.
     */
    public static final Creator<JSEstimateEtc> CREATOR = new Creator<JSEstimateEtc>() {
        @Override
        public JSEstimateEtc createFromParcel(Parcel in) {
            return new JSEstimateEtc(in);
        }

        @Override
        public JSEstimateEtc[] newArray(int size) {
            return new JSEstimateEtc[size];
        }
    };

    /**
     * The order must match writeToParcel value for value. For example, reading concept_style first
     * would take the interior_concept int as the start of a string and shift every later value.
     */
    private void readFromParcel(Parcel in) {
        interior_concept = in.readInt();
        concept_style = in.readString();
        want_near_partner = in.readInt();
        meeting_available_type = in.readInt();
        real_property_contract = in.readInt();
        household_size = in.readInt();
        household_size_detail = in.readString();
        age_group = in.readInt();
        gender = in.readInt();
        resident_status = in.readInt();
    }

    public JSEstimateEtc(Parcel in) {
        readFromParcel(in);
    }

    public int getAge_group() {
        return age_group;
    }

    public String getConcept_style() {
        return concept_style;
    }

    public int getGender() {
        return gender;
    }

    public int getHousehold_size() {
        return household_size;
    }

    public String getHousehold_size_detail() {
        return household_size_detail;
    }

    public int getInterior_concept() {
        return interior_concept;
    }

    public int getMeeting_available_type() {
        return meeting_available_type;
    }

    public int getReal_property_contract() {
        return real_property_contract;
    }

    public int getResident_status() {
        return resident_status;
    }

    public int getWant_near_partner() {
        return want_near_partner;
    }

    /**
     * Returns 0 since none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(interior_concept);
        parcel.writeString(concept_style);
        parcel.writeInt(want_near_partner);
        parcel.writeInt(meeting_available_type);
        parcel.writeInt(real_property_contract);
        parcel.writeInt(household_size);
        parcel.writeString(household_size_detail);
        parcel.writeInt(age_group);
        parcel.writeInt(gender);
        parcel.writeInt(resident_status);
    }
}

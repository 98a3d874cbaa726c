/*
 * Groups the settings for four digital inputs, each a CommonFields object read from the JSON keys
 * di1 to di4, and makes the group Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor handle the four slots in the same order, and that
 * shared order is what lets the data be read back into the right fields.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DigitalInputSetting implements Parcelable {
    @SerializedName("di1")
    public CommonFields di1;
    @SerializedName("di2")
    public CommonFields di2;
    @SerializedName("di3")
    public CommonFields di3;
    @SerializedName("di4")
    public CommonFields di4;

    /**
     * Lets the object be built empty, for example by Gson or by code that fills it through the
     * setters, without a Parcel.
     */
    public DigitalInputSetting() {
    }

    public DigitalInputSetting(Parcel in) {
        // Reads must follow the write order di1 to di4; a slot written as null by writeParcelable
        // comes back as null.
        di1 = in.readParcelable(CommonFields.class.getClassLoader());
        di2 = in.readParcelable(CommonFields.class.getClassLoader());
        di3 = in.readParcelable(CommonFields.class.getClassLoader());
        di4 = in.readParcelable(CommonFields.class.getClassLoader());
    }

    public static final Creator<DigitalInputSetting> CREATOR = new Creator<DigitalInputSetting>() {
        @Override
        public DigitalInputSetting createFromParcel(Parcel in) {
            return new DigitalInputSetting(in);
        }

        @Override
        public DigitalInputSetting[] newArray(int size) {
            return new DigitalInputSetting[size];
        }
    };

    public CommonFields getDi1() {
        return di1;
    }

    public CommonFields getDi2() {
        return di2;
    }

    public CommonFields getDi3() {
        return di3;
    }

    public CommonFields getDi4() {
        return di4;
    }

    public void setDi1(CommonFields di1) {
        this.di1 = di1;
    }

    public void setDi2(CommonFields di2) {
        this.di2 = di2;
    }

    public void setDi3(CommonFields di3) {
        this.di3 = di3;
    }

    public void setDi4(CommonFields di4) {
        this.di4 = di4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(di1, flags);
        dest.writeParcelable(di2, flags);
        dest.writeParcelable(di3, flags);
        dest.writeParcelable(di4, flags);
    }
}

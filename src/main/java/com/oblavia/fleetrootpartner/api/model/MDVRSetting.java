/*
 * Holds a device identifier, mapped from the JSON key DeviceID, and a channel number, and makes
 * them Parcelable by writing and then reading the string followed by the int in the same order.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MDVRSetting implements Parcelable {
    @SerializedName("DeviceID")
    public String deviceID;
    /**
     * MDVRChannel has no annotation, so its JSON key is the field name itself under Gson's default
     * naming.
     */
    public int MDVRChannel;

    public MDVRSetting(Parcel in) {
        deviceID = in.readString();
        MDVRChannel = in.readInt();
    }

    public static final Creator<MDVRSetting> CREATOR = new Creator<MDVRSetting>() {
        @Override
        public MDVRSetting createFromParcel(Parcel in) {
            return new MDVRSetting(in);
        }

        @Override
        public MDVRSetting[] newArray(int size) {
            return new MDVRSetting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceID);
        dest.writeInt(MDVRChannel);
    }
}

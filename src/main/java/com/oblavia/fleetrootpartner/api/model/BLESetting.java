/*
 * Holds the list of strings found under the JSON key "Device" and passes it through a Parcel as a
 * single string list.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BLESetting implements Parcelable {

    @SerializedName("Device")
    public List<String> device;

    /**
     * createStringArrayList reverses writeStringList and returns null when a null list was
     * written, so device can be null after a round trip.
     */
    public BLESetting(Parcel in) {
        device = in.createStringArrayList();
    }

    public static final Creator<BLESetting> CREATOR = new Creator<BLESetting>() {
        @Override
        public BLESetting createFromParcel(Parcel in) {
            return new BLESetting(in);
        }

        @Override
        public BLESetting[] newArray(int size) {
            return new BLESetting[size];
        }
    };

    public List<String> getDevice() {
        return device;
    }

    public void setDevice(List<String> device) {
        this.device = device;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.device);
    }
}

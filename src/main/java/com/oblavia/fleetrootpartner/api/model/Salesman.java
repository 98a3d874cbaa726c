/*
 * Carries a salesman ID, a name and the partner it belongs to, and lets Android pass the object
 * between components in a Parcel; Gson reads the partner from the Partner key.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

public class Salesman extends BaseObservable implements Parcelable {

    /**
     * Android looks up CREATOR to rebuild Salesman objects from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Salesman> CREATOR = new Parcelable.Creator<Salesman>() {
        @Override
        public Salesman createFromParcel(Parcel source) {
            return new Salesman(source);
        }

        @Override
        public Salesman[] newArray(int size) {
            return new Salesman[size];
        }
    };
    @SerializedName("Partner")
    public Partner partner;
    public String SalesmanID;
    public String Name;

    public Salesman() {
        super();
    }

    /**
     * Reads in the same order writeToParcel writes: SalesmanID, Name, then partner; changing one
     * order without the other mixes up the fields.
     */
    public Salesman(Parcel in) {
        SalesmanID = in.readString();
        Name = in.readString();
        partner = in.readParcelable(Partner.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return Name;
    }

    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public String getSalesmanID() {
        return SalesmanID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSalesmanID(String salesmanID) {
        SalesmanID = salesmanID;
    }

    /**
     * A null Name yields the text "null" rather than an exception.
     */
    @Override
    public String toString() {
        return String.valueOf(getName());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SalesmanID);
        dest.writeString(Name);
        // flags are passed on so that Partner writes itself with the same parcel flags.
        dest.writeParcelable(partner, flags);
    }
}

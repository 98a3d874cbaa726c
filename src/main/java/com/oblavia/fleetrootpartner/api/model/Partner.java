/*
 * Holds a partner's profile (identity, contact details, country, address, and asset and client
 * counts), mapped from JSON by Gson and made Parcelable so it can pass between Android components.
 * writeToParcel writes ten strings then two ints, and the Parcel constructor reads them back in
 * exactly that order, so the two must change together. The class extends BaseObservable, but none
 * of its setters raise change notifications, so a bound view is not told about changes made
 * through them.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

public class Partner extends BaseObservable implements Parcelable {
    /**
     * The annotation repeats the field name, fixing the JSON key; the other fields use their own
     * names as keys under Gson's default naming.
     */
    @SerializedName("PartnerID")
    public String PartnerID;
    public String Name;
    public String Telephone;
    public String LicenseNo;
    public String ContactPerson;
    public String ContactNo;
    public String Email;
    public String CountryName;
    public String CountryCode;
    public String Address;

    /**
     * The empty constructor lets a Partner be built without a Parcel, for JSON mapping or for
     * filling through the setters.
     */
    public Partner() {
    }

    /**
     * Declared after the constructor but still part of the parcel layout, written last as two ints
     * after the ten strings.
     */
    public int NoOfAssets;
    public int NoOfClients;

    public Partner(Parcel parcel) {
        PartnerID = parcel.readString();
        Name = parcel.readString();
        Telephone = parcel.readString();
        LicenseNo = parcel.readString();
        ContactPerson = parcel.readString();
        ContactNo = parcel.readString();
        Email = parcel.readString();
        CountryName = parcel.readString();
        CountryCode = parcel.readString();
        Address = parcel.readString();
        // The ints come last, after Address, matching writeToParcel; reading them earlier would
        // shift every value into the wrong field.
        NoOfAssets = parcel.readInt();
        NoOfClients = parcel.readInt();
    }


    public String getAddress() {
        return Address;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public String getContactPerson() {
        return ContactPerson;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getCountryName() {
        return CountryName;
    }

    public String getEmail() {
        return Email;
    }

    public String getLicenseNo() {
        return LicenseNo;
    }

    public String getName() {
        return Name;
    }

    public int getNoOfAssets() {
        return NoOfAssets;
    }

    public int getNoOfClients() {
        return NoOfClients;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public void setContactPerson(String contactPerson) {
        ContactPerson = contactPerson;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setLicenseNo(String licenseNo) {
        LicenseNo = licenseNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNoOfAssets(int noOfAssets) {
        NoOfAssets = noOfAssets;
    }

    public void setNoOfClients(int noOfClients) {
        NoOfClients = noOfClients;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PartnerID);
        dest.writeString(Name);
        dest.writeString(Telephone);
        dest.writeString(LicenseNo);
        dest.writeString(ContactPerson);
        dest.writeString(ContactNo);
        dest.writeString(Email);
        dest.writeString(CountryName);
        dest.writeString(CountryCode);
        dest.writeString(Address);
        dest.writeInt(NoOfAssets);
        dest.writeInt(NoOfClients);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a Partner from a Parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<Partner> CREATOR = new Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel in) {
            return new Partner(in);
        }

        @Override
        public Partner[] newArray(int size) {
            return new Partner[size];
        }
    };

}

/*
 * Holds a client's portal preferences and moves them between components as a Parcelable. These
 * cover branding attachments, date and time formats, alert thresholds, units, sensor labels,
 * traffic-fine and driver-calling switches, geocoding settings and the chosen dashboard columns.
 * Client holds one of these and writes it into its own parcel with writeParcelable. The Parcel
 * constructor and writeToParcel walk the same field list in the same order, ending with
 * DashboardColumns. getDashboardColumns treats an empty column list the same as a missing one.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientPortalSetting implements Parcelable {
    /**
     * Either attachment may be null. writeParcelable then stores a null marker, which
     * readParcelable turns back into null.
     */
    public CompanyLogoAttachment companyLogoAttachment;
    public FaviconAttachment faviconAttachment;
    public String CompanyName = null;
    public String TimeZone = null;
    /**
     * An int field whose key is absent from the JSON keeps Java's default of 0, so callers cannot
     * tell it apart from an explicit 0.
     */
    public int LandingPage;
    public String DateFormat  = null;
    public String TimeFormat  = null;
    public int OverSpeedKmHr;
    public int OverSpeedTimeThreshold;
    public int IdlingThreshold;
    public int StoppageThreshold;
    public int SeatbeltThreshold;
    public int OdometerUnit;
    public int FuelUnit;
    public int TripStopDurationInMin;
    public String ClientID;
    public String TemperatureSensor1  = null;
    public String TemperatureSensor2  = null;
    public String TemperatureSensor3  = null;
    public String TemperatureSensor4  = null;
    /**
     * Booleans cross the parcel as one byte each, 1 for true and 0 for false. On reading, any
     * nonzero byte becomes true.
     */
    public boolean EnableDriverCalling;
    public boolean EnableTrafficFine;
    public String TrafficFileNos  = null;
    /**
     * GeoCodeProvider and DriverCallingType are floats and are parceled with writeFloat and
     * readFloat, so their slots in the order must stay float slots.
     */
    public float GeoCodeProvider;
    public String GeoCodeUrl  = null;
    public float DriverCallingType;

    /**
     * The annotation names the same key as the field. After parsing, the list may be null, empty
     * or filled.
     */
    @SerializedName("DashboardColumns")
    public List<Integer> DashboardColumns;

    /**
     * Reads fields in exactly the order writeToParcel writes them. One read out of step shifts
     * every later value into the wrong field.
     */
    public ClientPortalSetting(Parcel in) {
        companyLogoAttachment = in.readParcelable(CompanyLogoAttachment.class.getClassLoader());
        faviconAttachment = in.readParcelable(FaviconAttachment.class.getClassLoader());
        CompanyName = in.readString();
        TimeZone = in.readString();
        LandingPage = in.readInt();
        DateFormat = in.readString();
        TimeFormat = in.readString();
        OverSpeedKmHr = in.readInt();
        OverSpeedTimeThreshold = in.readInt();
        IdlingThreshold = in.readInt();
        StoppageThreshold = in.readInt();
        SeatbeltThreshold = in.readInt();
        OdometerUnit = in.readInt();
        FuelUnit = in.readInt();
        TripStopDurationInMin = in.readInt();
        ClientID = in.readString();
        TemperatureSensor1 = in.readString();
        TemperatureSensor2 = in.readString();
        TemperatureSensor3 = in.readString();
        TemperatureSensor4 = in.readString();
        EnableDriverCalling = in.readByte() != 0;
        EnableTrafficFine = in.readByte() != 0;
        TrafficFileNos = in.readString();
        GeoCodeProvider = in.readFloat();
        GeoCodeUrl = in.readString();
        DriverCallingType = in.readFloat();
        // readArrayList rebuilds the list that writeList wrote. A list written as null comes back
        // as null.
        DashboardColumns = in.readArrayList(Integer.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR by name when unparceling, including when Client reads its
     * nested setting.
     */
    public static final Creator<ClientPortalSetting> CREATOR = new Creator<ClientPortalSetting>() {
        @Override
        public ClientPortalSetting createFromParcel(Parcel in) {
            return new ClientPortalSetting(in);
        }

        @Override
        public ClientPortalSetting[] newArray(int size) {
            return new ClientPortalSetting[size];
        }
    };

    public CompanyLogoAttachment getCompanyLogoAttachment() {
        return companyLogoAttachment;
    }

    public void setCompanyLogoAttachment(CompanyLogoAttachment companyLogoAttachment) {
        this.companyLogoAttachment = companyLogoAttachment;
    }

    public FaviconAttachment getFaviconAttachment() {
        return faviconAttachment;
    }

    public void setFaviconAttachment(FaviconAttachment faviconAttachment) {
        this.faviconAttachment = faviconAttachment;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }

    public int getLandingPage() {
        return LandingPage;
    }

    public void setLandingPage(int landingPage) {
        LandingPage = landingPage;
    }

    public String getDateFormat() {
        return DateFormat;
    }

    public void setDateFormat(String dateFormat) {
        DateFormat = dateFormat;
    }

    public String getTimeFormat() {
        return TimeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        TimeFormat = timeFormat;
    }

    public int getOverSpeedKmHr() {
        return OverSpeedKmHr;
    }

    public void setOverSpeedKmHr(int overSpeedKmHr) {
        OverSpeedKmHr = overSpeedKmHr;
    }

    /**
     * This getter and the idling and stoppage threshold getters return float, although their
     * fields and setters use int. A stored 30 is therefore returned as 30.0f, and integer
     * arithmetic on it needs a cast.
     */
    public float getOverSpeedTimeThreshold() {
        return OverSpeedTimeThreshold;
    }

    public void setOverSpeedTimeThreshold(int overSpeedTimeThreshold) {
        OverSpeedTimeThreshold = overSpeedTimeThreshold;
    }

    public float getIdlingThreshold() {
        return IdlingThreshold;
    }

    public void setIdlingThreshold(int idlingThreshold) {
        IdlingThreshold = idlingThreshold;
    }

    public float getStoppageThreshold() {
        return StoppageThreshold;
    }

    public void setStoppageThreshold(int stoppageThreshold) {
        StoppageThreshold = stoppageThreshold;
    }

    public int getSeatbeltThreshold() {
        return SeatbeltThreshold;
    }

    public void setSeatbeltThreshold(int seatbeltThreshold) {
        SeatbeltThreshold = seatbeltThreshold;
    }

    public int getOdometerUnit() {
        return OdometerUnit;
    }

    public void setOdometerUnit(int odometerUnit) {
        OdometerUnit = odometerUnit;
    }

    public int getFuelUnit() {
        return FuelUnit;
    }

    public void setFuelUnit(int fuelUnit) {
        FuelUnit = fuelUnit;
    }

    public int getTripStopDurationInMin() {
        return TripStopDurationInMin;
    }

    public void setTripStopDurationInMin(int tripStopDurationInMin) {
        TripStopDurationInMin = tripStopDurationInMin;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getTemperatureSensor1() {
        return TemperatureSensor1;
    }

    public void setTemperatureSensor1(String temperatureSensor1) {
        TemperatureSensor1 = temperatureSensor1;
    }

    public String getTemperatureSensor2() {
        return TemperatureSensor2;
    }

    public void setTemperatureSensor2(String temperatureSensor2) {
        TemperatureSensor2 = temperatureSensor2;
    }

    public String getTemperatureSensor3() {
        return TemperatureSensor3;
    }

    public void setTemperatureSensor3(String temperatureSensor3) {
        TemperatureSensor3 = temperatureSensor3;
    }

    public String getTemperatureSensor4() {
        return TemperatureSensor4;
    }

    public void setTemperatureSensor4(String temperatureSensor4) {
        TemperatureSensor4 = temperatureSensor4;
    }

    public boolean isEnableDriverCalling() {
        return EnableDriverCalling;
    }

    public void setEnableDriverCalling(boolean enableDriverCalling) {
        EnableDriverCalling = enableDriverCalling;
    }

    public boolean isEnableTrafficFine() {
        return EnableTrafficFine;
    }

    public void setEnableTrafficFine(boolean enableTrafficFine) {
        EnableTrafficFine = enableTrafficFine;
    }

    public String getTrafficFileNos() {
        return TrafficFileNos;
    }

    public void setTrafficFileNos(String trafficFileNos) {
        TrafficFileNos = trafficFileNos;
    }

    public float getGeoCodeProvider() {
        return GeoCodeProvider;
    }

    public void setGeoCodeProvider(float geoCodeProvider) {
        GeoCodeProvider = geoCodeProvider;
    }

    public String getGeoCodeUrl() {
        return GeoCodeUrl;
    }

    public void setGeoCodeUrl(String geoCodeUrl) {
        GeoCodeUrl = geoCodeUrl;
    }

    public float getDriverCallingType() {
        return DriverCallingType;
    }

    public void setDriverCallingType(float driverCallingType) {
        DriverCallingType = driverCallingType;
    }

    /**
     * Returns null for both a missing list and an empty one, so callers only need a null check.
     * For example, [] gives null while [3, 5] is returned as it is. The returned list is the
     * stored one itself, so changing it changes this object.
     */
    public List<Integer> getDashboardColumns() {
        if(DashboardColumns != null && DashboardColumns.size() != 0 )
            return DashboardColumns;
        else
            return null;
    }

    public void setDashboardColumns(List<Integer> dashboardColumns) {
        DashboardColumns = dashboardColumns;
    }

    /**
     * Leaves all fields at their defaults, for Gson or for code that fills them in through
     * setters.
     */
    public ClientPortalSetting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout read by ClientPortalSetting(Parcel). A new field must be added at
     * the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(companyLogoAttachment, flags);
        dest.writeParcelable(faviconAttachment, flags);
        dest.writeString(CompanyName);
        dest.writeString(TimeZone);
        dest.writeInt(LandingPage);
        dest.writeString(DateFormat);
        dest.writeString(TimeFormat);
        dest.writeInt(OverSpeedKmHr);
        dest.writeInt(OverSpeedTimeThreshold);
        dest.writeInt(IdlingThreshold);
        dest.writeInt(StoppageThreshold);
        dest.writeInt(SeatbeltThreshold);
        dest.writeInt(OdometerUnit);
        dest.writeInt(FuelUnit);
        dest.writeInt(TripStopDurationInMin);
        dest.writeString(ClientID);
        dest.writeString(TemperatureSensor1);
        dest.writeString(TemperatureSensor2);
        dest.writeString(TemperatureSensor3);
        dest.writeString(TemperatureSensor4);
        dest.writeByte((byte) (EnableDriverCalling ? 1 : 0));
        dest.writeByte((byte) (EnableTrafficFine ? 1 : 0));
        dest.writeString(TrafficFileNos);
        dest.writeFloat(GeoCodeProvider);
        dest.writeString(GeoCodeUrl);
        dest.writeFloat(DriverCallingType);
        // writeList stores each Integer with a type tag, and readArrayList uses that tag to
        // rebuild the element.
        dest.writeList(DashboardColumns);
    }
}

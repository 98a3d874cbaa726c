/*
 * Holds one tracked vehicle's position, motion, device, fuel, driver and input readings, filled by
 * Gson from the JSON keys named in @SerializedName, and lets the object pass between Android
 * components through a Parcel. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, because a Parcel stores values by position, not by name. Extending
 * BaseObservable lets data-bound views watch the object, but only the IMEINo, subscription type
 * and rotation setters raise change events. Several getters reshape values on the way out:
 * coordinates and distances are rounded, an empty driver becomes "-" and today's kilometres are
 * truncated. Sorting puts vehicles in ascending TrackingStatus order.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.oblavia.fleetrootpartner.BR;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AssetVehicle extends BaseObservable implements Parcelable, Comparable<AssetVehicle> {

    @SerializedName("Latitude")
    public double Latitude;

    @SerializedName("Longitude")
    public double Longitude;

    @SerializedName("Angle")
    public int Angle;

    @SerializedName("Speed")
    public int Speed;

    @SerializedName("IsEngineOn")
    public boolean IsEngineOn;

    @SerializedName("TotalMileage")
    public double TotalMileage;

    @SerializedName("VirtualOdometer")
    public double VirtualOdometer;

    public double FuelLevelInLit;
    public int rotation;
    public String VehicleID;
    public String RFID;
    public String PartnerID;
    public String VehicleNo;
    public String IMEINo;
    public String MobileNo;
    /**
     * Odometer and KMToday are floats, unlike the double TotalMileage and VirtualOdometer;
     * getKMToday hands KMToday out as a truncated int.
     */
    public float Odometer;
    public float KMToday;
    public String Year = null;
    public int DeviceType;
    public String DriverID;
    public String Driver;
    public String VehicleGroupID;
    public String VehicleGroup = null;
    public String VehicleModelID;
    public String VehicleModel;
    public int VehicleType;
    public int SubscriptionType;
    public int TrackingStatus;
    public String OrderID;
    public int FuelSensorType;
    public int FuelTankCapacity;
    public String FuelFormula;
    public int FuelVariationInLit;
    public boolean RemoteImmobilization;

    public int getDriverIdentification() {
        return DriverIdentification;
    }

    public void setDriverIdentification(int driverIdentification) {
        DriverIdentification = driverIdentification;
    }

    public int DriverIdentification;

    public int getVehicleStatus() {
        return VehicleStatus;
    }

    public void setVehicleStatus(int vehicleStatus) {
        VehicleStatus = vehicleStatus;
    }

    public int VehicleStatus;
    public String TimeStamp;
    public String InStatusFrom;

    /**
     * CurrentDate is the only field that neither writeToParcel nor the Parcel constructor handles,
     * so an instance rebuilt from a Parcel has it null even when the sender had a value.
     */
    public String CurrentDate;
    public String CreatedOn;
    /**
     * Nested object under the JSON key "Client"; it travels through the Parcel with
     * writeParcelable, so it may be null on both sides.
     */
    @SerializedName("Client")
    public Client client;


    public int DigitalInput1;

    public int DigitalInput2;

    public int DigitalInput3;

    public int DigitalInput4;

    public int AnalogInput1;

    public int AnalogInput2;

    @SerializedName("Partner")
    public Partner partner;

    public String EngineNo;
    public String ChassisNo;
    public int ModuleSubscription;


    /**
     * Leaves every field at its Java default (0, false or null) for Gson or callers to fill.
     */
    public AssetVehicle() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them;
     * reading one value with the wrong type or at the wrong position shifts every later field and
     * corrupts the whole object.
     */
    public AssetVehicle(Parcel in) {
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        Angle = in.readInt();
        Speed = in.readInt();
        // writeToParcel stores booleans as a byte of 1 or 0, so any nonzero byte reads back as
        // true.
        IsEngineOn = in.readByte() != 0;
        TotalMileage = in.readDouble();
        VirtualOdometer = in.readDouble();
        FuelLevelInLit = in.readDouble();
        rotation = in.readInt();
        VehicleID = in.readString();
        RFID = in.readString();
        PartnerID = in.readString();
        VehicleNo = in.readString();
        IMEINo = in.readString();
        MobileNo = in.readString();
        Odometer = in.readFloat();
        KMToday = in.readFloat();
        Year = in.readString();
        DeviceType = in.readInt();
        DriverID = in.readString();
        Driver = in.readString();
        VehicleGroupID = in.readString();
        VehicleGroup = in.readString();
        VehicleModelID = in.readString();
        VehicleModel = in.readString();
        VehicleType = in.readInt();
        SubscriptionType = in.readInt();
        TrackingStatus = in.readInt();
        OrderID = in.readString();
        FuelSensorType = in.readInt();
        FuelTankCapacity = in.readInt();
        FuelFormula = in.readString();
        FuelVariationInLit = in.readInt();
        RemoteImmobilization = in.readByte() != 0;
        DriverIdentification = in.readInt();
        VehicleStatus = in.readInt();
        TimeStamp = in.readString();
        InStatusFrom = in.readString();
        CreatedOn = in.readString();
        // Passing Client's class loader lets the Parcel find Client's CREATOR; a null written by
        // writeParcelable reads back as null.
        client = in.readParcelable(Client.class.getClassLoader());
        DigitalInput1 = in.readInt();
        DigitalInput2 = in.readInt();
        DigitalInput3 = in.readInt();
        DigitalInput4 = in.readInt();
        AnalogInput1 = in.readInt();
        AnalogInput2 = in.readInt();
        partner = in.readParcelable(Partner.class.getClassLoader());
        EngineNo = in.readString();
        ChassisNo = in.readString();
        ModuleSubscription = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and arrays;
     * createFromParcel simply hands the Parcel to the Parcel constructor.
     */
    public static final Creator<AssetVehicle> CREATOR = new Creator<AssetVehicle>() {
        @Override
        public AssetVehicle createFromParcel(Parcel in) {
            return new AssetVehicle(in);
        }

        @Override
        public AssetVehicle[] newArray(int size) {
            return new AssetVehicle[size];
        }
    };

    /**
     * Rounds the stored latitude to six decimal places by formatting it as text and parsing it
     * back, e.g. 12.3456789 becomes "12.345679" and then 12.345679; the stored field itself is
     * never changed.
     */
    public double getLatitude() {
        String value = "0.00";
        // If building or applying the formatter throws, this preset text is parsed instead and the
        // method returns 0.0.
        try {
            // US symbols keep the formatted text parseable by Double.parseDouble
            DecimalFormat df = new DecimalFormat("##.000000", DecimalFormatSymbols.getInstance(Locale.US));
            value = df.format(Latitude);
        } catch (Exception e) {
        }
        return Double.parseDouble(value);
    }

    public void setLatitude(double latitude) {
        this.Latitude = latitude;
    }

    /**
     * Same six-place rounding as getLatitude; because the pattern requires no integer digit,
     * -0.1278 formats as "-.127800", which Double.parseDouble still reads as -0.1278.
     */
    public double getLongitude() {
        String value = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("##.000000", DecimalFormatSymbols.getInstance(Locale.US));
            value = df.format(Longitude);
        } catch (Exception e) {
        }
        return Double.parseDouble(value);
    }

    public void setLongitude(double longitude) {
        this.Longitude = longitude;
    }

    public String getVehicleGroup() {
        return VehicleGroup;
    }

    public void setVehicleGroup(String vehicleGroup) {
        VehicleGroup = vehicleGroup;
    }

    public String getVehicleModel() {
        return VehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        VehicleModel = vehicleModel;
    }


    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.CurrentDate = currentDate;
    }


    public String getVehicleGroupID() {
        return VehicleGroupID;
    }

    public void setVehicleGroupID(String vehicleGroupID) {
        VehicleGroupID = vehicleGroupID;
    }

    public String getVehicleModelID() {
        return VehicleModelID;
    }

    public void setVehicleModelID(String vehicleModelID) {
        VehicleModelID = vehicleModelID;
    }


    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }


    /**
     * Returns "-" when Driver is null or empty, so callers always get a non-null, non-empty name
     * to show.
     */
    public String getDriver() {
        return Driver != null && Driver.length() > 0 ? Driver : "-";
    }

    public int getAngle() {
        return Angle;
    }


    public int getSpeed() {
        return Speed;
    }


    public boolean isEngineOn() {
        return IsEngineOn;
    }

    /**
     * Rounds to at most two decimals and drops trailing zeros, e.g. 1234.567 gives "1234.57" and
     * 10.5 stays "10.5"; unlike getLatitude there is no try block, so a formatting failure reaches
     * the caller.
     */
    public double getTotalMileage() {
        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(TotalMileage));
    }

    /**
     * Same two-decimal rounding as getTotalMileage, applied to VirtualOdometer.
     */
    public double getVirtualOdometer() {
        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(VirtualOdometer));
    }

    public int getRotation() {
        return rotation;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public String getRFID() {
        return RFID;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public String getIMEINo() {
        return IMEINo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public float getOdometer() {
        return Odometer;
    }

    /**
     * The cast truncates toward zero, so 12.9 km becomes 12 and -3.7 becomes -3.
     */
    public int getKMToday() {
        return (int) KMToday;
    }

    public String getYear() {
        return Year;
    }

    public int getDeviceType() {
        return DeviceType;
    }


    public String getDriverID() {
        return DriverID;
    }

    public int getSubscriptionType() {
        return SubscriptionType;
    }


    public int getTrackingStatus() {
        return TrackingStatus;
    }


    public String getOrderID() {
        return OrderID;
    }


    public int getFuelSensorType() {
        return FuelSensorType;
    }

    public int getFuelTankCapacity() {
        return FuelTankCapacity;
    }

    public String getFuelFormula() {
        return FuelFormula;
    }

    public int getFuelVariationInLit() {
        return FuelVariationInLit;
    }

    public boolean isRemoteImmobilization() {
        return RemoteImmobilization;
    }

    public int getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.VehicleType = vehicleType;
    }

    public void setAngle(int angle) {
        this.Angle = angle;
    }

    public void setVehicleNo(String vehicleNo) {
        this.VehicleNo = vehicleNo;
    }

    /**
     * Besides storing the value, this tells bound views that IMEINo changed; most setters in this
     * class only assign and raise no event.
     */
    public void setIMEINo(String IMEINo) {
        this.IMEINo = IMEINo;
        notifyPropertyChanged(BR.IMEINo);
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setOdometer(float odometer) {
        Odometer = odometer;
    }

    public void setKMToday(float KMToday) {
        this.KMToday = KMToday;
    }

    public void setYear(String year) {
        Year = year;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public void setSpeed(int speed) {
        this.Speed = speed;
    }

    /**
     * Takes a float although the field is a double, so only float precision (about seven
     * significant digits) survives the widening.
     */
    public void setTotalMileage(float totalMileage) {
        TotalMileage = totalMileage;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public void setRFID(String RFID) {
        this.RFID = RFID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    /**
     * Notifies bound views under BR.subscriptionType after storing the new value.
     */
    public void setSubscriptionType(int subscriptionType) {
        SubscriptionType = subscriptionType;
        notifyPropertyChanged(BR.subscriptionType);
    }

    public void setTrackingStatus(int trackingStatus) {
        TrackingStatus = trackingStatus;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setFuelSensorType(int fuelSensorType) {
        FuelSensorType = fuelSensorType;
    }

    public void setFuelTankCapacity(int fuelTankCapacity) {
        FuelTankCapacity = fuelTankCapacity;
    }

    public void setFuelFormula(String fuelFormula) {
        FuelFormula = fuelFormula;
    }

    public void setFuelVariationInLit(int fuelVariationInLit) {
        FuelVariationInLit = fuelVariationInLit;
    }


    /**
     * Notifies bound views under BR.rotation after storing the new value.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
        notifyPropertyChanged(BR.rotation);
    }

    public void setEngineOn(boolean engineOn) {
        IsEngineOn = engineOn;
    }

    public void setRemoteImmobilization(boolean remoteImmobilization) {
        RemoteImmobilization = remoteImmobilization;
    }


    public String getInStatusFrom() {
        return InStatusFrom;
    }

    public void setInStatusFrom(String inStatusFrom) {
        InStatusFrom = inStatusFrom;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }


    /**
     * Orders vehicles by TrackingStatus from low to high, e.g. status 1 sorts before status 3;
     * Integer.compare cannot overflow the way subtraction can. Two different vehicles with equal
     * status compare as 0, so a stable sort keeps their existing order.
     */
    @Override
    public int compareTo(@NonNull AssetVehicle another) {
        return Integer.compare(this.getTrackingStatus(), another.getTrackingStatus());
    }

    public int getDigitalInput1() {
        return DigitalInput1;
    }

    public void setDigitalInput1(int digitalInput1) {
        DigitalInput1 = digitalInput1;
    }

    public int getDigitalInput2() {
        return DigitalInput2;
    }

    public void setDigitalInput2(int digitalInput2) {
        DigitalInput2 = digitalInput2;
    }

    public int getDigitalInput3() {
        return DigitalInput3;
    }

    public void setDigitalInput3(int digitalInput3) {
        DigitalInput3 = digitalInput3;
    }

    public int getDigitalInput4() {
        return DigitalInput4;
    }

    public void setDigitalInput4(int digitalInput4) {
        DigitalInput4 = digitalInput4;
    }

    public int getAnalogInput1() {
        return AnalogInput1;
    }

    public void setAnalogInput1(int analogInput1) {
        AnalogInput1 = analogInput1;
    }

    public int getAnalogInput2() {
        return AnalogInput2;
    }

    public void setAnalogInput2(int analogInput2) {
        AnalogInput2 = analogInput2;
    }

    public double getFuelLevelInLit() {
        return FuelLevelInLit;
    }

    public void setFuelLevelInLit(double fuelLevelInLit) {
        FuelLevelInLit = fuelLevelInLit;
    }

    public void setVirtualOdometer(double virtualOdometer) {
        VirtualOdometer = virtualOdometer;
    }


    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public String getEngineNo() {
        return EngineNo;
    }

    public void setEngineNo(String engineNo) {
        EngineNo = engineNo;
    }

    public String getChassisNo() {
        return ChassisNo;
    }

    public void setChassisNo(String chassisNo) {
        ChassisNo = chassisNo;
    }

    public int getModuleSubscription() {
        return ModuleSubscription;
    }

    public void setModuleSubscription(int moduleSubscription) {
        ModuleSubscription = moduleSubscription;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw field values, so the rounding done by getLatitude, getTotalMileage and
     * similar getters is not applied; the Parcel constructor must read these back in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeInt(Angle);
        dest.writeInt(Speed);
        // Parcel has no boolean write here, so true and false go out as the bytes 1 and 0.
        dest.writeByte((byte) (IsEngineOn ? 1 : 0));
        dest.writeDouble(TotalMileage);
        dest.writeDouble(VirtualOdometer);
        dest.writeDouble(FuelLevelInLit);
        dest.writeInt(rotation);
        dest.writeString(VehicleID);
        dest.writeString(RFID);
        dest.writeString(PartnerID);
        dest.writeString(VehicleNo);
        dest.writeString(IMEINo);
        dest.writeString(MobileNo);
        dest.writeFloat(Odometer);
        dest.writeFloat(KMToday);
        dest.writeString(Year);
        dest.writeInt(DeviceType);
        dest.writeString(DriverID);
        dest.writeString(Driver);
        dest.writeString(VehicleGroupID);
        dest.writeString(VehicleGroup);
        dest.writeString(VehicleModelID);
        dest.writeString(VehicleModel);
        dest.writeInt(VehicleType);
        dest.writeInt(SubscriptionType);
        dest.writeInt(TrackingStatus);
        dest.writeString(OrderID);
        dest.writeInt(FuelSensorType);
        dest.writeInt(FuelTankCapacity);
        dest.writeString(FuelFormula);
        dest.writeInt(FuelVariationInLit);
        dest.writeByte((byte) (RemoteImmobilization ? 1 : 0));
        dest.writeInt(DriverIdentification);
        dest.writeInt(VehicleStatus);
        dest.writeString(TimeStamp);
        dest.writeString(InStatusFrom);
        dest.writeString(CreatedOn);
        // The caller's flags are passed on to the nested Client and Partner objects;
        // writeParcelable also accepts null for either.
        dest.writeParcelable(client, flags);
        dest.writeInt(DigitalInput1);
        dest.writeInt(DigitalInput2);
        dest.writeInt(DigitalInput3);
        dest.writeInt(DigitalInput4);
        dest.writeInt(AnalogInput1);
        dest.writeInt(AnalogInput2);
        dest.writeParcelable(partner, flags);
        dest.writeString(EngineNo);
        dest.writeString(ChassisNo);
        dest.writeInt(ModuleSubscription);
    }
}

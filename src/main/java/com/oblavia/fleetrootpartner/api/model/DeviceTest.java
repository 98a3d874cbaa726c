/*
 * Carries one device reading (position, heading, speed, engine state and mileage) as a
 * data-binding observable that Gson fills from the JSON keys named by the annotations. Of the
 * setters, only setIMEINo raises a property-change notification; the rest just store the value.
 */
package com.oblavia.fleetrootpartner.api.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.oblavia.fleetrootpartner.BR;

public class DeviceTest extends BaseObservable {

    @SerializedName("IsEngineOn")
    public boolean IsEngineOn;
    @SerializedName("Angle")
    public int Angle;
    @SerializedName("VirtualOdometer")
    public double VirtualOdometer;
    @SerializedName("TotalMileage")
    public float TotalMileage;

    public int getAngle() {
        return Angle;
    }

    public String getIMEINo() {
        return IMEINo;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public int getSpeed() {
        return Speed;
    }

    public String getTimeStamp() {
        // A null TimeStamp is returned as the literal placeholder text instead of null.
        return TimeStamp == null ? "DD MMM YYYY" : TimeStamp;
    }

    public int getTotalMileage() {
        // The stored float is cast to int, so the fraction is dropped toward zero: 1234.9 reads
        // back as 1234.
        return (int) TotalMileage;
    }

    public double getVirtualOdometer() {
        return VirtualOdometer;
    }

    public boolean isEngineOn() {
        return IsEngineOn;
    }

    public void setAngle(int angle) {
        Angle = angle;

    }

    public void setEngineOn(boolean engineOn) {
        IsEngineOn = engineOn;

    }

    public void setIMEINo(String IMEINo) {
        this.IMEINo = IMEINo;
        notifyPropertyChanged(BR.IMEINo);
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;

    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public void setTotalMileage(int totalMileage) {
        TotalMileage = totalMileage;
    }

    public void setVirtualOdometer(double virtualOdometer) {
        VirtualOdometer = virtualOdometer;
    }

    @SerializedName("IMEINo")
    public String IMEINo;

    @SerializedName("Latitude")
    public double Latitude;

    @SerializedName("Longitude")
    public double Longitude;

    @SerializedName("Speed")
    public int Speed;

    @SerializedName("TimeStamp")
    public String TimeStamp;
}

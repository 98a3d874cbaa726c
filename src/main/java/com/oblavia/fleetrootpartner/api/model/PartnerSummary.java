/*
 * Holds a partner-level summary: vehicle and client counts, upcoming renewal and expired counts,
 * four counts named running, idling, stopped and disconnected, and three lists of CommonFields
 * entries. Gson maps each field from the capitalised JSON key named in its annotation. The class
 * is Parcelable: writeToParcel sends the eight ints and then the three lists, and the private
 * Parcel constructor, its only constructor, reads them back in that order through CREATOR.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerSummary implements Parcelable {
    @SerializedName("VehicleCount")
    public int vehicleCount;
    @SerializedName("ClientCount")
    public int clientCount;
    @SerializedName("UpcomingRenewalCount")
    public int upcomingRenewalCount;
    /**
     * Counts missing from the JSON stay 0, which cannot be told apart from a real zero.
     */
    @SerializedName("Expired")
    public int expired;
    @SerializedName("Running")
    public int running;
    @SerializedName("Idling")
    public int idling;
    @SerializedName("Stopped")
    public int stopped;
    @SerializedName("Disconnected")
    public int disconnected;
    /**
     * Lists stay null when the JSON omits the key, so callers of the getters must handle null as
     * well as an empty list.
     */
    @SerializedName("VehicleOnBoard")
    public List<CommonFields> vehicleOnBoard;
    @SerializedName("DeviceTypeWiseAssets")
    public List<CommonFields> deviceTypeWiseAssets;
    @SerializedName("SubscriptionWiseAssets")
    public List<CommonFields> subscriptionWiseAssets;


    private PartnerSummary(Parcel in) {
        vehicleCount = in.readInt();
        clientCount = in.readInt();
        upcomingRenewalCount = in.readInt();
        expired = in.readInt();
        running = in.readInt();
        idling = in.readInt();
        stopped = in.readInt();
        disconnected = in.readInt();
        // createTypedArrayList rebuilds each list with CommonFields.CREATOR; a list written as
        // null by writeTypedList comes back as null, and an empty list comes back empty.
        vehicleOnBoard = in.createTypedArrayList(CommonFields.CREATOR);
        deviceTypeWiseAssets = in.createTypedArrayList(CommonFields.CREATOR);
        subscriptionWiseAssets = in.createTypedArrayList(CommonFields.CREATOR);
    }

    public static final Creator<PartnerSummary> CREATOR = new Creator<PartnerSummary>() {
        @Override
        public PartnerSummary createFromParcel(Parcel in) {
            return new PartnerSummary(in);
        }

        @Override
        public PartnerSummary[] newArray(int size) {
            return new PartnerSummary[size];
        }
    };

    public int getClientCount() {
        return clientCount;
    }

    public List<CommonFields> getDeviceTypeWiseAssets() {
        return deviceTypeWiseAssets;
    }

    public int getDisconnected() {
        return disconnected;
    }

    public int getExpired() {
        return expired;
    }

    public int getIdling() {
        return idling;
    }

    public int getRunning() {
        return running;
    }

    public int getStopped() {
        return stopped;
    }

    public List<CommonFields> getSubscriptionWiseAssets() {
        return subscriptionWiseAssets;
    }

    public int getUpcomingRenewalCount() {
        return upcomingRenewalCount;
    }

    public int getVehicleCount() {
        return vehicleCount;
    }

    public List<CommonFields> getVehicleOnBoard() {
        // The getters return the stored list itself, not a copy, so edits by the caller change
        // this summary.
        return vehicleOnBoard;
    }

    public void setClientCount(int clientCount) {
        this.clientCount = clientCount;
    }

    public void setDeviceTypeWiseAssets(List<CommonFields> deviceTypeWiseAssets) {
        this.deviceTypeWiseAssets = deviceTypeWiseAssets;
    }

    public void setDisconnected(int disconnected) {
        this.disconnected = disconnected;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public void setIdling(int idling) {
        this.idling = idling;
    }

    public void setRunning(int running) {
        this.running = running;
    }

    public void setStopped(int stopped) {
        this.stopped = stopped;
    }

    public void setSubscriptionWiseAssets(List<CommonFields> subscriptionWiseAssets) {
        this.subscriptionWiseAssets = subscriptionWiseAssets;
    }

    public void setUpcomingRenewalCount(int upcomingRenewalCount) {
        this.upcomingRenewalCount = upcomingRenewalCount;
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public void setVehicleOnBoard(List<CommonFields> vehicleOnBoard) {
        this.vehicleOnBoard = vehicleOnBoard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight ints go first, in the same order the constructor reads them; adding a field on
        // one side but not the other corrupts every later value.
        dest.writeInt(vehicleCount);
        dest.writeInt(clientCount);
        dest.writeInt(upcomingRenewalCount);
        dest.writeInt(expired);
        dest.writeInt(running);
        dest.writeInt(idling);
        dest.writeInt(stopped);
        dest.writeInt(disconnected);
        // writeTypedList writes the size and then each element through its own writeToParcel, so
        // CommonFields must stay Parcelable with a CREATOR that matches for the reads in the
        // constructor.
        dest.writeTypedList(vehicleOnBoard);
        dest.writeTypedList(deviceTypeWiseAssets);
        dest.writeTypedList(subscriptionWiseAssets);
    }
}

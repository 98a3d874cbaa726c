/*
 * Holds one audit entry for a vehicle: its own ID, vehicle, partner and client IDs, a numeric
 * vehicle status, a description and a creation time kept as text.
 * AssetsVehicleViewModel.saveAuditTrail sends such an entry to the server through
 * createVehicleAuditTrail.
 */
package com.oblavia.fleetrootpartner.api.model;

public class VehicleAuditTrail {

    public String Id;
    public String VehicleID;
    public String PartnerID;
    /**
     * As a primitive int this defaults to 0 when never set, while the string fields default to
     * null.
     */
    public int VehicleStatus;
    public String Description;
    public String ClientID;
    public String CreateOn;

    public String getClientID() {
        return ClientID;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public String getDescription() {
        return Description;
    }

    public String getId() {
        return Id;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public int getVehicleStatus() {
        return VehicleStatus;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public void setVehicleStatus(int vehicleStatus) {
        VehicleStatus = vehicleStatus;
    }
}

/*
 * Describes a role by its owner ID, role ID, name and description, plus the feature numbers
 * granted to it, with a nested enum that gives each feature constant a fixed number. The Features
 * list holds plain integers, not enum constants.
 */
package com.oblavia.fleetrootpartner.api.model;

import java.util.ArrayList;

public class Role {

    public String AdminOrPartnerID;
    public String RoleId;
    public String Name;
    public String Description;
    public ArrayList<Integer> Features;

    public String getAdminOrPartnerID() {
        return AdminOrPartnerID;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Returns the list object held by the role, so a caller that changes it changes the role's
     * features too.
     */
    public ArrayList<Integer> getFeatures() {
        return Features;
    }

    public String getName() {
        return Name;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setAdminOrPartnerID(String adminOrPartnerID) {
        AdminOrPartnerID = adminOrPartnerID;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFeatures(ArrayList<Integer> features) {
        Features = features;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    /**
     * The numbers are set by hand and skip 39, so value and ordinal() differ after DeviceTest:
     * IMEIDelete has ordinal 38 but value 40, and BLESetting has ordinal 41 but value 43; use
     * getValue for the number.
     */
    public enum Features {
        Dashboard(1),
        Client(2),
        ClientModify(3),
        ClientDelete(4),
        ClientRemoteLogin(5),
        ClientSendLoginCredentials(6),
        ClientPlaceOrder(7),
        ClientTemperatureSensor(8),
        ClientDashbordColumns(9),
        ClientMarkInactive(10),
        Order(11),
        OrderModify(12),
        OrderDelete(13),
        OrderViewDetails(14),
        OrderVehicleDetails(15),
        Renewal(16),
        Vehicle(17),
        VehicleModify(18),
        VehicleDelete(19),
        VehicleRemoteLogin(20),
        VehicleMarkInactive(21),
        VehicleViewGPSData(22),
        VehicleIOMapping(23),
        VehicleOrderDetails(24),
        VehiclePrintCertificate(25),
        VehicleSendCommand(26),
        Reports(27),
        Users(28),
        UsersModify(29),
        UsersDelete(30),
        UsersSendLoginCredentials(31),
        UsersDeActive(32),
        UserChangePassword(33),
        PortalSetting(34),
        UserRoles(35),
        UserRolesModify(36),
        UserRolesDelete(37),
        DeviceTest(38),
        IMEIDelete(40),
        VehicleModel(41),
        MDVRSetting(42),
        BLESetting(43);

        /**
         * Each enum constant is a single shared instance, so assigning to value changes that
         * constant's number for all code that uses it.
         */
        public int value;

        Features(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}

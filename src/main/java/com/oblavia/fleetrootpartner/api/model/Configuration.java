/*
 * Holds one vehicle's device and sensor configuration as a plain record that Gson fills from and
 * writes to JSON, with four nested setting objects for BLE, analog inputs, digital inputs and
 * MDVR. Every field is public and also reachable through a getter and setter that read or write it
 * directly, with no validation, conversion or change notification, so both routes see the same
 * state. Fields without @SerializedName take their JSON key from the field name under Gson's
 * default naming, so renaming such a field changes the JSON mapping.
 */
package com.oblavia.fleetrootpartner.api.model;

import com.google.gson.annotations.SerializedName;

public class Configuration {

    public String ClientID;
    public String PartnerID;
    /**
     * The explicit null initialisers have the same effect as leaving the field uninitialised: a
     * JSON document that lacks the key leaves the field null.
     */
    public String IMEINo = null;
    public String VehicleID;
    public String VehicleName = null;
    /**
     * FuelTankCapacity and FuelFormula are kept as strings exactly as received, so a missing key
     * yields null rather than zero.
     */
    public String FuelTankCapacity = null;
    public String FuelFormula = null;
    /**
     * These int codes default to 0 when the JSON omits them, so 0 can't be told apart from an
     * absent key; the class gives them no meaning or range check.
     */
    public int AnalogInput1;
    public int AnalogInput2;
    public int DigitalInput1;
    public int DigitalInput2;
    public int DigitalInput3;
    public int DigitalInput4;
    public int DeviceType;
    public int FuelVariationInLit;
    public int MovementSource;
    public int DistanceCalculationSource;
    public int FuelSource;
    public int FuelSensorType;
    public int IgnitionSource;
    public int TemperatureSource;
    /**
     * Nested settings stay null when the JSON has no matching key; bleSetting and mdvrSetting
     * carry no annotation, so their own lower-camel names are used as keys.
     */
    public BLESetting bleSetting;
    /**
     * The annotation maps the capitalised JSON key AnalogInputSetting onto this lower-camel field;
     * the annotation on digitalInputSetting does the same for DigitalInputSetting.
     */
    @SerializedName("AnalogInputSetting")
    public AnalogInputSetting analogInputSetting;
    @SerializedName("DigitalInputSetting")
    public DigitalInputSetting digitalInputSetting;
    public MDVRSetting mdvrSetting;

    /**
     * The getters are plain pass-throughs to the public fields and return null for any String or
     * setting field that was never filled.
     */
    public int getAnalogInput1() {
        return AnalogInput1;
    }

    public int getAnalogInput2() {
        return AnalogInput2;
    }

    public AnalogInputSetting getAnalogInputSetting() {
        return analogInputSetting;
    }

    public BLESetting getBleSetting() {
        return bleSetting;
    }

    public String getClientID() {
        return ClientID;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public int getDigitalInput1() {
        return DigitalInput1;
    }

    public int getDigitalInput2() {
        return DigitalInput2;
    }

    public int getDigitalInput3() {
        return DigitalInput3;
    }

    public int getDigitalInput4() {
        return DigitalInput4;
    }

    public DigitalInputSetting getDigitalInputSetting() {
        return digitalInputSetting;
    }

    public int getDistanceCalculationSource() {
        return DistanceCalculationSource;
    }

    public String getFuelFormula() {
        return FuelFormula;
    }

    public int getFuelSensorType() {
        return FuelSensorType;
    }

    public int getFuelSource() {
        return FuelSource;
    }

    public String getFuelTankCapacity() {
        return FuelTankCapacity;
    }

    public int getFuelVariationInLit() {
        return FuelVariationInLit;
    }

    public String getIMEINo() {
        return IMEINo;
    }

    public int getIgnitionSource() {
        return IgnitionSource;
    }

    public MDVRSetting getMdvrSetting() {
        return mdvrSetting;
    }

    public int getMovementSource() {
        return MovementSource;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public int getTemperatureSource() {
        return TemperatureSource;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    /**
     * Setters store the argument as given, including null or any int code, and notify nothing
     * because the class is not observable.
     */
    public void setAnalogInput1(int analogInput1) {
        AnalogInput1 = analogInput1;
    }

    public void setAnalogInput2(int analogInput2) {
        AnalogInput2 = analogInput2;
    }

    public void setAnalogInputSetting(AnalogInputSetting analogInputSetting) {
        this.analogInputSetting = analogInputSetting;
    }

    public void setBleSetting(BLESetting bleSetting) {
        this.bleSetting = bleSetting;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public void setDigitalInput1(int digitalInput1) {
        DigitalInput1 = digitalInput1;
    }

    public void setDigitalInput2(int digitalInput2) {
        DigitalInput2 = digitalInput2;
    }

    public void setDigitalInput3(int digitalInput3) {
        DigitalInput3 = digitalInput3;
    }

    public void setDigitalInput4(int digitalInput4) {
        DigitalInput4 = digitalInput4;
    }

    public void setDigitalInputSetting(DigitalInputSetting digitalInputSetting) {
        this.digitalInputSetting = digitalInputSetting;
    }

    public void setDistanceCalculationSource(int distanceCalculationSource) {
        DistanceCalculationSource = distanceCalculationSource;
    }

    public void setFuelFormula(String fuelFormula) {
        FuelFormula = fuelFormula;
    }

    public void setFuelSensorType(int fuelSensorType) {
        FuelSensorType = fuelSensorType;
    }

    public void setFuelSource(int fuelSource) {
        FuelSource = fuelSource;
    }

    public void setFuelTankCapacity(String fuelTankCapacity) {
        FuelTankCapacity = fuelTankCapacity;
    }

    public void setFuelVariationInLit(int fuelVariationInLit) {
        FuelVariationInLit = fuelVariationInLit;
    }

    public void setIMEINo(String IMEINo) {
        this.IMEINo = IMEINo;
    }

    public void setIgnitionSource(int ignitionSource) {
        IgnitionSource = ignitionSource;
    }

    public void setMdvrSetting(MDVRSetting mdvrSetting) {
        this.mdvrSetting = mdvrSetting;
    }

    public void setMovementSource(int movementSource) {
        MovementSource = movementSource;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setTemperatureSource(int temperatureSource) {
        TemperatureSource = temperatureSource;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

}

/*
 * Holds only public static final int constants and no logic. Java copies such compile-time
 * constants into every class that reads them, so a changed value reaches a user of BR only once
 * that user is rebuilt. Checked one by one, the 49 values below are all different, so a switch
 * over them has no clashing cases.
 */
package com.oblavia.fleetrootpartner;

/**
 * Ids of the bindable properties and binding variables, with the numbers the models and the
 * bindings pass to notifyPropertyChanged. Where the code gives one number to two names, the second
 * name has a number of its own from 97 on.
 */
public class BR {
    /**
     * By the data binding convention, id 0 stands for every property at once, so notifying with
     * _all refreshes all expressions bound to a model.
     */
    public static final int _all = 0;
    public static final int IMEINo = 3;
    public static final int activity = 100;
    public static final int adapter = 16;
    public static final int alertDialogModel = 10;
    public static final int asset = 97;
    public static final int assetVehicle = 67;
    public static final int clickHandler = 87;
    public static final int client = 85;
    public static final int clientListModel = 45;
    public static final int clientViewModel = 98;
    public static final int commandOut = 75;
    public static final int commonFields = 27;
    public static final int dashboardViewModel = 38;
    public static final int details = 96;
    public static final int driverStats = 51;
    public static final int fields = 30;
    public static final int fleetStats = 13;
    public static final int fragment = 101;
    public static final int handler = 95;
    public static final int index = 99;
    public static final int label = 35;
    public static final int listener = 102;
    public static final int loading = 62;
    public static final int order = 12;
    public static final int password = 8;
    public static final int position = 17;
    public static final int progress = 103;
    public static final int rotation = 90;
    public static final int salesman = 86;
    public static final int selectedIndex = 74;
    /**
     * These seven adapter ids break the alphabetical order of the other names, so code that reads
     * the list must not assume it is sorted by name or by value.
     */
    public static final int analogInputAdapter = 69;
    public static final int digitalInputAdapter = 54;
    public static final int distanceSourceAdapter = 56;
    public static final int fuelSensorTypeAdapter = 79;
    public static final int ignitionSourceAdapter = 76;
    public static final int movementSourceAdapter = 2;
    public static final int temperatureSourceAdapter = 84;
    public static final int statusAdapter = 47;
    public static final int subscriptionType = 68;
    public static final int text = 104;
    public static final int timeZone = 18;
    public static final int title = 105;
    public static final int tripStats = 5;
    public static final int userName = 94;
    public static final int vehicle = 50;
    public static final int vehicleIndex = 106;
    public static final int vehicleStats = 82;
    public static final int viewModel = 72;
}

package com.oblavia.fleetrootpartner.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One time zone from the server (Api/ClientPortalSetting/GetTimeZones): its value and its display
 * text. Shown in a spinner through toString().
 */
public class TimeZoneFormat {
    @SerializedName("Value") public String value;
    @SerializedName("Text") public String text;

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}

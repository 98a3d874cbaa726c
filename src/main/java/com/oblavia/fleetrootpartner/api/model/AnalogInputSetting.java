/*
 * Gson maps the JSON keys "ai1" and "ai2" onto two CommonFields values, one for each analog input.
 * Either field is null when its key is absent.
 */
package com.oblavia.fleetrootpartner.api.model;

import com.google.gson.annotations.SerializedName;

public class AnalogInputSetting {

    @SerializedName("ai1")
    public CommonFields ai1;
    @SerializedName("ai2")
    public CommonFields ai2;

    public CommonFields getAi1() {
        return ai1;
    }

    public CommonFields getAi2() {
        return ai2;
    }

    public void setAi1(CommonFields ai1) {
        this.ai1 = ai1;
    }

    public void setAi2(CommonFields ai2) {
        this.ai2 = ai2;
    }
}

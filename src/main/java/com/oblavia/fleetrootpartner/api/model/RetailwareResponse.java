/*
 * Holds a server reply that Gson fills from the keys IsValid, WarningMessage and Message: a
 * validity flag, one warning text and a list of message strings.
 */
package com.oblavia.fleetrootpartner.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetailwareResponse {

    @SerializedName("IsValid")
    public boolean IsValid;

    @SerializedName("WarningMessage")
    public String warningMessage;
    /**
     * Gson leaves Message null when the key is missing from the JSON, so callers of getMessage
     * must allow for null.
     */
    @SerializedName("Message")
    public ArrayList<String> Message;

    public ArrayList<String> getMessage() {
        return Message;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public boolean isValid() {
        return IsValid;
    }

    public void setMessage(ArrayList<String> message) {
        Message = message;
    }

    public void setValid(boolean valid) {
        IsValid = valid;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }
}

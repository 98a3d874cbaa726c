/*
 * Pairs a command text with a mobile number, giving each a plain getter and setter.
 */
package com.oblavia.fleetrootpartner.api.model;

public class CommandOut {
    public String CommandText;
    public String MobileNo;

    public String getCommandText() {
        return CommandText;
    }

    public void setCommandText(String commandText) {
        CommandText = commandText;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }
}

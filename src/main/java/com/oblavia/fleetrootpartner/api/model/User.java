/*
 * Holds the signed-in user as exchanged with the server. The two-argument constructor sets only
 * the user name and password, and Gson fills the other fields from a reply, including the access
 * token and its issue and expiry fields. All values, the timing ones included, stay strings;
 * nothing here parses or checks them.
 */
package com.oblavia.fleetrootpartner.api.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

public class User extends BaseObservable {

    @SerializedName("userName")
    public String userName;

    @SerializedName("PartnerID")
    public String partnerID;
    @SerializedName("password")
    public String password;
    @SerializedName("access_token")
    public String access_token;
    @SerializedName("ClientID")
    public String clientID;
    @SerializedName("Email")
    public String email;
    /**
     * The field is named Timezone but is read from the key TimeZoneUtcOffset.
     */
    @SerializedName("TimeZoneUtcOffset")
    public String Timezone;
    /**
     * Without SerializedName, Gson matches this field to the JSON key RoleId exactly, case
     * included.
     */
    public String RoleId;
    @SerializedName("UserID")
    public String UserId;
    @SerializedName("DisplayName")
    public String DisplayName;
    @SerializedName("ClientName")
    public String clientName;
    /**
     * These keys begin with a dot and so cannot match any Java field name; the annotation is what
     * lets Gson read them.
     */
    @SerializedName(".issued")
    public String issuedDate;
    @SerializedName(".expires")
    public String expiresDate;
    /**
     * Kept as a string; a caller that needs a number must parse it.
     */
    @SerializedName("expires_in")
    public String expiresIn;
    @SerializedName("PhoneNumber")
    public String phoneNumber;

    public User() {
        super();
    }

    /**
     * Every other field stays null; the BaseObservable constructor still runs implicitly.
     */
    public User(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getClientID() {
        return clientID;
    }

    public String getClientName() {
        return clientName;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getEmail() {
        return email;
    }

    public String getExpiresDate() {
        return expiresDate;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRoleId() {
        return RoleId;
    }

    public String getTimezone() {
        return Timezone;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * None of these setters raise data-binding change notifications, so views bound to a User are
     * not refreshed by them.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiresDate(String expiresDate) {
        this.expiresDate = expiresDate;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public void setTimezone(String timezone) {
        Timezone = timezone;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

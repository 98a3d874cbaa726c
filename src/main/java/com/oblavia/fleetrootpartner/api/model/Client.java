/*
 * Holds one client account, read from JSON by Gson and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same fields in the same order,
 * with OrderUnit last in both. The CREATOR rebuilds instances through that constructor. Nested
 * Partner, Attachment, Salesman and ClientPortalSetting objects travel inside the same parcel. As
 * a BaseObservable it can notify data-binding views, and compareTo orders clients by their
 * CreatedOn text.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import com.google.gson.annotations.SerializedName;
import com.oblavia.fleetrootpartner.BR;
import fleet.util.FleetHelper;

public class Client extends BaseObservable implements Parcelable, Comparable<Client> {

    @SerializedName("ClientID") public String clientID;
    public String PartnerID;
    @SerializedName("FirstName") public String FirstName;
    @SerializedName("LastName") public String LastName;
    @SerializedName("EmailID") public String EmailID;
    @SerializedName("Partner") public Partner Partner;
    public String PreviousEmail = null;
    public String MobileNo;
    public String CompanyName;
    public String TimeZone = null;
    public int PaymentPlan;
    public int Subscription;
    public int ModuleSubscription;
    public int OrderUnit;
    public int NoOfVehicles;
    public int NoOfAppUsers;
    public int VehicleBalanceCount;
    public String CreatedOn,ModifiedOn;
    public int UserStatus;
    /**
     * SubscriptionCount is held as text, unlike the int counts around it, so it is parceled with
     * writeString rather than writeInt.
     */
    public String SubscriptionCount = null;
    public String FromDate,ToDate;
    /**
     * May stay null. writeParcelable stores a null marker for it, and readParcelable turns that
     * marker back into null.
     */
    public Attachment LogoAttachment = null;
    @SerializedName("Salesman") public Salesman salesman;

    @SerializedName("ClientPortalSetting") public ClientPortalSetting clientPortalSetting;

    public ClientPortalSetting getClientPortalSetting() {
        return clientPortalSetting;
    }

    public void setClientPortalSetting(ClientPortalSetting clientPortalSetting) {
        this.clientPortalSetting = clientPortalSetting;
    }

    /**
     * Leaves every field at its default, so the client is filled afterwards through setters,
     * direct field writes or Gson.
     */
    public Client() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A parcel carries no field names,
     * so one read out of step shifts every later value into the wrong field. OrderUnit is read
     * last here, although it is declared after ModuleSubscription.
     */
    public Client(Parcel in) {
        clientID = in.readString();
        PartnerID = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        EmailID = in.readString();
        // Each nested Parcelable is read with its own class's loader so that Android can locate
        // its CREATOR.
        Partner = in.readParcelable(Partner.class.getClassLoader());
        PreviousEmail = in.readString();
        MobileNo = in.readString();
        CompanyName = in.readString();
        TimeZone = in.readString();
        PaymentPlan = in.readInt();
        Subscription = in.readInt();
        ModuleSubscription = in.readInt();
        NoOfVehicles = in.readInt();
        NoOfAppUsers = in.readInt();
        VehicleBalanceCount = in.readInt();
        CreatedOn = in.readString();
        ModifiedOn = in.readString();
        UserStatus = in.readInt();
        SubscriptionCount = in.readString();
        FromDate = in.readString();
        ToDate = in.readString();
        LogoAttachment = in.readParcelable(Attachment.class.getClassLoader());
        salesman = in.readParcelable(Salesman.class.getClassLoader());
        clientPortalSetting = in.readParcelable(ClientPortalSetting.class.getClassLoader());
        OrderUnit = in.readInt();
    }

    /**
     * Android finds this static CREATOR by name to rebuild a Client from a parcel. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<Client> CREATOR = new Creator<Client>() {
        @Override
        public Client createFromParcel(Parcel in) {
            return new Client(in);
        }

        @Override
        public Client[] newArray(int size) {
            return new Client[size];
        }
    };

    public String getClientID() {
        return clientID;
    }

    public Salesman getSalesman() {
        return salesman;
    }

    public void setSalesman(Salesman salesman) {
        this.salesman = salesman;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public com.oblavia.fleetrootpartner.api.model.Partner getPartner() {
        return Partner;
    }

    public void setPartner(com.oblavia.fleetrootpartner.api.model.Partner partner) {
        Partner = partner;
    }

    public String getPreviousEmail() {
        return PreviousEmail;
    }

    public void setPreviousEmail(String previousEmail) {
        PreviousEmail = previousEmail;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
        // This is the only setter that notifies observers. Bound views refresh when the time zone
        // changes here, but changes through the other setters or direct field writes are not
        // announced.
        notifyPropertyChanged(BR.timeZone);
    }

    public int getPaymentPlan() {
        return PaymentPlan;
    }

    public void setPaymentPlan(int paymentPlan) {
        PaymentPlan = paymentPlan;
    }

    public int getSubscription() {
        return Subscription;
    }

    public void setSubscription(int subscription) {
        Subscription = subscription;
    }

    public int getModuleSubscription() {
        return ModuleSubscription;
    }

    public void setModuleSubscription(int moduleSubscription) {
        ModuleSubscription = moduleSubscription;
    }

    public int getOrderUnit() {
        return OrderUnit;
    }

    public void setOrderUnit(int orderUnit) {
        OrderUnit = orderUnit;
    }

    public int getNoOfVehicles() {
        return NoOfVehicles;
    }

    public void setNoOfVehicles(int noOfVehicles) {
        NoOfVehicles = noOfVehicles;
    }

    public int getNoOfAppUsers() {
        return NoOfAppUsers;
    }

    public void setNoOfAppUsers(int noOfAppUsers) {
        NoOfAppUsers = noOfAppUsers;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public int getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(int userStatus) {
        UserStatus = userStatus;
    }

    public String getSubscriptionCount() {
        return SubscriptionCount;
    }

    public void setSubscriptionCount(String subscriptionCount) {
        SubscriptionCount = subscriptionCount;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public Attachment getLogoAttachment() {
        return LogoAttachment;
    }

    public void setLogoAttachment(Attachment logoAttachment) {
        LogoAttachment = logoAttachment;
    }

    /**
     * Compares the CreatedOn text of this client and the other as date-times in the pattern shown,
     * through FleetHelper.compareDates. The other client must not be null, because its getter is
     * called directly. How null or unparsable dates rank is decided by compareDates.
     */
    @Override
    public int compareTo(Client other) {
        return FleetHelper.compareDates(CreatedOn, other.getCreatedOn(), "yyyy-MM-dd'T'HH:mm:ss", false);
    }

    /**
     * Yields "CompanyName - FirstName". A null name appears as the literal text "null", because
     * string concatenation writes null that way.
     */
    @Override
    public String toString(){
        return CompanyName + " - " + FirstName;

    }

    public int getVehicleBalanceCount() {
        return VehicleBalanceCount;
    }

    public void setVehicleBalanceCount(int vehicleBalanceCount) {
        VehicleBalanceCount = vehicleBalanceCount;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the wire format that Client(Parcel) reads back. A new field must go at
     * the same position in both methods, for example appended after OrderUnit.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientID);
        dest.writeString(PartnerID);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(EmailID);
        // writeParcelable stores the nested object's class name with its data, so the reader can
        // pick the matching CREATOR.
        dest.writeParcelable(Partner, flags);
        dest.writeString(PreviousEmail);
        dest.writeString(MobileNo);
        dest.writeString(CompanyName);
        dest.writeString(TimeZone);
        dest.writeInt(PaymentPlan);
        dest.writeInt(Subscription);
        dest.writeInt(ModuleSubscription);
        dest.writeInt(NoOfVehicles);
        dest.writeInt(NoOfAppUsers);
        dest.writeInt(VehicleBalanceCount);
        dest.writeString(CreatedOn);
        dest.writeString(ModifiedOn);
        dest.writeInt(UserStatus);
        dest.writeString(SubscriptionCount);
        dest.writeString(FromDate);
        dest.writeString(ToDate);
        dest.writeParcelable(LogoAttachment, flags);
        dest.writeParcelable(salesman, flags);
        dest.writeParcelable(clientPortalSetting, flags);
        dest.writeInt(OrderUnit);
    }
}

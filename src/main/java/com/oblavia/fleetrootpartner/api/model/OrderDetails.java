/*
 * Holds one order line (quantity, total amount, module subscription and subscription type codes)
 * as a data-binding observable mapped from JSON. Only setSubscriptionType raises a change
 * notification, using BR.subscriptionType; the other setters just store the value.
 */
package com.oblavia.fleetrootpartner.api.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.oblavia.fleetrootpartner.BR;

public class OrderDetails extends BaseObservable {
    public int Quantity;
    /**
     * TotalAmount is a float, so amounts carry float rounding; 0.1, for example, is stored as the
     * nearest float, not exactly.
     */
    public float TotalAmount;
    public int ModuleSubscription;
    @SerializedName("SubscriptionType")
    public int SubscriptionType;
    @SerializedName("SubscriptionTypePropertyMapForCassandra")
    public int SubscriptionTypePropertyMapForCassandra;

    public int getModuleSubscription() {
        return ModuleSubscription;
    }

    public int getQuantity() {
        return Quantity;
    }

    public int getSubscriptionType() {
        return SubscriptionType;
    }

    public int getSubscriptionTypePropertyMapForCassandra() {
        return SubscriptionTypePropertyMapForCassandra;
    }

    public float getTotalAmount() {
        return TotalAmount;
    }

    public void setModuleSubscription(int moduleSubscription) {
        ModuleSubscription = moduleSubscription;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setSubscriptionType(int subscriptionType) {
        SubscriptionType = subscriptionType;
        // The notification follows the assignment, so a bound view that refreshes on it reads the
        // new value.
        notifyPropertyChanged(BR.subscriptionType);
    }

    public void setSubscriptionTypePropertyMapForCassandra(int subscriptionTypePropertyMapForCassandra) {
        SubscriptionTypePropertyMapForCassandra = subscriptionTypePropertyMapForCassandra;
    }

    public void setTotalAmount(float totalAmount) {
        TotalAmount = totalAmount;
    }
}

/*
 * Describes one order as a Gson-mapped record: party IDs and names, date, quantity, balance,
 * status, a nested salesman and subscription count, and a map of detail entries. Accessors read
 * and write the public fields directly. Ordering comes from compareTo, which ranks orders by their
 * OrderDate string, so sorting orders or keeping them in a sorted collection depends on every
 * OrderDate fitting the pattern passed there.
 */
package com.oblavia.fleetrootpartner.api.model;

import com.google.gson.annotations.SerializedName;

import fleet.util.FleetHelper;

import java.util.HashMap;

public class Order implements Comparable<Order> {
    public int ClientVehicleBalanceCount;
    public String PartnerID;
    public String PartnerName;
    public String ClientID;
    public String ClientName;
    public String OrderID;
    /**
     * Kept as the raw string from JSON; within this class only compareTo reads it as a date.
     */
    public String OrderDate;
    public int Quantity;
    public int Balance;
    public int Status;

    @SerializedName("Salesman")
    public Salesman salesman;
    @SerializedName("ClientSubscriptionCount")
    public ClientSubscriptionCount subscriptionCount;
    /**
     * The JSON object OrderDetails becomes a HashMap with one OrderDetails per property name;
     * HashMap has no defined iteration order, so any display order has to be imposed by the
     * caller.
     */
    @SerializedName("OrderDetails")
    public HashMap<String, OrderDetails> orderDetailsHashMap;

    public int getBalance() {
        return Balance;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getClientName() {
        return ClientName;
    }

    public int getClientVehicleBalanceCount() {
        return ClientVehicleBalanceCount;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made by the caller show up in this
     * order.
     */
    public HashMap<String, OrderDetails> getOrderDetailsHashMap() {
        return orderDetailsHashMap;
    }

    public String getOrderID() {
        return OrderID;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public int getQuantity() {
        return Quantity;
    }

    public Salesman getSalesman() {
        return salesman;
    }

    public int getStatus() {
        return Status;
    }

    public ClientSubscriptionCount getSubscriptionCount() {
        return subscriptionCount;
    }

    public void setBalance(int balance) {
        Balance = balance;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public void setClientVehicleBalanceCount(int clientVehicleBalanceCount) {
        ClientVehicleBalanceCount = clientVehicleBalanceCount;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public void setOrderDetailsHashMap(HashMap<String, OrderDetails> orderDetailsHashMap) {
        this.orderDetailsHashMap = orderDetailsHashMap;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setSalesman(Salesman salesman) {
        this.salesman = salesman;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setSubscriptionCount(ClientSubscriptionCount subscriptionCount) {
        this.subscriptionCount = subscriptionCount;
    }

    /**
     * Passes both raw OrderDate strings to FleetHelper.compareDates with a false flag, so newer
     * orders sort first. If that is 0 for two different orders (or a date fails to parse), a
     * TreeSet or TreeMap keeps only one of them.
     */
    @Override
    public int compareTo(Order o) {
        return FleetHelper.compareDates(OrderDate,o.getOrderDate(),"yyyy-MM-dd'T'HH:mm:ss",false);
    }
}

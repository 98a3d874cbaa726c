/*
 * Represents one option or metric. It pairs an integer value with its text and display name, holds
 * numeric calcValue and rawValue results with a formula, and keeps a color and drawable for
 * display. Gson fills the annotated fields from JSON. Only value, text, displayName, color and
 * drawable cross a parcel, so calcValue, formula and rawValue come back as 0, null and 0 after
 * unparceling. compareTo sorts numeric texts in descending order.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommonFields implements Parcelable, Comparable<CommonFields> {

    @SerializedName("Value") public int value;
    @SerializedName("Text") public String text;
    @SerializedName("DisplayName") public String displayName;
    @SerializedName("CalcValue") public double calcValue;
    @SerializedName("Formula") public String formula;
    @SerializedName("RawValue") public double rawValue;

    public int color;
    public int drawable;

    public CommonFields() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public double getCalcValue() {
        return calcValue;
    }

    public void setCalcValue(double calcValue) {
        this.calcValue = calcValue;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public double getRawValue() {
        return rawValue;
    }

    public void setRawValue(double rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Reads the five parceled fields in writeToParcel's order. calcValue, formula and rawValue
     * keep their defaults.
     */
    public CommonFields(Parcel in) {
        value = in.readInt();
        text = in.readString();
        displayName = in.readString();
        color = in.readInt();
        drawable = in.readInt();
    }

    /**
     * Leaves displayName, color, drawable and the numeric results at their defaults.
     */
    public CommonFields(String text, int value) {
        this.text = text;
        this.value = value;
    }

    public CommonFields(String text, int value, int color, int drawable) {
        this.text = text;
        this.value = value;
        this.color = color;
        this.drawable = drawable;
    }

    /**
     * Parses both texts as ints and compares the other's number first, which gives descending
     * order. For example, with this text "5" and the other "9", Integer.compare(9, 5) returns 1,
     * so "9" sorts ahead. A null text or a null argument throws inside the try, and the result
     * stays 0.
     */
    @Override
    public int compareTo(CommonFields commonFields) {
        int t=0;
        try {
            int val = Integer.parseInt(text);
            int another = Integer.parseInt(commonFields.getText());
           t = Integer.compare(another, val);
        } catch (Exception e){
            // non-numeric text is treated as equal
        }
        return t;
    }

    @Override
    public String toString() {
        // Returns text unchanged, which is null when no text was set.
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
        dest.writeString(text);
        dest.writeString(displayName);
        dest.writeInt(color);
        dest.writeInt(drawable);
    }

    public static final Creator<CommonFields> CREATOR = new Creator<CommonFields>() {
        @Override
        public CommonFields createFromParcel(Parcel in) {
            return new CommonFields(in);
        }

        @Override
        public CommonFields[] newArray(int size) {
            return new CommonFields[size];
        }
    };
}

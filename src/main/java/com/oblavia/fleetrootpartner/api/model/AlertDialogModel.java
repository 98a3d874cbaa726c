/*
 * Holds the title, message and two button labels for a dialog, plus flags that say which buttons
 * to show. Parcelable lets an instance travel inside a Bundle or Intent and be rebuilt through
 * CREATOR.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AlertDialogModel implements Parcelable {

    public String title;
    public String message;
    public String positiveButton;
    public String negativeButton;
    /**
     * Both buttons are shown by default. setButtonVisibility changes both flags in one call.
     */
    public boolean isPositive=true;
    public boolean isNegative=true;

    public AlertDialogModel() {
    }

    public AlertDialogModel(String title, String message, String positiveButton, String negativeButton) {
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them. The two flags are not
     * in the parcel, so a rebuilt copy keeps both at their field default of true.
     */
    private AlertDialogModel(Parcel in) {
        title = in.readString();
        message = in.readString();
        positiveButton = in.readString();
        negativeButton = in.readString();
    }


    public boolean isPositive() {
        return isPositive;
    }

    public boolean isNegative() {
        return isNegative;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveButton() {
        return positiveButton;
    }

    public String getNegativeButton() {
        return negativeButton;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
    }

    public void setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
    }

    public void setPositive(boolean positive) {
        isPositive = positive;
    }

    public void setNegative(boolean negative) {
        isNegative = negative;
    }

    public void setButtonVisibility(boolean positive,boolean negative){
        this.isPositive = positive;
        this.isNegative = negative;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing the order or count of these writes requires the same change in the Parcel
     * constructor, or the fields are read back shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(positiveButton);
        dest.writeString(negativeButton);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AlertDialogModel> CREATOR = new Parcelable.Creator<AlertDialogModel>() {
        @Override
        public AlertDialogModel createFromParcel(Parcel in) {
            return new AlertDialogModel(in);
        }

        @Override
        public AlertDialogModel[] newArray(int size) {
            return new AlertDialogModel[size];
        }
    };
}

/*
 * Holds an attachment as three strings (its data, content type and file name) and makes it
 * Parcelable. Its only constructor takes a Parcel.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FaviconAttachment implements Parcelable {
    /**
     * The null initialisers run before the Parcel constructor's body, which then overwrites all
     * three fields.
     */
    public String AttachmentData = null;
    public String ContentType = null;
    public String FileName = null;

    public FaviconAttachment(Parcel in) {
        // The three strings are read in the same order writeToParcel writes them; changing either
        // side alone swaps values between fields. A null string round-trips as null.
        AttachmentData = in.readString();
        ContentType = in.readString();
        FileName = in.readString();
    }

    public static final Creator<FaviconAttachment> CREATOR = new Creator<FaviconAttachment>() {
        @Override
        public FaviconAttachment createFromParcel(Parcel in) {
            return new FaviconAttachment(in);
        }

        @Override
        public FaviconAttachment[] newArray(int size) {
            return new FaviconAttachment[size];
        }
    };

    public String getAttachmentData() {
        return AttachmentData;
    }

    public String getContentType() {
        return ContentType;
    }

    public String getFileName() {
        return FileName;
    }

    public void setAttachmentData(String attachmentData) {
        AttachmentData = attachmentData;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AttachmentData);
        dest.writeString(ContentType);
        dest.writeString(FileName);
    }
}

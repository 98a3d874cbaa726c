/*
 * Carries a company logo as attachment data text together with its content type and file name, and
 * parcels these three strings in that order.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyLogoAttachment implements Parcelable {

    public String AttachmentData = null;
    public String ContentType = null;
    public String FileName = null;

    /**
     * This is the only constructor, and it reads the strings in the same order that writeToParcel
     * writes them.
     */
    public CompanyLogoAttachment(Parcel in) {
        AttachmentData = in.readString();
        ContentType = in.readString();
        FileName = in.readString();
    }

    public static final Creator<CompanyLogoAttachment> CREATOR = new Creator<CompanyLogoAttachment>() {
        @Override
        public CompanyLogoAttachment createFromParcel(Parcel in) {
            return new CompanyLogoAttachment(in);
        }

        @Override
        public CompanyLogoAttachment[] newArray(int size) {
            return new CompanyLogoAttachment[size];
        }
    };

    public String getAttachmentData() {
        return AttachmentData;
    }

    public void setAttachmentData(String attachmentData) {
        AttachmentData = attachmentData;
    }

    public String getContentType() {
        return ContentType;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any of the three strings may be null, and writeString and readString carry a null through
     * unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AttachmentData);
        dest.writeString(ContentType);
        dest.writeString(FileName);
    }
}

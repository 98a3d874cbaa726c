/*
 * Carries one file as three strings (its data, its content type and its file name) and moves them
 * through a Parcel. The Parcel constructor reads the strings in the order writeToParcel writes
 * them, so both must change together.
 */
package com.oblavia.fleetrootpartner.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Attachment implements Parcelable {

    public String AttachmentData;
    public String ContentType;
    public String FileName;

    public Attachment() {
    }


    /**
     * Reads AttachmentData, ContentType and FileName in that order; a null written on the sending
     * side comes back as null.
     */
    public Attachment(Parcel in) {
        AttachmentData = in.readString();
        ContentType = in.readString();
        FileName = in.readString();
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor.
        dest.writeString(AttachmentData);
        dest.writeString(ContentType);
        dest.writeString(FileName);
    }
}

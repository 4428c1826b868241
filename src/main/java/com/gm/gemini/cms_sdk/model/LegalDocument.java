package com.gm.gemini.cms_sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One legal document of the CMS legal metadata. countryCode and language are not part of a
 * document's JSON; they are set from the country and language it is listed under.
 */
public class LegalDocument implements Parcelable {

    public static final Parcelable.Creator<LegalDocument> CREATOR = new Parcelable.Creator<LegalDocument>() {
        @Override
        public LegalDocument createFromParcel(Parcel in) {
            return new LegalDocument(in);
        }

        @Override
        public LegalDocument[] newArray(int size) {
            return new LegalDocument[size];
        }
    };

    public String countryCode;
    public String language;
    public String type;
    public String version;
    public int display_order;
    private String path;

    public LegalDocument() {
    }

    private LegalDocument(Parcel in) {
        this.countryCode = in.readString();
        this.language = in.readString();
        this.type = in.readString();
        this.version = in.readString();
        this.display_order = in.readInt();
        this.path = in.readString();
    }

    /**
     * The document's path relative to the legal base URL, which callers prepend as is.
     */
    public String getUrlPath() {
        return this.path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryCode);
        dest.writeString(this.language);
        dest.writeString(this.type);
        dest.writeString(this.version);
        dest.writeInt(this.display_order);
        dest.writeString(this.path);
    }
}

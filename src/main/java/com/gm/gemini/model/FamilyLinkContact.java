/*
 * A Family Link contact that can be passed in a Parcel.
 */
package com.gm.gemini.model;

import android.os.Parcelable;

public interface FamilyLinkContact extends Parcelable {

    String getUid();

    String getFullName();

    String getPhoneNumber();

    String getStatus();
}

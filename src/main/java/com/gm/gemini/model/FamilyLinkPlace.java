/*
 * A parcelable Family Link place: nickname, address, center coordinates and a radius with its
 * unit.
 */
package com.gm.gemini.model;

import android.os.Parcelable;

public interface FamilyLinkPlace extends Parcelable {

    String getUid();

    String getNickname();

    String getAddress();

    double getLatitude();

    double getLongitude();

    double getRadius();

    String getUnitOfMeasure();
}

package com.gm.gemini.model;

import unnamed.R;

/**
 * The kinds of phone number an account holds. Each carries the string resource used as the format
 * of a number of that kind in a phone list.
 */
public enum PhoneType {
    HOME(R.string.account_info_label_phone_home),
    MOBILE(R.string.account_info_label_phone_mobile),
    BUSINESS(R.string.account_info_label_phone_business),
    ALTERNATE1(R.string.account_info_label_phone_alternate);

    public final int formattingStringResId;

    PhoneType(int formattingStringResId) {
        this.formattingStringResId = formattingStringResId;
    }
}

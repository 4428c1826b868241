/*
 * A support contact, named by an SDK type, with its creation time.
 */
package com.gm.gemini.model;

import com.gm.onstar.sdk.enums.SupportContactType;

public interface SupportContact {

    SupportContactType getName();

    Long getCreated();
}

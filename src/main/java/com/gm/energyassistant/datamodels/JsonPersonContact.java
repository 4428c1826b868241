package com.gm.energyassistant.datamodels;

import java.util.List;

/**
 * A phone book contact as handed to the JS: the display name, an optional photo URI, and the
 * contact's ways of reaching them and addresses.
 */
public class JsonPersonContact {
    private final String name;
    private final String photoUri;
    private List<?> contacts;
    private List<?> addresses;

    public JsonPersonContact(String name, String photoUri) {
        this.name = name;
        this.photoUri = photoUri;
    }

    public void setContacts(List<?> contacts) {
        this.contacts = contacts;
    }

    public void setAddresses(List<?> addresses) {
        this.addresses = addresses;
    }
}

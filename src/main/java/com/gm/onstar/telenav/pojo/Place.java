package com.gm.onstar.telenav.pojo;

import java.util.List;

/**
 * A place of a Telenav search result: its name, addresses, phone numbers and categories.
 */
public class Place {

    public String name;
    public List<Address> address;
    public List<NameValue> phone;
    public List<Category> category;

    public class NameValue {
        public String value;
    }

    public class Category {
        public String id;
    }
}

/*
 * Keeps one account subscriber's id, type, contact details and names, copied once in the
 * constructor from a Subscriber. The class has no setters, so its values change only by loading a
 * row or building a new one.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.Subscriber;

/**
 * A stored subscriber of an account.
 */
@Table(name = "subscriber")
public class PersistedSubscriber extends ModelBase implements Subscriber {
    /**
     * Stored as the id of the account row the subscriber belongs to.
     */
    @Column(name = "account")
    public PersistedAccount account;
    @Column(name = "subscriber_id")
    private String subscriberId;
    @Column(name = "type")
    private String type;
    @Column(name = "email")
    private String email;
    @Column(name = "phone")
    private String phone;
    @Column(name = "fname")
    private String fName;
    @Column(name = "lname")
    private String lName;

    public PersistedSubscriber() {
    }

    /**
     * Copies each value as the source returns it, nulls included. Nothing is validated or trimmed.
     */
    public PersistedSubscriber(Subscriber subscriber, PersistedAccount account) {
        this.account = account;
        this.subscriberId = subscriber.getSubscriberId();
        this.type = subscriber.getType();
        this.email = subscriber.getEmail();
        this.phone = subscriber.getPhone();
        this.fName = subscriber.getfName();
        this.lName = subscriber.getlName();
    }

    @Override
    public String getSubscriberId() {
        return this.subscriberId;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public String getEmail() {
        return this.email;
    }

    @Override
    public String getPhone() {
        return this.phone;
    }

    @Override
    public String getfName() {
        return this.fName;
    }

    @Override
    public String getlName() {
        return this.lName;
    }
}

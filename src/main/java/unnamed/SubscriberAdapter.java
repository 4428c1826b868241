/*
 * Presents subscriber response data as a Subscriber, reading its id, type, email, phone and names
 * on each call. Creation and update times are always null.
 */
package unnamed;

import com.gm.gemini.model.Subscriber;

public final class SubscriberAdapter implements Subscriber {

    /**
     * Only a reference is kept, so the getters reflect the subscriber object's current fields. A
     * null subscriber is accepted here, but each data getter then throws NullPointerException.
     */
    private final SubscriberResponse2.Subscriber2 subscriberData;

    public SubscriberAdapter(SubscriberResponse2.Subscriber2 subscriber) {
        this.subscriberData = subscriber;
    }

    @Override
    public Long getCreated() {
        return null;
    }

    @Override
    public String getSubscriberId() {
        return this.subscriberData.id;
    }

    @Override
    public String getType() {
        return this.subscriberData.type;
    }

    @Override
    public String getEmail() {
        return this.subscriberData.email;
    }

    @Override
    public String getPhone() {
        return this.subscriberData.phone;
    }

    @Override
    public String getlName() {
        return this.subscriberData.lname;
    }

    @Override
    public String getfName() {
        return this.subscriberData.fname;
    }

    @Override
    public Long getUpdated() {
        return null;
    }
}

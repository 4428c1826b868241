/*
 * Receives each contact, vehicle and service field of a service form as a string; an
 * implementation maps every field to its own parameter name or ignores it.
 */
package unnamed;

public interface FormFieldSink {
    void setFirstName(String str);

    void setLastName(String str);

    void setPhone(String str);

    void setEmail(String str);

    void setStreet(String str);

    void setCity(String str);

    void setRegion(String str);

    void setVin(String str);

    void setMake(String str);

    void setModel(String str);

    void setYear(String str);

    void setOdometer(String str);

    void setDescription(String str);

    void setPostalCode(String str);
}

/*
 * Plain holder of one alert type's email, SMS switch and phone choice, as shown in the view.
 */
package unnamed;

import java.util.List;

public class ProactiveAlertData {
   boolean enabled;
   String email;
   boolean smsEnabled;
   List<AccountPhoneBuilder.PhoneEntry> phoneNumbers;
   /**
    * Index into phoneNumbers, computed by AccountPhoneBuilder.indexOfPhoneType.
    */
   int phoneType;
}

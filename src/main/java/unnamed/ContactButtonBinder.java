/*
 * Fills one contact button in the manage-contacts list. The first line shows the contact's full
 * name and the second the phone number, and a tap is handled by a ContactClickListener for the
 * same contact and fragment.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.gm.gemini.model.FamilyLinkContact;

final class ContactButtonBinder implements ViewConfigurer {
    final FamilyLinkContact contact;
    final ManageContactsFragment fragment;

    ContactButtonBinder(ManageContactsFragment manageContactsFragment, FamilyLinkContact familyLinkContact) {
        this.fragment = manageContactsFragment;
        this.contact = familyLinkContact;
    }

    @Override
    public final void configure(View view) {
        FamilyLinkContact familyLinkContact = this.contact;
        TextView textView = (TextView) view.findViewById(R.id.button_text_line_one);
        TextView textView2 = (TextView) view.findViewById(R.id.button_text_line_two);
        textView.setText(familyLinkContact.getFullName());
        textView2.setText(familyLinkContact.getPhoneNumber());
        // A new listener is set each time configure runs.
        view.setOnClickListener(new ContactClickListener(this.fragment, familyLinkContact));
    }
}

/*
 * Drives the parking screen for a car that takes the phone's fix, then runs the reverse-geocoding
 * intent service by hand so a canned address reaches the screen. The test sets the spot with
 * ParkingTest's helpers and pulls the started service intent off the application's queue. It then
 * builds the service and swaps its address resolver for one backed by a shadow Geocoder before
 * handling the intent. Finally it calls the street text view's selection callback and reads the
 * clipboard, with NoActionMode as the ActionMode argument that callback needs.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.find;
import static com.gm.gemini.AppDriver.idle;
import static com.gm.gemini.AppDriver.tap;
import static com.gm.gemini.AppDriver.texts;
import static com.gm.gemini.ParkingTest.fix;
import static com.gm.gemini.ParkingTest.locationManager;
import static com.gm.gemini.ParkingTest.parking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import com.gm.gemini.plugin_common_resources.location.ReverseGeoCodeService;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.AddressResolver;
import unnamed.RxUtils;

/** Parking beyond setting the spot: its address on the map screen, the photo and the meter timer. */
@RunWith(RobolectricTestRunner.class)
public class ParkingMoreTest extends ServerTestBase {

    @Test
    public void theSpotShowsItsAddressWhichCopiesToTheClipboard() {
        MainActivity main = parking();
        tap(main, "Set location");
        // The simulated fix is what starts the address lookup; idle() lets the main looper deliver
        // it and queue the geocoding service.
        shadowOf(locationManager()).simulateLocation(fix(42.33, -83.04));
        idle();
        Intent lookup;
        // Each pass takes the next started service from the application shadow's queue, in start
        // order, and keeps it in lookup; the loop stops at the first one aimed at
        // ReverseGeoCodeService.
        while (!ReverseGeoCodeService.class.getName().equals(
                (lookup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).getComponent().getClassName())) {
            assertNotNull(lookup);
        }
        // One street line plus locality, admin area and postal code; the copied text below shows
        // how these parts are joined.
        Address found = new Address(Locale.US);
        found.setAddressLine(0, "1 Woodward Ave");
        found.setLocality("Detroit");
        found.setAdminArea("MI");
        found.setPostalCode("48226");
        // create() builds the service from the captured intent without handling it, which leaves
        // room to replace its resolver before handleIntent.
        IntentServiceController<ReverseGeoCodeService> geocoding = Robolectric.buildIntentService(ReverseGeoCodeService.class, lookup).create();
        Geocoder geocoder = new Geocoder(RuntimeEnvironment.getApplication());
        // The shadow makes getFromLocation on this geocoder return the single canned address.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(found));
        // The replacement reuses the service's own event bus, so the resolved address still goes
        // out on the bus the app listens to.
        geocoding.get().addressResolver = new AddressResolver(geocoding.get().addressResolver.eventBus, geocoder, new RxUtils());
        // handleIntent runs the service's onHandleIntent with the captured intent; idle() then
        // flushes whatever it posted to the main looper.
        geocoding.handleIntent();
        idle();

        assertTrue(texts(current(main).getView()).toString(), texts(current(main).getView()).contains("1 Woodward Ave"));
        TextView street = (TextView) find(current(main).getView(), "1 Woodward Ave");
        // The menu item with id 1 is clicked directly on the view's callback; the clipboard check
        // below shows it must copy.
        street.getCustomSelectionActionModeCallback().onActionItemClicked(new NoActionMode(), new RoboMenuItem(1));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the street line followed by city, state and postal code, so the copy
        // carries the full address and not only the visible street text.
        assertEquals("1 Woodward Ave Detroit, MI 48226", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The selection mode the copy action ends. */
    private static final class NoActionMode extends ActionMode {
        /**
         * Every setter does nothing and every getter returns null, so the callback can update or
         * finish the mode without any action bar behind it.
         */
        @Override public void setTitle(CharSequence title) { }
        @Override public void setTitle(int resId) { }
        @Override public void setSubtitle(CharSequence subtitle) { }
        @Override public void setSubtitle(int resId) { }
        @Override public void setCustomView(View view) { }
        @Override public void invalidate() { }
        @Override public void finish() { }
        @Override public Menu getMenu() { return null; }
        @Override public CharSequence getTitle() { return null; }
        @Override public CharSequence getSubtitle() { return null; }
        @Override public View getCustomView() { return null; }
        @Override public MenuInflater getMenuInflater() { return null; }
    }
}

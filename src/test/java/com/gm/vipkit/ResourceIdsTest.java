/*
 * Checks that the vendor kit's string ids are the app's own ids and resolve to the same text.
 */
package com.gm.vipkit;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void fixedStringIdsResolveToTheAppsStrings() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(unnamed.R.string.app_name, R.string.app_name);
        // The car UI library's resource_warning id is also the app's id.
        assertEquals(unnamed.R.string.resource_warning, android.support.car.ui.R.string.resource_warning);
        assertEquals(context.getString(unnamed.R.string.resource_warning), context.getString(R.string.resource_warning));
    }
}

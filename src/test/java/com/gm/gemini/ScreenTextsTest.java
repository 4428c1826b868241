/*
 * Signs in, collects the texts of the dashboard cards and of the key fob screen, and fails if any
 * of them still holds a positional format marker. The key fob screen must also show its four
 * command labels.
 */
package com.gm.gemini;

import static com.gm.gemini.AppDriver.current;
import static com.gm.gemini.AppDriver.settle;
import static com.gm.gemini.AppDriver.signedIn;
import static com.gm.gemini.AppDriver.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.KeyFobFragment;
import unnamed.R;

/** The texts that a signed-in user's screens show read as words, with no format markers left in them. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTextsTest extends ServerTestBase.DemoModeOff {

    @Test
    public void dashboardAndRemoteCommandsShowTheirLabelsAsWords() throws Exception {
        MainActivity main = signedIn();
        // The dashboard texts are read while the dashboard is showing; later the key fob texts are
        // added to the same list so one loop checks both screens.
        List<String> shown = texts(main.findViewById(R.id.container_cards));
        main.getNavigator().navigateTo("keyfob/show");
        settle();

        assertTrue(current(main) instanceof KeyFobFragment);
        List<String> keyFob = texts(current(main).getView());
        assertTrue(keyFob.toString(), keyFob.containsAll(Arrays.asList("Keyfob lock", "Keyfob unlock", "Start", "Stop")));
        shown.addAll(keyFob);
        for (String text : shown) {
            // With (?s) the pattern spans line breaks; it matches a percent sign, digits and a
            // dollar sign, as in an unfilled "%1$s".
            assertFalse(text, text.matches("(?s).*%\\d+\\$.*"));
        }
    }
}

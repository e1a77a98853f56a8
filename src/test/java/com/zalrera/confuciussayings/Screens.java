/*
 * Test helper that reaches screens only through intents. openFromMain clicks a button on a fresh
 * start screen, and follow turns the intent an activity started last into a running activity of
 * the expected class.
 */
package com.zalrera.confuciussayings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Opens screens the way a user does: from the start screen's buttons. */
public final class Screens {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Screens() {}

    /** Clicks the button on a fresh MainActivity and sets up the screen it starts. */
    public static <T extends Activity> T openFromMain(int buttonId, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(buttonId).performClick();
        return follow(main, screen);
    }

    /** Sets up the screen that the activity started last, checking that it is the expected one. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        // Compares class names, so a click that starts the wrong screen fails here instead of
        // later.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building from the started intent passes its extras on to the new screen.
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}

/*
 * Checks the labels of the start screen's three buttons and that each button opens a screen whose
 * main view is shown.
 */
package com.zalrera.confuciussayings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.zalrera.confuciussayings.analects.AnalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonShowsItsWordAndOpensItsScreen() {
        // setup runs the activity through create, start and resume, so the layout is inflated
        // before the labels are read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Sayings", ((Button) main.findViewById(R.id.sayings)).getText().toString());
        assertEquals("Favorites", ((Button) main.findViewById(R.id.favorites)).getText().toString());
        assertEquals("The Analects", ((Button) main.findViewById(R.id.analects)).getText().toString());

        // Each openFromMain builds its own start screen, so main above serves only for the labels.
        // isShown proves each target screen was set up with its layout.
        assertTrue(Screens.openFromMain(R.id.sayings, FactActivity.class).findViewById(R.id.factText).isShown());
        assertTrue(Screens.openFromMain(R.id.favorites, FavActivity.class).findViewById(R.id.factText1).isShown());
        assertTrue(Screens.openFromMain(R.id.analects, AnalActivity.class).findViewById(R.id.listView1).isShown());
    }
}

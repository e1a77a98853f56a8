/*
 * Robolectric checks of the sayings screen, each on a screen opened through the start screen's
 * button: the first view, the stored sayings, wrapping navigation, favorite marks, cursor closing
 * and sharing. The three constants are the first, second and last saying in stored order, so
 * navigation results compare as plain text. assertShared is also used by the favorites checks.
 */
package com.zalrera.confuciussayings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FactActivityTest {
    static final String FIRST = "Is it not pleasant to learn with a constant perseverance and application?";
    static final String SECOND = "Learning without thought is labour lost; thought without learning is perilous.";
    static final String LAST = "Do not be desirous to have things done quickly; do not look at small advantages.";

    FactActivity sayings;

    @Before
    public void openSayings() {
        sayings = Screens.openFromMain(R.id.sayings, FactActivity.class);
    }

    @Test
    public void opensOnFirstSayingWithBackgroundAndFont() {
        assertEquals(FIRST, sayings.factText.getText().toString());
        assertNotNull(sayings.layout.getBackground());
        // A typeface other than the default shows that a custom font was applied to the saying.
        assertNotSame(Typeface.DEFAULT, sayings.factText.getTypeface());
        assertEquals(View.VISIBLE, sayings.favButton.getVisibility());
    }

    @Test
    public void firstRunLoadsEverySayingWithItsQuotesIntact() {
        List<Fact> facts = sayings.factDb.getFacts();
        // Ten sayings are stored. The one at index 4 holds apostrophes, so an exact match shows
        // they survived loading into the database.
        assertEquals(10, facts.size());
        assertEquals("I will not be concerned at other men's not knowing me; I will be concerned at my own want of ability.",
                facts.get(4).getFact());
        // A fresh database holds no favorites.
        assertEquals(0, sayings.factDb.countFavFacts());
    }

    @Test
    public void nextAndPrevWrapAtBothEnds() {
        // From the first saying, prev wraps to the last, and next from the last wraps back to the
        // first.
        sayings.prevButton.performClick();
        assertEquals(LAST, sayings.factText.getText().toString());
        sayings.nextButton.performClick();
        assertEquals(FIRST, sayings.factText.getText().toString());
        sayings.nextButton.performClick();
        assertEquals(SECOND, sayings.factText.getText().toString());
    }

    @Test
    public void favMarksOnlyTheShownSayingAndTheMarkStays() {
        sayings.favButton.performClick();
        assertEquals(View.GONE, sayings.favButton.getVisibility());
        List<Fact> favs = sayings.factDb.getFavFacts();
        assertEquals(1, favs.size());
        assertEquals(FIRST, favs.get(0).getFact());

        sayings.nextButton.performClick();
        assertEquals(View.VISIBLE, sayings.favButton.getVisibility());

        // A second screen opens on the first saying again, and its hidden fav button shows that
        // the mark was kept in the database rather than in the old screen.
        FactActivity reopened = Screens.openFromMain(R.id.sayings, FactActivity.class);
        assertEquals(FIRST, reopened.factText.getText().toString());
        assertEquals(View.GONE, reopened.favButton.getVisibility());
    }

    @Test
    public void eachClickClosesTheCursorsItReads() {
        final List<Cursor> opened = new ArrayList<Cursor>();
        // Opens the same ufacts file with a cursor factory that records every cursor the queries
        // create.
        final SQLiteDatabase db = SQLiteDatabase.openDatabase(sayings.getDatabasePath("ufacts").getPath(),
                (database, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    opened.add(cursor);
                    return cursor;
                }, SQLiteDatabase.OPEN_READWRITE);
        // Swapping factDb for a subclass that hands out the recording database makes the next
        // click read through it.
        sayings.factDb = new FactDatabase(sayings) {
            @Override
            public SQLiteDatabase getReadableDatabase() {
                return db;
            }
        };
        sayings.nextButton.performClick();
        // One next click reads through exactly one cursor, and that cursor is closed by the time
        // the click returns.
        assertEquals(1, opened.size());
        assertTrue(opened.get(0).isClosed());
    }

    @Test
    public void shareStartsChooserWithSayingAndStoreLink() {
        sayings.nextButton.performClick();
        sayings.shareButton.performClick();
        assertShared(sayings, SECOND);
    }

    /**
     * Takes the next started intent from the activity's shadow, so it must be called after the
     * share click. It expects a chooser wrapping a plain-text send whose text is the saying, a
     * blank line and the store link.
     */
    static void assertShared(android.app.Activity from, String saying) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(saying + "\n\n - from the App: https://play.google.com/store/apps/details?id=com.zalrera.confuciussayings",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

/*
 * Robolectric checks of the favorites screen, built up by marking sayings on the sayings screen
 * first, because each check starts with an empty store. They cover moving through favorites only,
 * removing a mark, sharing and the empty state.
 */
package com.zalrera.confuciussayings;

import static com.zalrera.confuciussayings.FactActivityTest.FIRST;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavActivityTest {
    /**
     * The third stored saying, reached from the first by two next clicks.
     */
    static final String THIRD = "The superior man thinks of virtue; the small man thinks of comfort.";

    /** Marks the first and third sayings on the sayings screen, then opens the favorites. */
    private FavActivity openWithTwoFavorites() {
        FactActivity sayings = Screens.openFromMain(R.id.sayings, FactActivity.class);
        sayings.favButton.performClick();
        sayings.nextButton.performClick();
        sayings.nextButton.performClick();
        sayings.favButton.performClick();
        return Screens.openFromMain(R.id.favorites, FavActivity.class);
    }

    private static String shown(FavActivity favs) {
        return favs.factText.getText().toString();
    }

    @Test
    public void nextAndPrevMoveThroughFavoritesOnlyAndWrap() {
        FavActivity favs = openWithTwoFavorites();
        // Favorites appear in stored order, and next and prev wrap between the two.
        assertEquals(FIRST, shown(favs));
        favs.nextButton.performClick();
        assertEquals(THIRD, shown(favs));
        favs.nextButton.performClick();
        assertEquals(FIRST, shown(favs));
        favs.prevButton.performClick();
        assertEquals(THIRD, shown(favs));
    }

    @Test
    public void unfavClearsTheMarkEverywhere() {
        FavActivity favs = openWithTwoFavorites();
        // Unfav removes the mark of the shown first saying, leaving one favorite in the database.
        favs.unfavButton.performClick();
        assertEquals(View.GONE, favs.unfavButton.getVisibility());
        assertEquals(1, favs.factDb.countFavFacts());

        // Next skips to the remaining favorite, whose unfav button is visible again. With only one
        // left, next stays on it.
        favs.nextButton.performClick();
        assertEquals(THIRD, shown(favs));
        assertEquals(View.VISIBLE, favs.unfavButton.getVisibility());
        favs.nextButton.performClick();
        assertEquals(THIRD, shown(favs));

        // The sayings screen shows the fav button on the first saying again, so the mark is gone
        // from the shared database as well.
        FactActivity sayings = Screens.openFromMain(R.id.sayings, FactActivity.class);
        assertEquals(FIRST, sayings.factText.getText().toString());
        assertEquals(View.VISIBLE, sayings.favButton.getVisibility());
    }

    @Test
    public void shareSendsTheShownFavorite() {
        FavActivity favs = openWithTwoFavorites();
        favs.nextButton.performClick();
        favs.shareButton.performClick();
        FactActivityTest.assertShared(favs, THIRD);
    }

    @Test
    public void withNoFavoritesSaysSoAndHidesTheButtons() {
        // No saying is marked here, so the screen shows its empty message.
        FavActivity favs = Screens.openFromMain(R.id.favorites, FavActivity.class);
        assertEquals("You have no favorite facts!", shown(favs));
        // All four buttons are GONE, so none of them can be reached or clicked.
        for (View button : new View[] {favs.nextButton, favs.prevButton, favs.shareButton, favs.unfavButton}) {
            assertEquals(View.GONE, button.getVisibility());
        }
    }
}

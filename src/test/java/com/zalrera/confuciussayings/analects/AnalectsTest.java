/*
 * Robolectric checks of the chapter list and the chapter reader: row count and labels, which
 * neighbour buttons appear, the shared text size and the back behaviour. Each reader is reached by
 * clicking a list row and following the intent the list starts. Each next or previous click
 * likewise starts a new reader that Screens.follow picks up.
 */
package com.zalrera.confuciussayings.analects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrera.confuciussayings.MainActivity;
import com.zalrera.confuciussayings.R;
import com.zalrera.confuciussayings.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalectsTest {
    AnalActivity list;
    ListView rows;

    @Before
    public void openList() {
        // textSize is static and carries from one reader to the next, so it is reset before each
        // check. A value left by another check would shift the sizes expected below.
        AnalActivity.textSize = 20;
        list = Screens.openFromMain(R.id.analects, AnalActivity.class);
        rows = (ListView) list.findViewById(R.id.listView1);
    }

    private AnalDetails openChapter(int position) {
        // A null view is accepted here. The position also serves as the row id, and the click
        // starts the reader for that chapter.
        rows.performItemClick(null, position, position);
        return Screens.follow(list, AnalDetails.class);
    }

    private static String text(AnalDetails reader, int id) {
        return ((TextView) reader.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTitleAndOneRowPerChapter() {
        assertEquals("The Analects", ((TextView) list.findViewById(R.id.titleTxt)).getText().toString());
        assertEquals(21, rows.getAdapter().getCount());
        for (int i : new int[] {0, 1, 20}) {
            TextView row = (TextView) rows.getAdapter().getView(i, null, rows);
            // Row labels come from string ids counted up from book00, so those ids must be
            // consecutive. Row 20, for example, uses book00 + 20.
            assertEquals(list.getString(R.string.book00 + i), row.getText().toString());
        }
    }

    @Test
    public void readerShowsChapterAndOnlyTheNeighboursThatExist() {
        AnalDetails reader = openChapter(3);
        assertEquals("Book III: Pa Yih", text(reader, R.id.text_title));
        assertTrue(text(reader, R.id.text_body).startsWith("1. Confucius said of the head of the Chi family"));
        assertEquals(View.VISIBLE, reader.previousButton.getVisibility());
        assertEquals(View.VISIBLE, reader.nextButton.getVisibility());

        // Next and previous each start a new reader rather than changing this one, so follow must
        // read the started intents in the order they were clicked.
        reader.nextButton.performClick();
        assertEquals("Book IV: Le Jin", text(Screens.follow(reader, AnalDetails.class), R.id.text_title));
        reader.previousButton.performClick();
        assertEquals("Book III: Pa Yih", text(Screens.follow(reader, AnalDetails.class), R.id.text_title));

        AnalDetails first = openChapter(0);
        assertEquals("Introduction", text(first, R.id.text_title));
        // At the ends, the missing neighbour's button is INVISIBLE, not GONE, so it keeps its
        // place in the layout.
        assertEquals(View.INVISIBLE, first.previousButton.getVisibility());
        assertEquals(View.VISIBLE, first.nextButton.getVisibility());

        AnalDetails last = openChapter(20);
        assertTrue(text(last, R.id.text_body).startsWith("1. Yao said"));
        assertEquals(View.VISIBLE, last.previousButton.getVisibility());
        assertEquals(View.INVISIBLE, last.nextButton.getVisibility());
    }

    @Test
    public void textSizeButtonsStepByThreeAndTheSizeCarriesToTheNextChapter() {
        AnalDetails reader = openChapter(1);
        // Each click moves the body by 3 sp: 20 becomes 23, the next chapter opens at 23, and two
        // decreases give 23 - 3 - 3 = 17.
        assertEquals(20f, bodySp(reader), 0.01f);
        reader.increaseTextButton.performClick();
        assertEquals(23f, bodySp(reader), 0.01f);

        reader.nextButton.performClick();
        AnalDetails next = Screens.follow(reader, AnalDetails.class);
        assertEquals(23f, bodySp(next), 0.01f);
        next.decreaseTextButton.performClick();
        next.decreaseTextButton.performClick();
        assertEquals(17f, bodySp(next), 0.01f);
    }

    private static float bodySp(AnalDetails reader) {
        // getTextSize returns pixels, and dividing by scaledDensity converts the value back to sp.
        return reader.bodyText.getTextSize() / reader.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void backFromReaderReturnsToListAndBackFromListToStart() {
        AnalDetails reader = openChapter(5);
        // Back does more than pop the reader: it finishes the reader and starts the list with
        // FLAG_ACTIVITY_CLEAR_TOP, which the mask isolates from any other flags.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        Intent toList = shadowOf(reader).getNextStartedActivity();
        assertEquals(AnalActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, toList.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Back on the list likewise finishes it and starts the start screen explicitly.
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}

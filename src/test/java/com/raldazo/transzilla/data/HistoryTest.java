/*
 * Checks that History rows can be saved, found, flagged and removed, using a real app database
 * under Robolectric. Each test adds rows through save, which always uses the English to Spanish
 * direction. It then checks the static lookups, what happens when a fetched row is changed and
 * saved again, and the clears and deletes. The counts assume each test starts with no rows.
 */
package com.raldazo.transzilla.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** History in the app's database, opened by the application at start. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Every row starts in both history and cache. For example, save("night", false, false) gives
     * toText "[es] night". The saved row is returned so a test can read its id.
     */
    private static History save(String text, boolean isDictionary, boolean isFavorite) {
        History h = new History();
        h.fromLang = "English";
        h.toLang = "Spanish";
        h.fromText = text;
        h.toText = "[es] " + text;
        h.isHistory = true;
        h.isCache = true;
        h.isDictionary = isDictionary;
        h.isFavorite = isFavorite;
        h.save();
        return h;
    }

    @Test
    public void rowsAreFoundByTextDirectionAndKind() {
        History phrase = save("good day", false, false);
        save("day", true, false);

        assertEquals(phrase.getId(), History.get("good day", "English", "Spanish", false).getId());
        assertTrue(History.has("good day", "English", "Spanish", false));
        // The text and direction are the same, but the last argument has to match isDictionary, so
        // a phrase is not found as a dictionary row.
        assertFalse(History.has("good day", "English", "Spanish", true));
        // Direction is part of the key, so English to Spanish text is not found when looking from
        // Spanish to English.
        assertNull(History.get("good day", "Spanish", "English", false));
        assertTrue(History.has("day", "English", "Spanish", true));
        assertEquals("day", History.getLast().fromText);
        assertEquals(2, History.getHistory().size());
    }

    @Test
    public void aFavouriteIsToggledOnTheLastRowAndOffAgain() {
        save("night", false, false);
        History last = History.getLast();
        last.isFavorite = true;
        last.save();
        assertTrue(History.hasFavorite("night", "English", "Spanish", false));

        History favorite = History.getFavorite("night", "English", "Spanish", false);
        favorite.isFavorite = false;
        favorite.save();
        assertFalse(History.hasFavorite("night", "English", "Spanish", false));
        // Turning the favorite off leaves the row in history.
        assertTrue(History.has("night", "English", "Spanish", false));
    }

    @Test
    public void clearsAndDeletesKeepTheOtherSide() {
        History both = save("both", false, true);
        History historyOnly = save("history", false, false);
        History favoriteOnly = save("favorite", false, true);
        // Because save sets isHistory on every row, favoriteOnly starts in history too. Deleting
        // it from history leaves it only as a favorite, which is why 2 favorites are expected
        // after the clear.
        History.deleteHistory(favoriteOnly.getId());
        assertEquals(2, History.getHistory().size());

        History.clearHistory();
        assertTrue(History.getHistory().isEmpty());
        assertEquals(2, History.getFavorites().size());
        // A row that is in neither history nor favorites is expected to be gone. "both" remains as
        // a favorite but is no longer found by has.
        assertNull(History.get(historyOnly.getId()));
        assertFalse(History.has("both", "English", "Spanish", false));

        History.deleteFavorites(both.getId());
        assertEquals("favorite", History.getFavorites().get(0).fromText);
        assertNull(History.get(both.getId()));

        save("again", false, true);
        History.clearFavorites();
        assertTrue(History.getFavorites().isEmpty());
        assertEquals("again", History.getHistory().get(0).fromText);
    }
}

/*
 * Drives the three activities under Robolectric against the real SQLite helper. It checks
 * navigation from home, the newest-first list for one category with its tap-to-open behaviour, and
 * the add, edit, delete and empty-field paths of the manager. The helpers click a view and then
 * read the intent the activity tried to start, or build the target activity from that intent, so
 * each screen is reached the way a user would reach it.
 */
package com.app.freecoinsspinlinksdailynew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.freecoinsspinlinksdailynew.R;
import com.app.freecoinsspinlinksdailynew.enums.CategoryEnum;
import com.app.freecoinsspinlinksdailynew.model.LinkData;
import com.app.freecoinsspinlinksdailynew.utils.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    private static final String EXTRA = CategoryDetailsActivity.EXTRA_CATEGORY_ID;
    /**
     * Opens the same database file that the activities open, so rows added here are visible to
     * them, and rows they write can be checked here.
     */
    private final DatabaseHelper store = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void launcherStartsHomeWhoseButtonsOpenTheirScreens() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.app.freecoinsspinlinksdailynew");
        Activity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertEquals("Free Coins", text(home.getWindow().getDecorView(), R.id.btnFreeCoins));
        assertEquals(CategoryEnum.coins.value, open(home, R.id.btnFreeCoins, CategoryDetailsActivity.class).getStringExtra(EXTRA));
        assertEquals(CategoryEnum.spin.value, open(home, R.id.btnFreeSpins, CategoryDetailsActivity.class).getStringExtra(EXTRA));
        open(home, R.id.btnManageLinks, ManageLinkActivity.class);
    }

    @Test
    public void coinsListsItsLinksNewestFirstAndTapOpensOne() {
        store.addLink(new LinkData(0, CategoryEnum.coins.value, "New", "https://example.com/new", "1765022400"));
        // Old has a smaller timestamp but is added second, so its position shows the order comes
        // from created_timestamp and not from insertion; the spin link has the largest timestamp
        // of all, yet it must not appear in the coins list.
        store.addLink(new LinkData(0, CategoryEnum.coins.value, "Old", "https://example.com/old", "1764936000"));
        store.addLink(new LinkData(0, CategoryEnum.spin.value, "Spins", "https://example.com/spins", "1765108800"));
        Activity details = screen(R.id.btnFreeCoins, CategoryDetailsActivity.class);
        RecyclerView list = (RecyclerView) details.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);

        assertRows(list, "New", "Old");
        assertEquals("06 Dec 25", text(list.getChildAt(0), R.id.tvDate));
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://example.com/new", opened.getAction() + " " + opened.getDataString());
    }

    @Test
    public void manageAddsEditsDeletesAndRefusesAnEmptyField() {
        Activity manage = screen(R.id.btnManageLinks, ManageLinkActivity.class);
        RecyclerView list = manage.findViewById(R.id.rvLinks);
        save(manage, "Coins", "https://example.com/coins", R.id.rbCoins);
        save(manage, "Spins", "https://example.com/spins", R.id.rbSpin);
        // Spins comes first because it was saved later: either its timestamp is larger or, within
        // the same second, its id is.
        assertRows(list, "Spins", "Coins");
        assertEquals("Spins", store.getLinks(CategoryEnum.spin.value).get(0).getDescription());
        LinkData coins = store.getLinks(CategoryEnum.coins.value).get(0);

        // Coins sits at row 1 after the newest-first sort.
        list.getChildAt(1).findViewById(R.id.tvEdit).performClick();
        assertEquals("https://example.com/coins", text(list.getRootView(), R.id.etLink));
        save(manage, "More coins", "https://example.com/coins", R.id.rbCoins);
        assertRows(list, "Spins", "More coins");
        LinkData edited = store.getLinks(CategoryEnum.coins.value).get(0);
        // Joining id and creation time lets one assertion check both: the update must keep them,
        // which shows an edit replaces the row in place and does not insert a new one.
        assertEquals(coins.getId() + coins.getCreatedTimestamp(), edited.getId() + edited.getCreatedTimestamp());

        list.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        assertRows(list, "More coins");
        // The link field is blank, so the save is refused with a toast and the row count stays at
        // one.
        save(manage, "No address", "", R.id.rbSpin);
        assertEquals(manage.getString(R.string.msg_empty_fields), ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.getLinks(null).size());
    }

    private static Intent open(Activity home, int buttonId, Class<?> screen) {
        home.findViewById(buttonId).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static Activity screen(int buttonId, Class<? extends Activity> type) {
        // A fresh HomeActivity supplies the real intent its button would send, and that intent
        // then builds and fully sets up the target screen.
        return Robolectric.buildActivity(type, open(Robolectric.setupActivity(HomeActivity.class), buttonId, type)).setup().get();
    }

    private static void save(Activity manage, String description, String link, int categoryButtonId) {
        manage.<EditText>findViewById(R.id.etDescription).setText(description);
        manage.<EditText>findViewById(R.id.etLink).setText(link);
        manage.<RadioGroup>findViewById(R.id.rgCategory).check(categoryButtonId);
        manage.findViewById(R.id.btnSave).performClick();
    }

    private static void assertRows(RecyclerView list, String... descriptions) {
        // Runs pending main-looper work so adapter changes are laid out before the children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(descriptions.length, list.getChildCount());
        for (int i = 0; i < descriptions.length; i++) {
            assertEquals(descriptions[i], text(list.getChildAt(i), R.id.txt_cat_title));
        }
    }

    private static String text(View parent, int id) {
        return parent.<TextView>findViewById(id).getText().toString();
    }
}

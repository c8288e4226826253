/*
 * Robolectric tests drive the font screen through its views: launch starts FontActivity with
 * "fontflg" true, rows reads the text of every adapter row, and openMenu clicks the settings icon
 * and returns the list inside the popup that click showed. The tests check the font names, the
 * back icon and the popup entries. chooseTwice then picks one popup entry twice on the same
 * screen, so each entry's Intent is checked both when the interstitial is loaded and when it is
 * not.
 */
package com.evvoro.myphotokeyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.geronmultimedia.myphotokeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {

    private FontActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FontActivity.class).putExtra("fontflg", true);
        return Robolectric.buildActivity(FontActivity.class, intent).setup().get();
    }

    /**
     * getView is given a null convertView, so each row view is newly built; every row must be a
     * TextView or the cast throws, and an empty list yields an empty array.
     */
    private static String[] rows(ListView list) {
        String[] rows = new String[list.getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
        }
        return rows;
    }

    private ListView openMenu(FontActivity activity) {
        // getLatestPopupWindow returns the most recently shown popup, so this lookup works only if
        // the click just showed one.
        activity.findViewById(R.id.ivKeyboardSettingForActivityFont).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lvPopup);
    }

    /**
     * Chooses the popup entry twice on one screen: first behind the loaded interstitial, which
     * runs it from onAdClosed, then at once. Returns the Intents that the two choices started.
     */
    private List<Intent> chooseTwice(int position) {
        FontActivity activity = launch();
        List<Intent> started = new ArrayList<Intent>();
        for (int i = 0; i < 2; i++) {
            // Pass 0 needs a loaded interstitial, whose show() clears the flag and calls
            // onAdClosed at once; pass 1 needs it unloaded, so the same choice runs directly.
            assertEquals(i == 0, activity.interstitial.isLoaded());
            openMenu(activity).performItemClick(null, position, position);
            // getNextStartedActivity removes the Intent it returns, so each pass records only the
            // Intent its own choice started.
            started.add(shadowOf(activity).getNextStartedActivity());
        }
        // Both choices must leave the interstitial unloaded; a reload after either choice fails
        // here.
        assertFalse(activity.interstitial.isLoaded());
        return started;
    }

    @Test
    public void fontListShowsTheFontNamesInOrder() {
        ListView list = launch().findViewById(R.id.lvFontForActivityFont);
        // A positive child count shows setup laid rows out, not only that the adapter holds items.
        assertTrue(list.getChildCount() > 0);
        // All 33 names must match exactly, in this order and with these spellings.
        assertArrayEquals(new String[] { "Default", "Serif-Regular", "Serif-Bold", "Serif-Italic",
                "Serif-Bolditalic", "Pinyon Font", "Riesling Font", "Charming Font", "Gentle Touch Font",
                "Typewritter Font", "AYearWithoutRain Font", "AA TypeWritter Font", "Abricos Font", "Caesar Font",
                "King Richard Font", "Alienoid Flux Font", "Concrete Shoes Font", "Maiden Orange Font",
                "Marketing Script Font", "Rechtman Script Font", "Podkova Font", "Play Font", "KG Only Font",
                "Monitorica-Rg Font", "Johanna Italic Font", "London Font", "Calligraphia Font", "SloppyJoes Font",
                "MyHandwriting Font", "rousseau Font", "Twilight Font", "Kenny Font", "Redressed Font" },
                rows(list));
    }

    @Test
    public void backIconFinishesTheScreen() {
        FontActivity activity = launch();
        activity.findViewById(R.id.ivBackForActivityFont).performClick();
        // isFinishing turns true only once finish() has run on the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuIconOpensThePopupEntries() {
        // Positions 0, 1 and 2 passed to chooseTwice below select these three entries in this
        // order.
        assertArrayEquals(new String[] { "Setting", "Tell Your Friend", "Rate Us" }, rows(openMenu(launch())));
    }

    @Test
    public void settingOpensKeypadSettingWithBackflgFalse() {
        for (Intent intent : chooseTwice(0)) {
            assertEquals(KeypadSettingActivity.class.getName(), intent.getComponent().getClassName());
            // The default is true, so this fails if backflg is missing as well as when it is true.
            assertFalse(intent.getBooleanExtra("backflg", true));
            KeypadSettingActivity setting = Robolectric.buildActivity(KeypadSettingActivity.class, intent).setup().get();
            assertEquals("Keyboard Setting", setting.getTitle().toString());
            // flg is read from the Intent's extras in onCreate, so it must mirror the false extra.
            assertFalse(setting.flg);
        }
    }

    @Test
    public void tellYourFriendSharesTheStoreLink() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        String appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        for (Intent chooser : chooseTwice(1)) {
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
            // The chooser wraps the actual ACTION_SEND Intent in EXTRA_INTENT.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals(appName, share.getStringExtra(Intent.EXTRA_SUBJECT));
            // contains allows other text around the store link, as long as the link ends with this
            // package name.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                    .contains("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    @Test
    public void rateUsOpensTheMarketPage() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        for (Intent intent : chooseTwice(2)) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + packageName, intent.getDataString());
        }
    }
}

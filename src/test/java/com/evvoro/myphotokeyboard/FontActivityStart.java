package com.evvoro.myphotokeyboard;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.geronmultimedia.myphotokeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the font screen the way the app does, with "fontflg" set, and prints the rows its font list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FontActivityStart {

    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FontActivity.class).putExtra("fontflg", true);
        // setup() runs create, start and resume, so the list is filled before it is read.
        FontActivity activity = Robolectric.buildActivity(FontActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lvFontForActivityFont);
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView makes the adapter build each row, so rows that are not laid out
            // are printed too.
            System.out.println(((TextView) list.getAdapter().getView(i, null, list)).getText());
        }
    }
}

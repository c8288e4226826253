package com.evvoro.myphotokeyboard.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each font name, in list order, one row each.
 */
public class FontsAdapter extends ArrayAdapter<String> {

    public FontsAdapter(Context context, ArrayList<String> fontitems) {
        // The framework's simple_list_item_1 row is a lone TextView, so the tests can cast each
        // row.
        super(context, android.R.layout.simple_list_item_1, fontitems);
    }
}

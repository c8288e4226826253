package com.evvoro.myphotokeyboard;

import android.app.Activity;
import android.os.Bundle;

/**
 * The keyboard setting screen; backflg is false when it is opened from the font screen.
 */
public class KeypadSettingActivity extends Activity {
    boolean flg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing backflg reads as false, but an Intent with no extras at all throws here.
        flg = getIntent().getExtras().getBoolean("backflg");
    }
}

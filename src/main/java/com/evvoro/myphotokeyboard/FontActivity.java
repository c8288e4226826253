/*
 * Shows a list of font names and a popup menu with three actions: keyboard settings, sharing the
 * app, and rating it. onCreate reads the launch extra, binds the views, fills fontitems, then
 * hands that list to FontsAdapter and wires the click listeners. Last, it loads a native ad and an
 * interstitial. A menu choice stores an action code in id and shows the interstitial if one is
 * loaded, so that onAdClosed can run the action. Otherwise the action runs at once.
 */
package com.evvoro.myphotokeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.geronmultimedia.myphotokeyboard.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.evvoro.myphotokeyboard.adapter.FontsAdapter;

import java.util.ArrayList;

public class FontActivity extends Activity {
    ImageView back, setting;
    ListView fontlist;
    ArrayList<String> fontitems = null;
    InterstitialAd interstitial;
    /**
     * Pending menu action, written by the popup's item click and read by onAdClosed: 101 is
     * settings, 102 is share, 103 is rate. Its default of 0 matches no case, so closing the ad
     * does nothing.
     */
    protected int id;
    /**
     * Popup labels in display order; each position maps to an action code in onItemClick (0 to
     * 101, 1 to 102, 2 to 103).
     */
    String[] arr = new String[] { "Setting", "Tell Your Friend", "Rate Us" };

    boolean flg = false;

    /**
     * Builds a new list on each call, so repeated calls replace the old list rather than add to
     * it. FontsAdapter displays the entries in this order.
     */
    private void addFontItems() {
        fontitems = new ArrayList<String>();
        fontitems.add("Default");
        fontitems.add("Serif-Regular");
        fontitems.add("Serif-Bold");
        fontitems.add("Serif-Italic");
        fontitems.add("Serif-Bolditalic");

        fontitems.add("Pinyon Font");
        fontitems.add("Riesling Font");
        fontitems.add("Charming Font");
        fontitems.add("Gentle Touch Font");
        fontitems.add("Typewritter Font");
        fontitems.add("AYearWithoutRain Font");
        fontitems.add("AA TypeWritter Font");
        fontitems.add("Abricos Font");
        fontitems.add("Caesar Font");
        fontitems.add("King Richard Font");
        fontitems.add("Alienoid Flux Font");
        fontitems.add("Concrete Shoes Font");
        fontitems.add("Maiden Orange Font");
        fontitems.add("Marketing Script Font");
        fontitems.add("Rechtman Script Font");
        fontitems.add("Podkova Font");
        fontitems.add("Play Font");
        fontitems.add("KG Only Font");
        fontitems.add("Monitorica-Rg Font");
        fontitems.add("Johanna Italic Font");
        fontitems.add("London Font");
        fontitems.add("Calligraphia Font");
        fontitems.add("SloppyJoes Font");
        fontitems.add("MyHandwriting Font");
        fontitems.add("rousseau Font");
        fontitems.add("Twilight Font");
        fontitems.add("Kenny Font");
        fontitems.add("Redressed Font");
    }

    private void bindView() {
        // Needs the launching intent to carry extras; if getExtras() returns null, this chained
        // call throws before any view is bound.
        flg = getIntent().getExtras().getBoolean("fontflg");
        fontlist = findViewById(R.id.lvFontForActivityFont);
        back = findViewById(R.id.ivBackForActivityFont);
        setting = findViewById(R.id.ivKeyboardSettingForActivityFont);
    }

    private void addListner() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPopupMenu(getApplicationContext(), setting);
            }
        });
        // The adapter is built from fontitems here, which is why onCreate must call addFontItems
        // before addListner.
        fontlist.setAdapter(new FontsAdapter(this, fontitems));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
        // Views must be bound before addListner attaches listeners to them, and before loadAd
        // looks up the ad view.
        bindView();
        addFontItems();
        addListner();
        loadAd();
    }

    public void loadAd() {
        // The native ad view comes from activity_font, so this only works after setContentView.
        NativeExpressAdView nAd = findViewById(R.id.adViewN);
        AdRequest nReq = new AdRequest.Builder().build();
        nAd.loadAd(nReq);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.aminter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        // This listener only runs after an interstitial that was shown is closed; the action that
        // runs depends on the value id held when the ad was shown.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Continue with the menu action that was chosen before the ad was shown
                switch (id) {

                case 101:
                    loadKeyboardSetting();
                    break;
                case 102:
                    loadShare();
                    break;
                case 103:
                    loadRateUs();
                    break;
                }
            }
        });
    }

    protected void onPause() {
        super.onPause();
    }

    public void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }

    @SuppressLint("NewApi")
    public void openPopupMenu(Context context, ImageView action) {
        // Inflates the popup layout and fills its list from arr. The popup is focusable and shown
        // below the anchor view, offset by the popup_x and popup_y dimensions.
        LayoutInflater layoutInflater = (LayoutInflater) this.getApplicationContext().getSystemService(
                LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        ListView lv = popupView.findViewById(R.id.lvPopup);
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.menu_list_items,
                R.id.textdata, arr);
        lv.setAdapter(listAdapter);
        final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PauseDialogAnimation);
        popupWindow.showAsDropDown(action, (int) getResources().getDimension(R.dimen.popup_x),
                (int) getResources().getDimension(R.dimen.popup_y));

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long rowId) {

                // Each branch first records the action code. It then shows the interstitial if one
                // is ready; if not, it runs the action directly.
                switch (position) {
                case 0:
                    id = 101;
                    if (interstitial != null && interstitial.isLoaded()) {
                        interstitial.show();
                    } else {
                        loadKeyboardSetting();
                    }
                    // The popup closes after every choice, whether the ad or the action came
                    // first.
                    popupWindow.dismiss();
                    break;
                case 1:
                    // Only the share branch is wrapped. If something inside it throws before
                    // dismiss, the stack trace is printed and the popup stays open.
                    try {
                        id = 102;
                        if (interstitial != null && interstitial.isLoaded()) {
                            interstitial.show();
                        } else {
                            loadShare();
                        }
                        popupWindow.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    id = 103;
                    if (interstitial != null && interstitial.isLoaded()) {
                        interstitial.show();
                    } else {
                        loadRateUs();
                    }
                    popupWindow.dismiss();
                    break;
                }
            }
        });
    }

    private void loadShare() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        // The subject is the app name string from the material library's resources; the body is a
        // short recommendation followed by the store page for this package.
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(com.rey.material.R.string.app_name));
        String sAux = "\nLet me recommend you this application\n\n";
        // Builds the store link from the running package name, so it always points at whichever
        // package this build is installed as.
        sAux = sAux + "https://play.google.com/store/apps/details?id=" + this.getPackageName() + " \n\n";
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
        // Wrapping the intent in a chooser lets the user pick a target app each time, rather than
        // using a saved default.
        startActivity(Intent.createChooser(sharingIntent, "Choose one"));
    }

    private void loadRateUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market scheme asks an installed store app to open this package's details page.
        intent.setData(Uri.parse("market://details?id=" + this.getPackageName()));
        startActivity(intent);
    }

    private void loadKeyboardSetting() {
        // Passes backflg as false to the settings screen, which reads that extra.
        Intent intent = new Intent(getApplicationContext(), KeypadSettingActivity.class);
        intent.putExtra("backflg", false);
        startActivity(intent);
    }

}

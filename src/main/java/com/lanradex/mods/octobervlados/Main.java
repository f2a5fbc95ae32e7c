/*
 * Main launcher screen: on creation it inflates the layout, shows a message in a text view, loads
 * a banner ad and an interstitial ad, and wires two buttons that open the About and Screens
 * activities. A boolean flag in the activity's private preferences gates a privacy-policy dialog,
 * which reappears on every launch until the user agrees. Agreeing stores false so the dialog stops
 * appearing; disagreeing closes the activity.
 */
package com.lanradex.mods.octobervlados;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main extends AppCompatActivity {

    Button buttonAbout;
    Button buttonScreens;
    SharedPreferences sPref;

    /**
     * Preference key for the first-launch flag; a missing key reads as true, so a fresh install
     * shows the dialog.
     */
    final String FIRST_BOOT = "FIRST_BOOT";

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        buttonAbout = findViewById(R.id.buttonAbout);
        buttonScreens = findViewById(R.id.buttonScreens);
        TextView textView = findViewById(R.id.textView);

        setText("This is best launcher for mods ever! We worried about you and gives "
                + getNumber(4) +
                " mirrors for download resources", textView);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.am_fullscr_id));
        // The ad unit id is set before loading, because the interstitial needs it to request an
        // ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        buttonAbout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main.this, About.class);
                startActivity(intent);
            }
        });

        buttonScreens.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main.this, Screens.class);
                startActivity(intent);
            }
        });
        // sPref is assigned before the dialog can appear, which savePref relies on when the user
        // agrees.
        sPref = getPreferences(Context.MODE_PRIVATE);

        if (sPref.getBoolean(FIRST_BOOT, true)) {
            alertDialog();
        }
    }


    private void alertDialog() {

        // setCancelable(false) blocks back-press and outside-touch dismissal, so the user must
        // pick one of the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Important message")
                .setMessage(Html.fromHtml("Check our Privacy Policy if you wish to continue: <a href=\"" + getResources().getString(R.string.url_policy) + "\">Privacy Policy</a>"))
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setCancelable(false)
                .setNegativeButton("Disagrees",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Toast.makeText(Main.this, "Application closed.", Toast.LENGTH_SHORT).show();
                                // Only the activity is finished and no flag is saved, so the
                                // dialog appears again on the next launch.
                                finish();
                            }
                        })
                .setPositiveButton("I agree!",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                savePref();
                                dialog.cancel();
                            }
                        })
                .create();
        dialog.show();

        // The message view can only be looked up after show(); LinkMovementMethod makes the HTML
        // anchor tappable.
        TextView text = dialog.findViewById(android.R.id.message);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void savePref() {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putBoolean(FIRST_BOOT, false);
        // apply() writes asynchronously, so the dialog closes without waiting on disk.
        ed.apply();
    }

    public void setText(String text, TextView textView) {
        textView.setText(text);
    }

    // Evaluates to the given number for any non-zero input
    public int getNumber(int number) {
        // For input 4, (4*4)/4 gives 4, and the added and subtracted constants cancel. An input of
        // 0 throws ArithmeticException from the integer division.
        return (number * number) / number + 192351 - 192351;
    }
}

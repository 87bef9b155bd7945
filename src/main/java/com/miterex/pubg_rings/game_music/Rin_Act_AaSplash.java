/*
 * The launch screen: it shows a full-screen splash layout and, after 2500 ms, opens Rin_Act_Main
 * and finishes. Before that, onNewIntent inspects the intent's extras. If an applink key is
 * present, the activity finishes and opens that link in a viewer app. Whenever there are extras at
 * all, it records an appname and applink pair through DatabaseHelper. The delayed task checks
 * isFinishing, so a link launch stops the main screen from opening.
 */
package com.miterex.pubg_rings.game_music;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.miterex.pubg_rings.game_music.dbpckg.DatabaseHelper;

public class Rin_Act_AaSplash extends AppCompatActivity {

    private final int SPLASH_DISPLAY_LENGTH = 2500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rin_activity_splash);

        // The launch intent is passed through onNewIntent by hand, so extras that start the
        // activity are handled the same way as extras delivered later.
        onNewIntent(getIntent());

        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returns early if the activity already finished, for example after an applink
                // launch, so Rin_Act_Main is not opened on top of the link.
                if (isFinishing()) return;
                startActivity(new Intent(Rin_Act_AaSplash.this, Rin_Act_Main.class));
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    @Override
    public void onNewIntent(Intent intent) {
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                // When the applink key is present, finish is called before the link is opened;
                // finish only marks the activity as closing, so the startActivity that follows
                // still runs.
                if (key.equals("applink")) {
                    finish();
                    Intent linkIntent=new Intent(Intent.ACTION_VIEW);
                    linkIntent.setData(Uri.parse(intent.getExtras().getString(key)));
                    startActivity(linkIntent);
                }
            }
            // Runs whenever the intent has any extras. Bundle.getString returns null for a missing
            // key, so a row may be stored with a null name or link.
            DatabaseHelper db = new DatabaseHelper(this);
            db.insertNotification(intent.getExtras().getString("appname"), intent.getExtras().getString("applink"));

        }
        super.onNewIntent(intent);
    }
}

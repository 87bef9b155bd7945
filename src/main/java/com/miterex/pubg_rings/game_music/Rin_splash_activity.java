package com.miterex.pubg_rings.game_music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class Rin_splash_activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rin_splash_activity);

        // After 3000 ms the main activity starts, unless the splash was closed first. finish then
        // removes the splash, so Back does not return to it.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start the app main activity Rin_Act_Main
                if (isFinishing()) return;
                startActivity(new Intent(Rin_splash_activity.this, Rin_Act_Main.class));
                // close this activity
                finish();
            }
        }, 3000);
    }
}

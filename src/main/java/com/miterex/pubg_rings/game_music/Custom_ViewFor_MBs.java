/*
 * Shows a title-less progress layout, then schedules a one-shot task on a Handler that opens
 * Rin_Act_Final_Show once the delay has passed. The task checks both the dialog's visibility and
 * the owning activity's state before launching, so a dialog dismissed within the delay opens
 * nothing.
 */
package com.miterex.pubg_rings.game_music;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

/**
 * Progress dialog that opens Rin_Act_Final_Show 2500 ms after it is created, if it is still shown.
 */
public class Custom_ViewFor_MBs extends Dialog {

    public Activity activity;
    /**
     * The delay is in milliseconds; 2500 means the next screen opens about 2.5 seconds after
     * onCreate.
     */
    private final int ProgressDuration = 2500;

    public Custom_ViewFor_MBs(Activity a)
    {
        super(a);
        this.activity = a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.rin_custom_progressbar_view);

        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread, so run executes on the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Skips the launch if the dialog was dismissed or the activity is finishing during
                // the delay, so no screen opens on top of one that is closing.
                if (!isShowing() || activity.isFinishing()) return;
                getContext().startActivity(new Intent(getContext(), Rin_Act_Final_Show.class));
            }
        }, ProgressDuration);

    }
}

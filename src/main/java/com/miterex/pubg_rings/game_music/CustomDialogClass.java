/*
 * A title-less dialog built from rin_custom_dialog that closes when a button is tapped. Only the
 * no button gets a listener, in onCreate. The yes, share and more fields, like dialog, are never
 * assigned here. onClick therefore dismisses the dialog whichever of its registered views is
 * tapped.
 */
package com.miterex.pubg_rings.game_music;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class CustomDialogClass extends Dialog implements View.OnClickListener
{

    public Activity activity;
    public Dialog dialog;
    public Button yes;
    public Button no;
    public Button share;
    public Button more;

    public CustomDialogClass(Activity a)
    {
        super(a);
        this.activity = a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws when the
        // title feature is changed after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rin_custom_dialog);
        // The lookup happens after setContentView, because findViewById searches only the inflated
        // content; called earlier, it would return null.
        no = findViewById(R.id.randuc_btn_no);
        no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.randuc_btn_no:

                this.dismiss();

                break;

            default:
                break;
        }
        // Runs after the switch for every click, so any view wired to this listener closes the
        // dialog, not just the no button.
        dismiss();
    }


}

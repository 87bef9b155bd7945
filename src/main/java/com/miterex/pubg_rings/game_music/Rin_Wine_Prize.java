/*
 * Shows a prize screen whose caption and image are picked by the integer extra "intVariableName".
 * It first sets up the AdMob and Facebook ad helpers on this layout's ad containers. Tapping Next
 * opens a CustomDialogClass dialog.
 */
package com.miterex.pubg_rings.game_music;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Admob_Ads_Class;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Facebook_Ads_Class;

import java.util.Objects;

public class Rin_Wine_Prize extends AppCompatActivity{

    ImageView GetImagePrize;
    TextView GetTextValue;
    Button Next;
    int intValue;

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.rin_wine_prize);
        // requireNonNull throws if the theme gives this activity no action bar, so the screen
        // fails to open instead of running on.
        Objects.requireNonNull(getSupportActionBar()).hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);



        /*------------------------------------  Ads AdMOB ---------------------------------------*/
        Admob_Ads_Class AdmobAds = new Admob_Ads_Class(getApplicationContext(), findViewById(R.id.randuc_BannerAdview));
        AdmobAds.AdMob_BannerAds();
        AdmobAds.AdMob_InterstitialAds();

        /*------------------------------------  Ads Facebook ---------------------------------------*/
        Facebook_Ads_Class  FacebookAds = new Facebook_Ads_Class(getApplicationContext(), findViewById(R.id.randuc_banner_container), findViewById(R.id.randuc_native_ad_container), findViewById(R.id.randuc_native_banner_ad_container));
        FacebookAds.FCB_BannerAds();
        // The Facebook interstitial is started through a static call on the class, not on the
        // FacebookAds instance built above.
        Facebook_Ads_Class.FCB_InterstitialAds();





        // Capture the layout's TextView and set the string as its text
        GetImagePrize = findViewById(R.id.randuc_GetImagePrize);
        GetTextValue = findViewById(R.id.randuc_GetTextValue);

        // The extra defaults to 0 when absent. The value 0, or any value outside 1 to 4, matches
        // none of the checks below, so the layout's own text and image stay.
        intValue = getIntent().getIntExtra("intVariableName", 0);

        // The values are exclusive, so at most one of these checks applies. For example, 4 shows
        // the Royal Pass text with the gold image, and 1 to 3 use the silver one.
        if (intValue == 1){
            GetTextValue.setText("You Apply For 200 UC");
            GetImagePrize.setBackgroundResource(R.drawable.u_silver);
        }


        if (intValue == 2){
            GetTextValue.setText("You Apply For 300 UC");
            GetImagePrize.setBackgroundResource(R.drawable.u_silver);
        }

        if (intValue == 3){
            GetTextValue.setText("You Apply For 1000 UC");
            GetImagePrize.setBackgroundResource(R.drawable.u_silver);
        }

        if (intValue == 4){
            GetTextValue.setText("You Apply For Royal Pass");
            GetImagePrize.setBackgroundResource(R.drawable.u_gold);
        }



        //------------------ Call Another Activity By Button  ---------------------------------
        Next = findViewById(R.id.randuc_Next);
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. Its window background is made transparent
                // before show, so only the dialog layout's own drawing is visible.
                CustomDialogClass cdd=new CustomDialogClass(Rin_Wine_Prize.this);
                cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cdd.show();
            }
        });


    }



}

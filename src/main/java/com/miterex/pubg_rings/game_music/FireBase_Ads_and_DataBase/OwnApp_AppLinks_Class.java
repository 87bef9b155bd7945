/*
 * Holds shared static state for an own-apps grid: Firebase references and listeners, a list of
 * FireBaseDatabase_Get items with its adapter, and several check strings. Only the constructor has
 * code: it stores the context, host view and grid view in static fields.
 */
package com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.FireBase_DataBase.FireBaseDatabase_Get;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.FireBase_DataBase.FirebaseDatabase_BaseAdaptor;

import java.util.ArrayList;

public class OwnApp_AppLinks_Class {

    public static ArrayList<FireBaseDatabase_Get> itemlistadmob;
    public static FirebaseDatabase_BaseAdaptor firebaseDatabaseBaseAdaptor ;
    public static DatabaseReference databaseReferencecheck;
    private static ValueEventListener CheckEventListener;
    public static GridView simpleGrid;
    public static String LinkCheck;
    public static String linkurl;
    public static String AppStatuse_Check;
    public static ValueEventListener valueEventListenerforimage;
    public static DatabaseReference databaseReferenceforimage;
    public static RelativeLayout ownappslay;
    private static Context mContext;

    /**
     * Every field is static, so each new instance replaces the context and both views for all
     * users of the class.
     */
    public OwnApp_AppLinks_Class(Context context, View gridView, View view) {
        mContext = context;
        OwnApp_AppLinks_Class.view = view;
        Gridview = gridView;
    }

    static View view;
    static View Gridview;
}

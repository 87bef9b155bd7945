package com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.FireBase_DataBase;

/**
 * The adapter of the app-links grid in OwnApp_AppLinks_Class.
 */
public class FirebaseDatabase_BaseAdaptor {
}

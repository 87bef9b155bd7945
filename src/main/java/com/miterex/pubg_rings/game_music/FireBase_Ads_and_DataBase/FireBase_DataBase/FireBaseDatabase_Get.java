package com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.FireBase_DataBase;

/**
 * One item of the app-links grid in OwnApp_AppLinks_Class.
 */
public class FireBaseDatabase_Get {
}

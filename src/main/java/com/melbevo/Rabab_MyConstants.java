/*
 * Groups static constants that other classes read by name: ad identifiers, a coin-count key, a
 * recommendation tag and a count. Because each one is a compile-time constant, it is copied into
 * the classes that use it, so after changing a value those classes must be recompiled.
 */
package com.melbevo;

public class Rabab_MyConstants {


    public static final String AD_UNIT_IDC = "YOUR_FACEBOOK_PLACEMENT_ID";
    public static final String PUb = "";

    public static final String COINS = "coincount";

    public static final String EMAIL = "";

    //recommend tag
    public static final String SEACH_TAG_REACOMED = "动态壁纸";

    public static final int RECON_NO = 26;
    public static final String AD_VIDEO = "YOUR_VIDEO_AD_APP_ID";
}

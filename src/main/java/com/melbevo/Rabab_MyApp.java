/*
 * Pairs a display name with a drawable id. Rin_Act_Main builds one for each entry of its
 * recommended-apps string array, and every entry gets the same icon.
 */
package com.melbevo;

/**
 * One recommended app: its name and its icon, a drawable resource id that Glide loads.
 */
public class Rabab_MyApp {
    String name;
    Integer icon;

    public Rabab_MyApp(String name, Integer icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Integer getIcon() {
        return icon;
    }
}

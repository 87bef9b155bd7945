/*
 * Pairs the file name a ring is saved under with the raw resource that holds its bytes.
 * Rin_Act_Main makes one and passes its name to every setRing call.
 */
package com.melbevo;

/**
 * One ring sound: the file name it is saved under (with a 3-letter extension, e.g. "boom.mp3")
 * and the raw resource id its content is read from.
 */
public class Rabab_MyRing {
    String name;
    int id;

    public Rabab_MyRing(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}

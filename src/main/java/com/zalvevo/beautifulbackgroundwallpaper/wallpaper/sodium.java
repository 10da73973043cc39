/*
 * Holds values that pallet decodes with Gson from "earnest": mannith and liability gate the offer,
 * nissan the first button's offer, and puppies31 and puppies32 feed mamraj.
 */
package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

public class sodium {
    public long valentine;
    public long rests;
    public String exhibit;
    public String clinical;
    public long madhukar;
    public long mannith;
    public String liability;
    public String nissan;
    public String puppies11, puppies12, puppies21, puppies22, puppies31, puppies32, puppies41, puppies42;
    public long freddie;
}

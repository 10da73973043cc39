/*
 * Holds a sodium object together with a long in public fields.
 */
package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

public class priorities {
    public sodium intense;
    public long sassy;
}

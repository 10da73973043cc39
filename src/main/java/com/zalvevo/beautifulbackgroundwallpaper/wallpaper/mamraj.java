package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

/**
 * One ad slot of the config, read from its text: network, ad unit id, today's show limit, today's
 * click limit, then the three consent limits and the wait before the show, separated by commas,
 * e.g. "admob,unit-1,3,2,0,1,100,1500". An empty text, or one not in that form, gives "" and
 * zeros, so no ad passes the limits.
 */
public class mamraj {
    public String inherited = "";
    public String depicted = "";
    public long exceeds;
    public long overload;
    public Long cape = 0L;
    public Long bring = 0L;
    public Long brown = 0L;
    public Long camaro = 0L;

    public mamraj(String text) {
        String[] parts = text.split(",", -1);
        if (parts.length != 8) {
            return;
        }
        try {
            long[] numbers = new long[6];
            for (int i = 0; i < numbers.length; i++) {
                numbers[i] = Long.parseLong(parts[i + 2].trim());
            }
            inherited = parts[0].trim();
            depicted = parts[1].trim();
            exceeds = numbers[0];
            overload = numbers[1];
            cape = numbers[2];
            bring = numbers[3];
            brown = numbers[4];
            camaro = numbers[5];
        } catch (NumberFormatException e) {
            // Not in the slot form: no ad.
        }
    }
}

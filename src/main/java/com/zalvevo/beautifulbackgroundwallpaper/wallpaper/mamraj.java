package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

/**
 * One ad slot of the config, read from its text: network, ad unit id, today's show limit, today's
 * click limit, then the three consent limits and the wait before the show, separated by commas,
 * e.g. "admob,unit-1,3,2,0,1,100,1500". An empty text, or one not in that form, gives "" and
 * zeros, so no ad passes the limits.
 */
public class mamraj {
    public String network = "";
    public String adUnitId = "";
    public long showLimit;
    public long clickLimit;
    public Long consentAfter = 0L;
    public Long consentEvery = 0L;
    public Long consentBound = 0L;
    public Long waitMillis = 0L;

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
            network = parts[0].trim();
            adUnitId = parts[1].trim();
            showLimit = numbers[0];
            clickLimit = numbers[1];
            consentAfter = numbers[2];
            consentEvery = numbers[3];
            consentBound = numbers[4];
            waitMillis = numbers[5];
        } catch (NumberFormatException e) {
            // Not in the slot form: no ad.
        }
    }
}

package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

/**
 * The wallpaper gallery opened afresh from the result screen pallet.
 */
public class lookup extends abhivira {
}

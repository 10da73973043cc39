package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad type that its callbacks pass. */
public interface Ad {
}

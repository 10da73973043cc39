package com.google.android.gms.common;

import android.content.Context;

/** Stand-in for the Play services check: it answers SUCCESS, as a phone with Play services does. */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}

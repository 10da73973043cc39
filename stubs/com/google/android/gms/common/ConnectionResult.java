package com.google.android.gms.common;

/** Stand-in for the Play services result codes the app reads. */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
}

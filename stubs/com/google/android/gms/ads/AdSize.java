// Stand-in for the AdMob ad service's AdSize: only the banner size, which carries nothing here.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}

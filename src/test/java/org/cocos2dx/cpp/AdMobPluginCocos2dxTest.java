/*
 * Robolectric tests for AdMobPluginCocos2dx against the AdMob stubs. NativeSide takes the place of
 * nativeInterClose and counts its calls, so interstitial outcomes can be checked without the C++
 * side. Each test starts a fresh AppActivity and calls the plugin, then idles the main looper so
 * the stubs' posted load and close callbacks run before the assertions.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * xhdpi makes the density 2, which the 640x100 pixel banner size and the density test rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi", shadows = AdMobPluginCocos2dxTest.NativeSide.class)
public class AdMobPluginCocos2dxTest {

    /** The game's C++ side: counts the interstitial closes that reach it. */
    @Implements(AdMobPluginCocos2dx.class)
    public static class NativeSide {
        /**
         * Static like the shadowed method; startGame resets it so counts don't carry over between
         * tests.
         */
        static int interCloses;

        @Implementation
        protected static void nativeInterClose() {
            interCloses++;
        }
    }

    private ViewGroup content;

    @Before
    public void startGame() {
        NativeSide.interCloses = 0;
        content = Robolectric.setupActivity(AppActivity.class).findViewById(android.R.id.content);
    }

    private static void runUiThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createBannerAddsA320x50dpBannerAtTheBottomCentreAndRequestsAnAd() {
        AdMobPluginCocos2dx.createBanner("banner-unit");
        runUiThread();

        AdView banner = (AdView) content.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // 320x50 dp at density 2 gives 640x100 pixels.
        assertEquals(640, params.width);
        assertEquals(100, params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals("banner-unit", banner.getAdUnitId());
        // The AdView stub gets a background only in loadAd, so a background shows that an ad was
        // requested.
        assertNotNull(banner.getBackground());
    }

    @Test
    public void bannerHiddenHidesAndShowsTheBanner() {
        AdMobPluginCocos2dx.createBanner("banner-unit");
        AdMobPluginCocos2dx.bannerHidden(true);
        runUiThread();
        assertEquals(View.INVISIBLE, content.getChildAt(0).getVisibility());

        AdMobPluginCocos2dx.bannerHidden(false);
        runUiThread();
        assertEquals(View.VISIBLE, content.getChildAt(0).getVisibility());
    }

    @Test
    public void createInterEndsInOneNativeCloseWhetherShownOrFailedToLoad() {
        AdMobPluginCocos2dx.createInter("inter-unit");
        runUiThread();
        assertEquals(1, NativeSide.interCloses);

        // An empty unit id makes the stub fail the load, yet the count still rises by one.
        AdMobPluginCocos2dx.createInter("");
        runUiThread();
        assertEquals(2, NativeSide.interCloses);
    }

    @Test
    public void loadInterLoadsWithoutShowingAndTheNextInterstitialShows() {
        AdMobPluginCocos2dx.loadInter("inter-unit");
        // The stub's loadAd posts its answer, so the looper has work until it is idled.
        assertFalse("a load is pending", shadowOf(Looper.getMainLooper()).isIdle());
        runUiThread();
        // A load alone gives no close, because the stub calls onAdClosed only after show on a
        // loaded ad.
        assertEquals(0, NativeSide.interCloses);

        AdMobPluginCocos2dx.createInter("inter-unit");
        runUiThread();
        assertEquals(1, NativeSide.interCloses);
    }

    @Test
    public void getDeviceDensityIsTheDisplayDensity() {
        assertEquals(2.0f, AdMobPluginCocos2dx.getDeviceDensity(), 0f);
    }
}

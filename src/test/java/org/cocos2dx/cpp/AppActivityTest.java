/*
 * Robolectric tests of AppActivity with AdfModuleManager and the Adfurikun stub. NativeSide
 * replaces the two result methods and records each call in order as a string, so tests compare the
 * exact sequence that would reach the C++ side. Each test idles the main looper so the stub's
 * posted preparation and playback callbacks run before readiness or results are checked.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppActivityTest.NativeSide.class)
public class AppActivityTest {

    /** The game's C++ side: records the movie results that reach it. */
    @Implements(AdfModuleManager.class)
    public static class NativeSide {
        /**
         * Static and shared by all tests, so clearNativeSide empties it before each one.
         */
        static final List<String> results = new ArrayList<>();

        @Implementation
        protected static void resultStartMovie(String sid) {
            results.add("start " + sid);
        }

        @Implementation
        protected static void resultEndMovie(String sid, int result) {
            // The format is "end <sid> <result>", so an empty sid yields "end  0" with two spaces.
            results.add("end " + sid + " " + result);
        }
    }

    @Before
    public void clearNativeSide() {
        NativeSide.results.clear();
    }

    private static void runUiThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startMakesTheActivityTheEngineContextAndPreloadsTheDefaultMovie() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        // The stub marks an ad prepared only in a posted task, so readiness needs this idle.
        runUiThread();

        assertSame(activity, Cocos2dxActivity.getContext());
        assertSame(activity, AppActivity.getActivity());
        assertTrue(AdfModuleManager.isReady("YOUR_ADFURIKUN_APP_ID"));
    }

    @Test
    public void preloadMovieMakesOnlyThatNonEmptySidReady() {
        Robolectric.setupActivity(AppActivity.class);
        AdfModuleManager.preloadMovie("movie");
        AdfModuleManager.preLoad("");
        runUiThread();

        assertTrue(AdfModuleManager.isReady("movie"));
        // The stub never prepares an empty sid, so it stays not ready.
        assertFalse(AdfModuleManager.isModuleReady(""));
        assertFalse(AdfModuleManager.isReady("never-preloaded"));
    }

    @Test
    public void showMovieReportsStartAndEndOrFailureToNative() {
        Robolectric.setupActivity(AppActivity.class);
        AdfModuleManager.preloadMovie("movie");
        AdfModuleManager.preloadMovie("");
        runUiThread();

        AdfModuleManager.showMovie("movie");
        AdfModuleManager.show("");
        AdfModuleManager.showMovie("never-preloaded");
        runUiThread();

        // The prepared "movie" gives start and then end with 1, the unprepared empty sid fails
        // with 0, and the never-preloaded sid sends nothing.
        assertEquals(asList("start movie", "end movie 1", "end  0"), NativeSide.results);
    }

    @Test
    public void lifecycleReachesEveryMovieAdAndDestroyLeavesNoneReady() {
        // Stopping at create lets "movie" be preloaded before start, so the lifecycle reaches both
        // ads.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        AdfModuleManager.preloadMovie("movie");
        runUiThread();
        // Clears earlier log lines so only the lifecycle calls are counted.
        ShadowLog.clear();
        controller.start().resume().pause().stop().destroy();

        // five lifecycle calls to each of the two movie ads
        assertEquals(10, ShadowLog.getLogsForTag("AdfurikunMovieReward").size());
        // The stub's onDestroy drops pending posts and clears prepared, so no sid stays ready.
        assertFalse(AdfModuleManager.isReady("YOUR_ADFURIKUN_APP_ID"));
        assertFalse(AdfModuleManager.isReady("movie"));

        // A new activity prepares the default sid again.
        Robolectric.setupActivity(AppActivity.class);
        runUiThread();
        assertTrue(AdfModuleManager.isReady("YOUR_ADFURIKUN_APP_ID"));
    }
}

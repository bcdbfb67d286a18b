package org.cocos2dx.cpp;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startMakesTheActivityTheEngineContextAndPreloadsTheDefaultMovie() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, Cocos2dxActivity.getContext());
        assertSame(activity, AppActivity.getActivity());
        assertTrue(AdfModuleManager.isReady("YOUR_ADFURIKUN_APP_ID"));
    }
}

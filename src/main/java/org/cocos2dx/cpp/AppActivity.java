/*
 * Ties the movie ads to the game activity's lifecycle through AdfModuleManager. getActivity casts
 * the engine's static context, so it can be used once Cocos2dxActivity.onCreate has run. init,
 * onStart and onResume come after the super call, while onPause, onStop and onDestroy come before
 * it, so the ad modules start after the activity and stop before it.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity. It starts the movie-ad modules and hands its lifecycle on to
 * AdfModuleManager.
 */
public class AppActivity extends Cocos2dxActivity {

    public static Activity getActivity() {
        return (Activity) getContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdfModuleManager.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdfModuleManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdfModuleManager.onResume();
    }

    @Override
    protected void onPause() {
        AdfModuleManager.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        AdfModuleManager.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AdfModuleManager.onDestroy();
        super.onDestroy();
    }
}

/*
 * Wraps one Adfurikun movie ad for one sid. initInter must come first: it builds the ad against
 * AppActivity's current activity and registers this object as its listener, and every other method
 * uses the ad it built. A playback start reaches AdfModuleManager.startMovie with the sid, a
 * finish reaches endMovie with 1 and a failure reaches endMovie with 0. The five lifecycle methods
 * pass straight through to the ad.
 */
package org.cocos2dx.cpp;

import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieReward;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieRewardListener;

/**
 * One Adfurikun movie ad, keyed by its sid. Results of playing go back to native code through
 * AdfModuleManager.
 */
public class AdfModule implements AdfurikunMovieRewardListener {
    private String sid;
    private AdfurikunMovieReward movieReward;

    // 動画の準備を開始
    public void initInter(String sid) {
        this.sid = sid;
        movieReward = new AdfurikunMovieReward(sid, AppActivity.getActivity());
        movieReward.setAdfurikunMovieRewardListener(this);
    }

    public boolean isReady() {
        return movieReward.isPrepared();
    }

    public void AdShow() {
        movieReward.play();
    }

    @Override
    public void onStartPlaying() {
        AdfModuleManager.startMovie(sid);
    }

    @Override
    public void onFinishedPlaying() {
        AdfModuleManager.endMovie(sid, 1);
    }

    @Override
    public void onFailedPlaying() {
        AdfModuleManager.endMovie(sid, 0);
    }

    public void onStart() {
        movieReward.onStart();
    }

    public void onResume() {
        movieReward.onResume();
    }

    public void onPause() {
        movieReward.onPause();
    }

    public void onStop() {
        movieReward.onStop();
    }

    public void onDestroy() {
        movieReward.onDestroy();
    }
}

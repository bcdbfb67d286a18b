// Stand-in for the Adfurikun movie-ad service: no movie is fetched or played, and lifecycle calls
// are only logged.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdfurikunMovieReward {
    private static final String TAG = "AdfurikunMovieReward";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String appId;
    private AdfurikunMovieRewardListener listener;
    private boolean prepared;

    public AdfurikunMovieReward(String appId, Activity activity) {
        this.appId = appId;
        if (appId != null && !appId.isEmpty()) {
            handler.post(() -> prepared = true);
        }
    }

    public void setAdfurikunMovieRewardListener(AdfurikunMovieRewardListener listener) {
        this.listener = listener;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Plays nothing: a prepared ad gets start and finish back to back in one main-looper task,
     * whereas the Adfurikun SDK shows a video between them.
     */
    public void play() {
        if (!prepared) {
            handler.post(() -> listener.onFailedPlaying());
            return;
        }
        handler.post(() -> {
            listener.onStartPlaying();
            listener.onFinishedPlaying();
        });
    }

    public void onStart() {
        Log.d(TAG, "onStart " + appId);
    }

    public void onResume() {
        Log.d(TAG, "onResume " + appId);
    }

    public void onPause() {
        Log.d(TAG, "onPause " + appId);
    }

    public void onStop() {
        Log.d(TAG, "onStop " + appId);
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy " + appId);
        handler.removeCallbacksAndMessages(null);
        prepared = false;
    }
}

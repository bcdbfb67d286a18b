// Stand-in for the Adfurikun movie-ad service's listener: only the callbacks that AdfModule uses.
package jp.tjkapp.adfurikunsdk.moviereward;

public interface AdfurikunMovieRewardListener {
    void onStartPlaying();

    void onFinishedPlaying();

    void onFailedPlaying();
}

/*
 * Places an AdMob banner at the bottom centre of the Cocos2d-x activity's content view and loads
 * interstitial ads, doing all view and ad work on the UI thread via runOnUiThread. The static
 * bannerView is set by createBanner and read by bannerHidden, so createBanner has to run first.
 * Each interstitial request builds a fresh InterstitialAd, and the shared _interFlag decides
 * whether a loaded one is shown. A load failure or a closed ad reports back to native code through
 * nativeInterClose.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdMobPluginCocos2dx {
    private static AdView bannerView;
    /**
     * When true, the next interstitial that finishes loading is not shown, and the flag is reset.
     * loadInter sets it.
     */
    private static boolean _interFlag = false;

	// native函数
	private static native void nativeInterClose();

	private static Activity getCurrentActivity() {
		return (Activity) Cocos2dxActivity.getContext();
	}

	//バナー広告作成メソッド
	public static void createBanner(final String unitid){
		final Activity activity = (Activity)Cocos2dxActivity.getContext();

		// The caller may be on the GL thread, so the view hierarchy is only touched inside this
		// Runnable on the UI thread.
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				//画面密度を取得
				final float density = getDeviceDensity();

				//取得したActivityから情報を取得
				final ViewGroup contentView = getCurrentActivity().findViewById(android.R.id.content);

				//レイアウトを生成
				final FrameLayout.LayoutParams frmLayoutparams =
						new FrameLayout.LayoutParams((int)(320*density),(int)(50*density));

				//生成したレイアウトの位置を指定
				//画面下部の中央に表示
				frmLayoutparams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

				//バナー作成
				bannerView = new AdView(activity);

				// AdSize.BANNER matches the 320x50 dp frame built above, which was converted to
				// pixels with the density, for example 640x100 px at density 2.0.
				bannerView.setAdSize(AdSize.BANNER);
				bannerView.setAdUnitId(unitid);
				//新規に追加
				contentView.addView(bannerView,frmLayoutparams);

				//広告リクエストを作成
				AdRequest adRequest = new AdRequest.Builder().build();

				//バナーにリクエストを読み込む
				bannerView.loadAd(adRequest);
			}
		});
	}

	public static void bannerHidden(final boolean hidden){
		final Activity activity = (Activity)Cocos2dxActivity.getContext();

		//表示か非表示かを変数に格納
		final int visible = (hidden == true ? AdView.INVISIBLE : AdView.VISIBLE);

		// The target visibility is computed before posting, so the Runnable only compares and
		// applies it; INVISIBLE keeps the banner's layout space, unlike GONE.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//表示状態が異なる場合
				if(bannerView.getVisibility() != visible){
					bannerView.setVisibility(visible);
				}
			}
		});
	}

	public static void loadInter(final String unitid){
		// The flag is set before createInter posts its work, so the listener already sees it when
		// the ad finishes loading.
		_interFlag = true;
		createInter(unitid);
	}

	public static void createInter(final String unitid){
		Log.v("admob","インター表示" + unitid);
		//表示させるActivityを取得
		final Activity activity = (Activity)Cocos2dxActivity.getContext();

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Create the interstitial.
				final InterstitialAd interstitial = new InterstitialAd(activity);
				interstitial.setAdUnitId(unitid);

				// Create ad request.
				AdRequest adRequest = new AdRequest.Builder().build();

				// Begin loading your interstitial.
				interstitial.loadAd(adRequest);

				// Each callback path leaves _interFlag false, so after a skipped load, a failure
				// or a close the next createInter call is free to show its ad.
				interstitial.setAdListener(new AdListener(){
					@Override
					public void onAdLoaded() {
						// show is only called once isLoaded confirms the ad is ready.
						if (interstitial.isLoaded()) {
							if(_interFlag == false){
								interstitial.show();
							}
							else{
								_interFlag = false;
							}
						}
					}

					@Override
					public void onAdFailedToLoad(int errorCode){
						// A failed load also calls nativeInterClose, so the native side resumes
						// the same way as when a shown ad is closed.
						_interFlag = false;
						nativeInterClose();
					}

					@Override
					public void onAdClosed(){
						_interFlag = false;
						//インター広告処理を戻す(Cocos2dxコード)
						nativeInterClose();
					}

				});
			}
		});
	}

	/**
	 * Only the Resources density is returned, for example 2.0 on an xhdpi device.
	 */
	public static float getDeviceDensity(){
		return getCurrentActivity().getResources().getDisplayMetrics().density;
	}
}

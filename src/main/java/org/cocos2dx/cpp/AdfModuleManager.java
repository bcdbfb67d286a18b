/*
 * Keeps one AdfModule per sid in a static map, routes preload, show and readiness queries to it,
 * and forwards the activity lifecycle events to every stored module. show runs on the UI thread
 * and does nothing for an unknown sid, while isModuleReady returns false for one. startMovie and
 * endMovie hand playback start and end to native code on the GL thread. onDestroy forwards destroy
 * to all modules and then empties the map, so preLoad must run again before a later show can find
 * anything.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

public class AdfModuleManager {
    // native関数
    private static native void resultEndMovie(String sid,int result);
    private static native void resultStartMovie(String sid);

    /**
     * preLoad and isModuleReady touch it on the caller's thread, while show and the lifecycle calls
     * use it on the UI thread, so each access holds the AdfModuleManager.class lock.
     */
    private static HashMap<String, AdfModule> preloaderDictionary = new HashMap<String, AdfModule>();
    private static AppActivity getCurrentActivity() {
        return (AppActivity)AppActivity.getActivity();
    }

    // 初期化
    public static synchronized void init() {
        // Clearing first drops any existing modules without calling their onDestroy; then one
        // preload is started for the fixed id.
        preloaderDictionary.clear();
        preloadMovie("YOUR_ADFURIKUN_APP_ID");
    }

    // 動画の読み込みリクエスト(非同期)
    public static synchronized void preLoad(String sid)
    {
        // A new module is stored even if one already exists for this sid, replacing the old one
        // without calling its onDestroy.
        AdfModule adfmodule = new AdfModule();
        preloaderDictionary.put(sid, adfmodule);

        // initInter runs after the put, so show and isModuleReady can already find the module
        // while it loads.
        adfmodule.initInter(sid);

        Log.v("AdfModuleManager", "動画読み込み要求 開始");
    }

    // 広告の表示(非同期)
    public static void show(final String sid)
    {
        getCurrentActivity().runOnUiThread(new Runnable() {
            public void run() {
                // The lock is taken inside the UI-thread Runnable rather than by show itself, so
                // the caller returns at once while the map is still read under the same lock as
                // preLoad.
                synchronized (AdfModuleManager.class) {
                    if (preloaderDictionary.containsKey(sid)) {
                        AdfModule adfmodule = preloaderDictionary.get(sid);
                        adfmodule.AdShow();
                    }
                }
            }
        });
    }

    // 表示可能かどうか(同期)
    public static synchronized boolean isModuleReady(String sid)
    {
        // Defaults to false so an unknown sid reads as not ready instead of failing.
        boolean result = false;
        if (preloaderDictionary.containsKey(sid)) {
            AdfModule adfmodule = preloaderDictionary.get(sid);
            result = adfmodule.isReady();
        }
        return result;
    }


    // ここからメインシステム
    // 動画の読み込みリクエスト(非同期)
    public static void preloadMovie(final String sid)
    {

        preLoad(sid);
    }

    // 動画の表示(非同期)
    public static void showMovie(String sid)
    {
        show(sid);
    }

    // 表示可能かどうか(同期)
    public static boolean isReady(String sid)
    {
        return isModuleReady(sid);
    }

    // 動画の再生開始時に呼ばれる(非同期)
    public static void startMovie(final String sid)
    {
        // The native callback is moved onto the GL thread, where the Cocos2d-x engine code runs,
        // instead of the thread that reported the start.
        getCurrentActivity().runOnGLThread(new Runnable() {
            public void run() {
                // コールバック
                resultStartMovie(sid);
            }
        });
    }

    // 動画の再生終了時に呼ばれる(非同期)
    public static void endMovie(final String sid,final int isComplete)
    {
        // isComplete is passed through unchanged as the int result for the native side.
        getCurrentActivity().runOnGLThread(new Runnable() {
            public void run() {
                // コールバック
                resultEndMovie(sid,isComplete);
            }
        });
    }

    ////////////////////////////////////////////////////////////
    // ActivityのonXxxxxxに対応されて処理をここに行う
    ////////////////////////////////////////////////////////////
    public static synchronized void onStart(){
        // Holding the class lock for the whole loop keeps preLoad from changing the map
        // mid-iteration, which would throw ConcurrentModificationException.
        Iterator<String> keys = preloaderDictionary.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            AdfModule module = preloaderDictionary.get(key);
            module.onStart();
        }

    }

    public static synchronized void onResume(){
        Iterator<String> keys = preloaderDictionary.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            AdfModule module = preloaderDictionary.get(key);
            module.onResume();
        }

    }

    public static synchronized void onPause(){
        Iterator<String> keys = preloaderDictionary.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            AdfModule module = preloaderDictionary.get(key);
            module.onPause();
        }

    }

    public static synchronized void onStop(){
        Iterator<String> keys = preloaderDictionary.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            AdfModule module = preloaderDictionary.get(key);
            module.onStop();
        }

    }

    public static synchronized void onDestroy()
    {
        Iterator<String> keys = preloaderDictionary.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            AdfModule module = preloaderDictionary.get(key);
            module.onDestroy();
        }

        // Cleared only after every module has received onDestroy, so no destroyed module stays
        // reachable through show or isReady.
        preloaderDictionary.clear();
    }


}

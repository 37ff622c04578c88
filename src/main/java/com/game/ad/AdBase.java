package com.game.ad;

import android.util.Log;

import org.cocos2dx.javascript.AppActivity;

/**
 * Base of every ad class: the subclasses load and show, and report here when their ad opens,
 * closes, is clicked, loads or fails to load.
 */
public abstract class AdBase {
    /**
     * Each subclass keeps its own TAG; this one tags only the logs written from here.
     */
    private static final String TAG = "===AdBase: ";
    AppActivity appActivity;
    String name;
    /** True while the ad is on screen. */
    boolean isShowing = false;
    /** Milliseconds of the last close; AdmobOP.isCd counts its cooldown from it. */
    long endTime;

    public abstract boolean isReady();

    public abstract void load();

    /**
     * Only logs; an override calls it first.
     */
    public void show(int option) {
        Log.d(TAG, name + " show: " + option);
    }

    public void onOpen() {
        Log.d(TAG, name + " onOpen");
        isShowing = true;
    }

    /**
     * endTime stays 0 until the first close and is then set again on every close.
     */
    public void onClose() {
        Log.d(TAG, name + " onClose");
        isShowing = false;
        endTime = System.currentTimeMillis();
    }

    public void onClick() {
        Log.d(TAG, name + " onClick");
    }

    public void onLoadSuccess() {
        Log.d(TAG, name + " onLoadSuccess");
    }

    public void onLoadFailed(String error) {
        Log.d(TAG, name + " onLoadFailed: " + error);
    }
}

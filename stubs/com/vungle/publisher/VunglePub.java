// Stand-in for the Vungle SDK (an ad service, not rebuilt): an ad is always playable and is watched to the end.
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VunglePub {

    private static final VunglePub INSTANCE = new VunglePub();

    private final List<EventListener> listeners = new ArrayList<>();

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    public boolean isAdPlayable() {
        return true;
    }

    public void playAd() {
        // Each listener gets onAdStart and a completed onAdEnd inside this call, and never
        // onVideoView; Vungle plays ads asynchronously.
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onAdStart();
            listener.onAdEnd(true, false);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }
}

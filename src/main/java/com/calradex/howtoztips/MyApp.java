/*
 * Opens ActiveAndroid's database before any activity starts; video_to_show lives only in memory
 * and starts at 1.
 */
package com.calradex.howtoztips;

import android.app.Application;

import com.activeandroid.ActiveAndroid;

public class MyApp extends Application {

    private int video_to_show = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }

    public int getVideo_to_show() {
        return video_to_show;
    }

    public void setVideo_to_show(int video_to_show) {
        this.video_to_show = video_to_show;
    }
}

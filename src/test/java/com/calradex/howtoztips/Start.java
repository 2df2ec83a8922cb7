/*
 * Smoke test that resolves the launcher from the manifest rather than naming a class, so it
 * follows whatever activity the manifest declares.
 */
package com.calradex.howtoztips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Starts the app as Android would, under Robolectric its host: the manifest's launcher activity,
 * with the manifest's application, then prints the seven digits that the screen shows.
 * Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // ShadowMediaPlayer needs media info for every data source it is given; this answers all
        // of them with a 100 ms clip and no preparation delay, so the screen's sound players can
        // be built.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, as a real launch would.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // The main looper is paused, so posted work and timers run only as this moves the clock
        // three seconds forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int[] digits = {R.id.n1, R.id.n2, R.id.n3, R.id.n4, R.id.n5, R.id.n6, R.id.n7};
        StringBuilder shown = new StringBuilder();
        for (int id : digits) {
            shown.append(((TickerView) screen.findViewById(id)).getText()).append(' ');
        }
        System.out.println(app.getClass().getSimpleName() + " started " + screen.getClass().getSimpleName()
                + ": " + shown.toString().trim());
    }
}

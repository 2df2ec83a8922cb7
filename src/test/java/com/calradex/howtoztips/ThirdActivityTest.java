/*
 * Drives ThirdActivity under Robolectric and checks, through its views and the single DataBase
 * row, how taps, rewards and timers move the seven-digit counter. A reward test clicks a panel and
 * reads the flag the click saved. It then follows the restart with relaunchFrom, so the new
 * instance applies the bonus once idle advances the looper. The ad classes on the test classpath
 * fill and reward inside the call, so a single click reaches that restart. Within one test the row
 * lasts across launches, and seed can write it first to choose a starting count.
 */
package com.calradex.howtoztips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.github.amlcurran.showcaseview.ShowcaseView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {

    private Application app;

    @Before
    public void setUp() {
        // Every sound player gets a 100 ms clip with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        app = RuntimeEnvironment.getApplication();
    }

    private ThirdActivity launch() {
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private ThirdActivity launch(Intent intent) {
        // setup() runs the activity to resumed, so onCreate has read or inserted the row before
        // the test looks.
        return Robolectric.buildActivity(ThirdActivity.class, intent).setup().get();
    }

    /** Follows the restart that a reward asks for, as Android would. */
    private ThirdActivity relaunchFrom(ThirdActivity screen) {
        // getNextStartedActivity also removes the intent from the queue, so later checks see only
        // newer starts.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThirdActivity.class.getName(), next.getComponent().getClassName());
        // A granted reward restarts the screen: it starts itself again and then finishes.
        assertTrue(screen.isFinishing());
        return launch(next);
    }

    private static void idle(long millis) {
        // Runs every posted runnable or timer tick that falls due within the given span of the
        // paused main-looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String digits(ThirdActivity screen) {
        return "" + screen.n1.getText() + screen.n2.getText() + screen.n3.getText() + screen.n4.getText()
                + screen.n5.getText() + screen.n6.getText() + screen.n7.getText();
    }

    private static DataBase saved() {
        return new Select().from(DataBase.class).executeSingle();
    }

    private static void seed(int counter) {
        DataBase row = new DataBase();
        row.setCounter(counter);
        row.setStep(1);
        // Inserted before launch, this is the row the screen then loads instead of creating its
        // million.
        row.save();
    }

    private String text(int id) {
        return app.getString(id);
    }

    @Test
    public void startShowsAMillionAndMakesTheRow() {
        // The table is empty before the first launch, so onCreate must insert the starting row.
        assertNull(saved());
        ThirdActivity screen = launch();
        assertEquals("1000000", digits(screen));
        DataBase row = saved();
        assertEquals(1000000, row.getCounter());
        assertEquals(0, row.getInmobi());
        assertEquals(0, row.getVideo500());
        assertEquals(app.getColor(R.color.status_color), screen.getWindow().getStatusBarColor());
        assertEquals("Ad", ((TextView) screen.findViewById(R.id.adView)).getText().toString());
        assertEquals(View.GONE, screen.watchVideoRl.getVisibility());
        assertEquals(text(R.string.boost), screen.boostTimer.getText().toString());
    }

    @Test
    public void tapTakesOneShowsItFloatingAndPlaysTheSound() {
        ThirdActivity screen = launch();
        // Counted first so that the floating label can be found as the first child added
        // afterwards.
        int children = screen.parentRl.getChildCount();
        MediaPlayer first = screen.mp;
        screen.eggImage.performClick();
        assertEquals("0999999", digits(screen));
        // The old player is released on each tap and a new one is made for the sound.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(999999, saved().getCounter());
        assertTrue(screen.mp.isPlaying());
        TextView floating = (TextView) screen.parentRl.getChildAt(children);
        assertEquals("-1", floating.getText().toString());
        idle(1000);
        assertEquals(children, screen.parentRl.getChildCount());
    }

    @Test
    public void progressLastsAcrossALaunch() {
        ThirdActivity screen = launch();
        for (int i = 0; i < 3; i++) {
            screen.eggImage.performClick();
        }
        // A second launch reads the saved row: 1000000 minus three taps is 999997.
        assertEquals("0999997", digits(launch()));
    }

    @Test
    public void watchVideoTakes500() {
        seed(990000);
        ThirdActivity screen = launch();
        assertEquals(View.VISIBLE, screen.watchVideoRl.getVisibility());
        screen.watchVideoRl.performClick();
        assertEquals(2, ((MyApp) app).getVideo_to_show());
        assertEquals(1, saved().getVideo500());
        screen = relaunchFrom(screen);
        assertEquals(text(R.string.congrats500), ShadowToast.getTextOfLatestToast());
        // Within nine seconds the 500 is taken once: 990000 - 500 = 989500, and the flag is
        // cleared.
        idle(9000);
        assertEquals(View.GONE, screen.watchVideoRl.getVisibility());
        assertEquals("0989500", digits(screen));
        assertEquals(989500, saved().getCounter());
        assertEquals(0, saved().getVideo500());
        screen.ln1.performClick();
        assertEquals("the boost item gives the boost after a 500 video", 1, saved().getVideo());
        assertEquals(0, saved().getVideo500());
    }

    @Test
    public void boostTakesFivePerTapForAMinute() {
        ThirdActivity screen = launch();
        screen.ln1.performClick();
        assertEquals(1, saved().getVideo());
        screen = relaunchFrom(screen);
        assertEquals(View.VISIBLE, screen.multiple.getVisibility());
        // While the boost runs, all three panels are disabled and its timer takes the dis colour.
        assertFalse(screen.ln1.isEnabled() || screen.ln2.isEnabled() || screen.ln3.isEnabled());
        assertEquals(app.getColor(R.color.dis), screen.boostTimer.getCurrentTextColor());
        idle(1000);
        // One second into the one-minute countdown, the timer shows 00 : 5 followed by a digit.
        assertTrue(screen.boostTimer.getText().toString().matches("00 : 5\\d"));
        screen.eggImage.performClick();
        // A tap during a boost takes 5: 1000000 - 5 = 999995.
        assertEquals("0999995", digits(screen));
        idle(60000);
        screen.eggImage.performClick();
        // After the minute, a tap takes 1 again: 999995 - 1 = 999994.
        assertEquals("0999994", digits(screen));
        assertTrue(screen.ln1.isEnabled() && screen.ln2.isEnabled() && screen.ln3.isEnabled());
        assertEquals(app.getColor(R.color.white), screen.boostTimer.getCurrentTextColor());
        assertEquals(text(R.string.boost), screen.boostTimer.getText().toString());
        assertEquals(View.GONE, screen.multiple.getVisibility());
    }

    @Test
    public void superTakes100AndGivesThePanelsBackAfterAMinute() {
        ThirdActivity screen = launch();
        screen.ln2.performClick();
        assertEquals(1, saved().getVideo100());
        screen = relaunchFrom(screen);
        assertEquals(text(R.string.congrats100), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.ln2.isEnabled());
        // Within eight seconds 100 is taken, giving 999900, and the video100 flag is cleared.
        idle(8000);
        assertEquals("0999900", digits(screen));
        assertEquals(0, saved().getVideo100());
        idle(53000);
        // At 8 + 53 = 61 seconds the minute is over and all the panels are back.
        assertTrue(screen.ln1.isEnabled() && screen.ln2.isEnabled() && screen.ln3.isEnabled());
        assertEquals(text(R.string.superi), screen.superTimer.getText().toString());
    }

    @Test
    public void megaTakes200() {
        ThirdActivity screen = launch();
        screen.ln3.performClick();
        assertEquals(1, saved().getInmobi());
        screen = relaunchFrom(screen);
        assertEquals(text(R.string.congrats200), ShadowToast.getTextOfLatestToast());
        idle(1500);
        assertFalse(screen.ln3.isEnabled());
        assertTrue(screen.megaTimer.getText().toString().matches("00 : \\d\\d"));
        idle(10000);
        // By 11.5 seconds 200 is taken: 1000000 - 200 = 999800.
        assertEquals("0999800", digits(screen));
        assertEquals(0, saved().getInmobi());
    }

    @Test
    public void bonusesStopAtZero() {
        seed(50);
        DataBase row = saved();
        // Both the 100 and the 200 bonus wait against a count of 50, so the takes would pass below
        // zero; the counter must stop at 0 instead.
        row.setVideo100(1);
        row.setInmobi(1);
        row.save();
        ThirdActivity screen = launch();
        idle(11000);
        assertEquals("0000000", digits(screen));
        assertEquals(0, saved().getCounter());
    }

    @Test
    public void moreAppsSaysThereAreNone() {
        launch().ln4.performClick();
        assertEquals(text(R.string.no_apps), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheStoreLink() {
        launch().sharebutton.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text(R.string.share_link), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.calradex.howtoztips",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        ThirdActivity screen = launch();
        screen.rateButton.performClick();
        // With activity checks off, Robolectric lets the market link start even though nothing
        // handles it.
        assertEquals(Uri.parse("market://details?id=com.calradex.howtoztips"),
                shadowOf(app).getNextStartedActivity().getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.calradex.howtoztips");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // Now starting an intent that no activity resolves throws; only the web URL has a handler,
        // so the market link fails and the page opens instead.
        shadowOf(app).checkActivities(true);
        screen.rateButton.performClick();
        assertEquals(web, shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void tourWalksThroughEachPartOnce() {
        ThirdActivity screen = launch();
        assertNull(screen.sv1);
        idle(2000);
        for (int i = 0; i < 5; i++) {
            ShowcaseView shown = new ShowcaseView[]{screen.sv1, screen.sv2, screen.sv3, screen.sv4, screen.sv5}[i];
            assertTrue("showcase " + (i + 1), shown.isShowing());
            shown.findViewById(R.id.showcase_button).performClick();
            idle(1000);
            assertFalse(shown.isShowing());
        }
        ThirdActivity again = launch();
        idle(2000);
        // A later launch skips the tour, so having finished it is remembered.
        assertFalse(again.sv1.isShowing());
    }

    @Test
    public void cashDialogAtZeroLeadsToTheNextScreen() {
        seed(1);
        ThirdActivity screen = launch();
        screen.eggImage.performClick();
        // From 1, the first tap reaches 0 and the second leaves it at 0 rather than going
        // negative.
        screen.eggImage.performClick();
        assertEquals("0000000", digits(screen));
        assertEquals(0, saved().getCounter());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's finish button moves on to FourthActivity and finishes this screen.
        dialog.findViewById(R.id.finishButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FourthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void watchVideoShowsOnlyOnRoundNonZeroCounts() {
        seed(990001);
        ThirdActivity screen = launch();
        // 990001 is not round, so the panel is hidden; one tap makes it 990000 and shows it.
        assertEquals(View.GONE, screen.watchVideoRl.getVisibility());
        screen.eggImage.performClick();
        assertEquals(View.VISIBLE, screen.watchVideoRl.getVisibility());
        DataBase row = saved();
        row.setCounter(1);
        row.save();
        screen = launch();
        // From 1, a tap reaches 0, which is round but still keeps the panel hidden.
        screen.eggImage.performClick();
        assertEquals(View.GONE, screen.watchVideoRl.getVisibility());
    }

    @Test
    public void lifecyclePassesOnToTheAdNetworks() {
        // The controller is kept so that the test can pause, resume and destroy the same instance.
        ActivityController<ThirdActivity> controller =
                Robolectric.buildActivity(ThirdActivity.class).setup();
        ThirdActivity screen = controller.get();
        screen.ln3.performClick();
        DataBase row = saved();
        row.setInmobi(0);
        row.save();
        // The first click used up its interstitial and the flag was reset by hand, so this click
        // shows no ad and sets nothing.
        screen.ln3.performClick();
        assertEquals("an expired interstitial shows nothing", 0, saved().getInmobi());
        // Resuming asks for a new interstitial, so the next click shows it and sets the flag.
        controller.pause().resume();
        screen.ln3.performClick();
        assertEquals(1, saved().getInmobi());

        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.mp).getState());
        // VunglePub is one shared instance; after destroy, an ad played on it must not set
        // video100 for this screen.
        screen.vunglePub.playAd();
        assertEquals(0, saved().getVideo100());
    }
}

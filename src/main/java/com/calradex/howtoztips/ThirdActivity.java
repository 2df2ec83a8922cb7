/*
 * Runs a countdown game screen. A seven-digit counter starting at 1000000 drops by the current
 * step each time the egg image is tapped, and reaching zero opens a cash dialog whose interstitial
 * ad leads on to FourthActivity. Rewarded ads from AdMob, Vungle, AdColony and InMobi never change
 * the counter directly: their callbacks set a flag on the single persisted DataBase row, save it
 * and restart this activity, and initDatabase on the new instance reads each flag, clears it and
 * applies the matching reward (a timed x5 step, or a 100, 200 or 500 drop animated with
 * ValueAnimator). countDown splits a value into digits for the seven TickerViews and saves it,
 * while the apply methods grey out reward panels behind one-minute CountDownTimers. A chain of
 * ShowcaseViews walks a first-time user through the counter, the egg and the panels.
 */
package com.calradex.howtoztips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.Map;
import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ThirdActivity extends Activity {

    /**
     * Panel offering the 500 reward; showWatchVideo makes it visible at each multiple of 1000, and
     * only the end of the 500 animation in initDatabase hides it again.
     */
    RelativeLayout watchVideoRl;
    EventListener vungleEventListener;
    /**
     * Remaining counter value. Egg taps and the reward animations lower it, always clamped at 0,
     * and initDatabase replaces this default with the saved value.
     */
    int count = 1000000;
    /**
     * Digit tickers from n1 (millions) down to n7 (units); countDown and init are the only
     * writers.
     */
    TickerView n1, n2, n3, n4, n5, n6, n7;
    private static final String AD_UNIT_ID_VIDEO2_release = "";
    private static final String AD_UNIT_ID_VIDEO1_release = "";
    private static final String AD_UNIT_ID_VIDEO2_debug = "";
    private static final String AD_UNIT_ID_VIDEO1_debug = "";
    ImageView eggImage;
    /**
     * Tap sound. The tap handler releases and recreates it on every tap so each tap plays from the
     * start, and onDestroy releases the last instance.
     */
    MediaPlayer mp;
    TextView boostTimer, megaTimer, coolTimer, superTimer;
    RelativeLayout parentRl;
    VunglePub vunglePub;
    private RewardedVideoAd rewardedVideo;
    ImageView multiple;
    int inmobi = 0;
    InterstitialAd mInterstitialAd;
    /**
     * Set to 1 when a rewarded video is asked for before it has loaded; onRewardedVideoAdLoaded
     * then shows it and resets this to 0, so a single request plays at most once.
     */
    int showAdmobVideo = 0;
    int showInmobiVideo = 0;
    /**
     * Steps of the first-run tour, built in order sv1 to sv5 by initShowCase and its listeners.
     */
    ShowcaseView sv1, sv2, sv3, sv4, sv5;
    ImageButton rateButton;
    Button sharebutton;
    Button finishButton;
    AdView mAdView;
    int showVideo = 0;
    String vungle_app_id = "";
    String AD_ID_DEBUG = "";
    String AD_ID_RELEASE = "";
    String APP_ID = "";
    Context context;
    private AdColonyInterstitialListener listener;
    /**
     * AdColony interstitial kept from onRequestFilled until the ln3 panel shows it; onResume
     * requests a new one whenever this is null or expired.
     */
    private AdColonyInterstitial ad;
    /**
     * Amount subtracted per egg tap: 1 normally, 5 while the boost started by applyx5(true, 1)
     * runs, and back to 1 when that timer finishes.
     */
    int step = 1;
    LinearLayout counterLn;
    /**
     * The single persisted row read or created by initDatabase. It carries the counter and the
     * reward flags that must outlive the activity restarts the ad callbacks trigger, so it has to
     * be set before any tap, animation or ad callback uses it.
     */
    DataBase dataBaseInstance;
    ImageView boostImg, superImg, megaImg;
    /**
     * Tour listeners; each one builds the next ShowcaseView when the current one hides, and all
     * are assigned before the first step is posted.
     */
    OnShowcaseEventListener listener1, listener2, listener3, listener4;
    /**
     * One flag per tour listener, so that only the first of its two hide callbacks builds the next
     * step.
     */
    int visibleSC1 = 0, visibleSC2 = 0, visibleSC3 = 0, visibleSC4 = 0;
    LinearLayout ln1, ln2, ln3, ln4;
    InMobiInterstitial rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        String adColonyApp = "";
        String adColonyZone = "";

        
        // Configures AdColony with this activity before the reward listener below and the
        // interstitial requests made in onResume.
        AdColony.configure( this, adColonyApp, adColonyZone );

        // A completed AdColony reward sets the same inmobi flag as a dismissed InMobi ad, so both
        // lead to the 200 drop that initDatabase applies after the restart.
        AdColony.setRewardListener(new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward adColonyReward) {
                Log.d("adColony","onReward");
                dataBaseInstance.setInmobi(1);
                dataBaseInstance.save();
                // Starting a fresh ThirdActivity and finishing this one is how every reward is
                // applied: the new instance's onCreate reaches initDatabase, which reads the flag
                // just saved.
                Intent i = new Intent(ThirdActivity.this, ThirdActivity.class);
                startActivity(i);
                finish();
            }
        });
        listener = new AdColonyInterstitialListener()
        {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                Log.d("adColony","onRequestFilled");
                // Stores the filled ad for the ln3 panel; the other callbacks here only log.
                ThirdActivity.this.ad = ad;
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                Log.d("adColony","onRequestNotFilled");

            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                Log.d("adColony","onOpened");

            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                AdColony.requestInterstitial(AD_UNIT_ID_VIDEO2_debug, this);
                Log.d("adColony","onExpiring");

            }
        };

        String inMobiApp = "";
        InMobiSdk.init(this, inMobiApp);

        long placementID = 1492714866002L;
        // The InMobi callbacks only log or do nothing, except onAdDismissed, which grants the
        // reward.
        rewardedAd = new InMobiInterstitial(this, placementID, new InMobiInterstitial.InterstitialAdListener2() {
            @Override
            public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
                Log.i("loaded"," failed");
                Log.i("loaded",status.toString());
                Log.i("loaded",status.getMessage());

            }

            @Override
            public void onAdReceived(InMobiInterstitial ad) {
                Log.i("loaded","ad received");

            }

            @Override
            public void onAdLoadSucceeded(InMobiInterstitial ad) {
                Log.i("loaded","load success");


            }

            @Override
            public void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards) {
                Log.i("loaded","rewardCompleted");

            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial ad) {

            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial ad) {

            }

            @Override
            public void onAdDisplayed(InMobiInterstitial ad) {

            }

            @Override
            public void onAdDismissed(InMobiInterstitial ad) {
                // The flag is set when the ad is dismissed, and the saved row is what carries it
                // across the restart below.
                dataBaseInstance.setInmobi(1);
                dataBaseInstance.save();
                Intent i = new Intent(ThirdActivity.this, ThirdActivity.class);
                startActivity(i);
                finish();
            }

            @Override
            public void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params) {

            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial ad) {

            }

        });
        // Loading starts as soon as the activity is created.
        rewardedAd.load();

        context = ThirdActivity.this;
        // The status bar colour can be set only from Lollipop (API 21) on, and the window must
        // also be flagged to draw the system bar backgrounds for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_color));
        }
        vunglePub = VunglePub.getInstance();
        vunglePub.init(this, vungle_app_id);

        // A Vungle listener kept in a field; its successful end sets the video100 flag and
        // restarts the screen.
        vungleEventListener = new EventListener() {
            @Override
            public void onAdEnd(final boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                // Called when the user leaves the ad and control is returned to your application.
                // a) Check for an incentivized view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (wasSuccessfulView) {

                            dataBaseInstance.setVideo100(1);
                            dataBaseInstance.save();
                            Intent i = new Intent(ThirdActivity.this, ThirdActivity.class);
                            startActivity(i);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onAdPlayableChanged(boolean isAdPlayable) {
            }

            @Override
            public void onAdStart() {
                // Called before playing an ad.
            }

            @Override
            public void onAdUnavailable(String reason) {
            }

            @Override
            public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
                // Called each time the ad completes.
            }
        };

        vunglePub.init(this, vungle_app_id);
// Attach EventListeners
        vunglePub.setEventListeners(new EventListener()

        {
            @Override
            public void onAdStart() {
            }

            @Override
            public void onAdUnavailable(String reason) {

            }

            @Override
            public void onAdEnd(final boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                // Called when the user leaves the ad and control is returned to your application.
                // a) Check for an incentivized view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (wasSuccessfulView) {
                            Log.i("loaded", "vungle");
                            dataBaseInstance.setVideo100(1);
                            dataBaseInstance.save();
                            finish();
                            startActivity(getIntent());
                        }
                    }
                });
            }


            @Override
            public void onAdPlayableChanged(boolean isAdPlayable) {
            }

            @Override
            public void onVideoView(boolean b, int i, int i1) {
                // Called each time the ad completes.
            }
        });
        MobileAds.initialize(this);
        // One shared rewarded-video instance serves both reward kinds; which one a callback
        // handles is decided by the app-wide video_to_show value.
        rewardedVideo = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideo.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.i("admob", "left");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // After an ad closes, a new one of the same kind is requested: 1 (set by the ln1
                // boost panel) reloads the first unit, anything else the second.
                if (((MyApp) getApplication()).getVideo_to_show() == 1) {
                    loadRewardedVideoAd(1);
                } else {
                    loadRewardedVideoAd(2);
                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.i("admob", "failed " + String.valueOf(i));
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i("admob", "success");
                // Shows the ad only if showRewardedVideo asked for it while it was still loading,
                // and clears the request.
                if (showAdmobVideo == 1) {
                    rewardedVideo.show();
                    showAdmobVideo = 0;
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.i("admob", "video ad opened ");
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The reward kind follows video_to_show: 1 sets the video flag (x5 boost), any
                // other value sets video500 (500 drop); both then restart the screen so
                // initDatabase applies the reward.
                if (((MyApp) getApplication()).getVideo_to_show() == 1) {
                    dataBaseInstance.setVideo(1);
                    dataBaseInstance.save();
                    Intent i = new Intent(ThirdActivity.this, ThirdActivity.class);
                    startActivity(i);
                    finish();

                } else {
                    dataBaseInstance.setVideo500(1);
                    dataBaseInstance.save();
                    Intent i = new Intent(ThirdActivity.this, ThirdActivity.class);
                    startActivity(i);
                    finish();

                }
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.i("admob", "started");
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
        // Preloads the boost video before the views are bound; initDatabase requests both kinds
        // again at its end.
        loadRewardedVideoAd(1);
        mAdView = findViewById(R.id.adView);
        watchVideoRl = findViewById(R.id.watchVideoRl);
        ln1 = findViewById(R.id.ln1);
        ln2 = findViewById(R.id.ln2);
        ln3 = findViewById(R.id.ln3);
        ln4 = findViewById(R.id.ln4);
        n1 = findViewById(R.id.n1);
        n2 = findViewById(R.id.n2);
        n3 = findViewById(R.id.n3);
        n4 = findViewById(R.id.n4);
        n5 = findViewById(R.id.n5);
        n6 = findViewById(R.id.n6);
        n7 = findViewById(R.id.n7);
        eggImage = findViewById(R.id.egg);
        // MediaPlayer.create returns null when the sound cannot be prepared, which is why every
        // later use checks mp for null first.
        mp = MediaPlayer.create(ThirdActivity.this, R.raw.sound);
        boostTimer = findViewById(R.id.boostTimer);
        megaTimer = findViewById(R.id.megaTimer);
        coolTimer = findViewById(R.id.coolTimer);
        superTimer = findViewById(R.id.superTimer);
        parentRl = findViewById(R.id.parentRl);
        multiple = findViewById(R.id.multiple);
        rateButton = findViewById(R.id.rateImageButton);
        sharebutton = findViewById(R.id.sharebutton);
        finishButton = findViewById(R.id.finishButton);
        counterLn = findViewById(R.id.counterLn);
        boostImg = findViewById(R.id.boostImg);
        superImg = findViewById(R.id.superImg);
        megaImg = findViewById(R.id.megaImg);

        // Every ticker rolls through the default digit list when its text changes.
        final char[] chars = TickerUtils.getDefaultNumberList();
        n1.setCharacterList(chars);
        n2.setCharacterList(chars);
        n3.setCharacterList(chars);
        n4.setCharacterList(chars);
        n5.setCharacterList(chars);
        n6.setCharacterList(chars);
        n7.setCharacterList(chars);

        // One bold typeface from assets is shared by all seven tickers.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"arial-bold.ttf");
        n1.setTypeface(typeface);
        n2.setTypeface(typeface);
        n3.setTypeface(typeface);
        n4.setTypeface(typeface);
        n5.setTypeface(typeface);
        n6.setTypeface(typeface);
        n7.setTypeface(typeface);
        Log.i("loaded", "This is home");

        // Must run after the views above are bound and context is set, because it calls countDown,
        // the apply methods and Toasts that use them.
        initDatabase();
        eggImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Example: with count 3 and step 5, count becomes -2, is clamped to 0 and the
                    // cash dialog opens; any later tap takes 0 to -1, clamps it back to 0 and
                    // opens the dialog again.
                    count -= step;

                if (count <= 0) {
                    count = 0;
                    showCashDialog();
                }
                countDown(count);
                // A playing sound is stopped, then the player is released and recreated, so a
                // rapid tap restarts the sound instead of waiting for the previous play to end.
                if (mp != null) {
                    if (mp.isPlaying()) {
                        mp.stop();
                    }
                    mp.release();
                    mp = MediaPlayer.create(context, R.raw.sound);
                }

                if (mp != null) {
                    mp.start();
                }

                    // Shows a floating label with the amount just subtracted.
                    stepAnimation();

            }
        });
        watchVideoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyApp) getApplication()).setVideo_to_show(2);
                // video_to_show was just set to 2, so the AdMob callbacks treat this request as
                // the 500 reward and reload the second video kind after it closes.
                showRewardedVideo();
            }
        });
        sharebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the store page text through the system chooser.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.calradex.howtoztips");
                startActivity(Intent.createChooser(i, getResources().getString(R.string.share_link)));
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // The market scheme opens the store app; if no activity can handle it, the same
                // details page is opened through the https form instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        ln1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyApp) getApplication()).setVideo_to_show(1);
                // video_to_show is 1 here, so a rewarded view grants the x5 boost.
                showRewardedVideo();
            }
        });

        ln2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap does nothing while Vungle has no playable ad.
                if (vunglePub.isAdPlayable()) {
                    vunglePub.playAd();
                }

            }
        });

        ln3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ad stays null until AdColony fills a request, so a tap before that has no
                // effect.
                if (ad != null) {
                    ad.show();

                }
            }
        });

        ln4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This panel only shows a message.
                Toast.makeText(context, getResources().getString(R.string.no_apps),
                        Toast.LENGTH_SHORT).show();
            }
        });

        // The banner and the tour start last, once all views and listeners exist; the tour's first
        // step waits a further 2000 ms.
        initBanner();
        initShowCase();
    }

    /**
     * Grants the 100 reward. It starts the one-minute timer that locks ln2, locks ln3 and ln1
     * without timers of their own, and rolls the counter down by 100 over 7 seconds. The display
     * follows the animation through countDown, which also saves every frame, while count keeps its
     * old value until the animation ends.
     */
    public void show100Success() {

        Toast.makeText(context, getResources().getString(R.string.congrats100), Toast.LENGTH_SHORT).show();
        apply100(1);
        apply200(0);
        applyx5(false, 0);
        // Example: count 60 gives cpt -40, which is clamped to 0, so the animation runs from 60
        // down to 0.
        int cpt = count - 100;
        if (cpt < 0) {
            cpt = 0;
        }
        ValueAnimator vA = ValueAnimator.ofInt(count, cpt);
        vA.setDuration(7000);
        vA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {

                // ofInt animates Integer values; each one is turned back into an int and drawn
                // through countDown.
                countDown(Integer.parseInt(animation.getAnimatedValue().toString()));
            }
        });

        vA.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // count is recomputed from its value at the end, so taps made during the seven
                // seconds are kept and 100 is still taken from the result, again never below 0.
                int cpt = count - 100;
                if (cpt < 0) {
                    cpt = 0;
                }
                count = cpt;
            }
        });

        vA.start();
    }

    /**
     * Opens the end-of-game dialog once count reaches zero and prepares the interstitial behind
     * its finish button; closing that ad starts FourthActivity and finishes this screen.
     */
    public void showCashDialog() {
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cash_dialog);
        dialog.findViewById(R.id.finishButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is created when the dialog is shown, so it exists by the time
                // this button can be tapped; if it has not loaded yet, the tap only requests it
                // again and the user has to tap once more.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                } else {
                    requestNewInterstitial();
                }
            }
        });
        // A dialog cannot be shown for an activity that is finishing, so in that case nothing is
        // shown or loaded.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
            // Each opening of the dialog creates a new interstitial with its own close listener,
            // replacing any earlier one.
            mInterstitialAd = new InterstitialAd(ThirdActivity.this);
            mInterstitialAd.setAdUnitId(AD_ID_RELEASE);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(context, FourthActivity.class));
                    finish();
                }
            });
            requestNewInterstitial();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            // Sized to the screen width less 50 px and 40 percent of its height; on a 1080 x 1920
            // display that gives 1030 x 768.
            dialog.getWindow().setLayout(width - 50, (height * 40) / 100);


        }
    }

    /**
     * Loads a fresh ad into mInterstitialAd, so showCashDialog must already have created it.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Sets the enabled state on the view and, recursively, on every descendant of a ViewGroup, so
     * a whole reward panel stops or resumes taking taps and not just its container.
     */
    public static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Builds a first-run tour of five ShowcaseViews: counter, egg, ln1, ln2 and ln3, in that
     * order. Each listener builds the next view when the current one hides, and because all
     * listeners are assigned before the delayed first step runs, the listener fields read inside
     * the callbacks are set. The singleShot ids (5 for the first step, then 1 to 4) let the
     * library show each step only once.
     */
    public void initShowCase() {

        listener1 = new OnShowcaseEventListener() {
            @Override
            public void onShowcaseViewHide(ShowcaseView showcaseView) {
                // Both hide callbacks reach this block, and the flag lets only the first of them
                // build sv2.
                if (visibleSC1 == 0) {
                    visibleSC1 = 1;
                    sv1.hide();
                    // The next step highlights the egg image.
                    ViewTarget target = new ViewTarget(R.id.egg, ThirdActivity.this);
                    sv2 = new ShowcaseView.Builder(ThirdActivity.this, true)
                            .setTarget(target)
                            .hideOnTouchOutside()
                            .singleShot(1)
                            .setContentTitle(getResources().getString(R.string.egg_title))
                            .setContentText(getResources().getString(R.string.egg_desc))
                            .setStyle(R.style.CustomShowcaseTrophees)
                            .setShowcaseEventListener(listener2)
                            .build();
                    // Places the tour's dismiss button at the top right with 20 px margins.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.topMargin = 20;
                    params.rightMargin = 20;
                    sv2.setButtonPosition(params);
                }
            }

            @Override
            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                // Same step as in onShowcaseViewHide; whichever callback runs first builds sv2.
                if (visibleSC1 == 0) {
                    visibleSC1 = 1;
                    sv1.hide();

                    ViewTarget target = new ViewTarget(R.id.egg, ThirdActivity.this);
                    sv2 = new ShowcaseView.Builder(ThirdActivity.this, true)
                            .setTarget(target)
                            .hideOnTouchOutside()
                            .singleShot(1)
                            .setContentTitle(getResources().getString(R.string.egg_title))
                            .setContentText(getResources().getString(R.string.egg_desc))
                            .setStyle(R.style.CustomShowcaseTrophees)
                            .setShowcaseEventListener(listener2)
                            .build();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.topMargin = 20;
                    params.rightMargin = 20;
                    sv2.setButtonPosition(params);
                }
            }

            @Override
            public void onShowcaseViewShow(ShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

            }
        };

        listener2 = new OnShowcaseEventListener() {
            @Override
            public void onShowcaseViewHide(ShowcaseView showcaseView) {
                // Builds sv3 on the ln1 boost panel, once, guarded by visibleSC2.
                if (visibleSC2 == 0) {
                    visibleSC2 = 1;
                    sv2.hide();
                    ViewTarget target = new ViewTarget(R.id.ln1, ThirdActivity.this);
                    sv3 = new ShowcaseView.Builder(ThirdActivity.this, true)
                            .setTarget(target)
                            .hideOnTouchOutside()
                            .singleShot(2)
                            .setContentTitle(getResources().getString(R.string.boost_title))
                            .setContentText(getResources().getString(R.string.boost_desc))
                            .setStyle(R.style.CustomShowcaseTrophees)
                            .setShowcaseEventListener(listener3)
                            .build();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.topMargin = 20;
                    params.rightMargin = 20;
                    sv3.setButtonPosition(params);

                }
            }

            @Override
            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                // Same as the callback above; visibleSC2 keeps sv3 from being built twice.
                if (visibleSC2 == 0) {
                    visibleSC2 = 1;
                    sv2.hide();
                    ViewTarget target = new ViewTarget(R.id.ln1, ThirdActivity.this);
                    sv3 = new ShowcaseView.Builder(ThirdActivity.this, true)
                            .setTarget(target)
                            .hideOnTouchOutside()
                            .singleShot(2)
                            .setContentTitle(getResources().getString(R.string.boost_title))
                            .setContentText(getResources().getString(R.string.boost_desc))
                            .setStyle(R.style.CustomShowcaseTrophees)
                            .setShowcaseEventListener(listener3)
                            .build();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.topMargin = 20;
                    params.rightMargin = 20;
                    sv3.setButtonPosition(params);

                }


            }

            @Override
            public void onShowcaseViewShow(ShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

            }
        };

        listener3 = new OnShowcaseEventListener() {
            @Override
            public void onShowcaseViewHide(ShowcaseView showcaseView) {
                // Builds sv4 on the ln2 panel, once, guarded by visibleSC3.
                if (visibleSC3 == 0) {
                    visibleSC3 = 1;

                    sv3.hide();
                    ViewTarget target = new ViewTarget(R.id.ln2, ThirdActivity.this);
                    sv4 = new ShowcaseView.Builder(ThirdActivity.this, true)
                            .setTarget(target)
                            .hideOnTouchOutside()
                            .singleShot(3)
                            .setContentTitle(getResources().getString(R.string.superi))
                            .setContentText(getResources().getString(R.string.super_desc))
                            .setStyle(R.style.CustomShowcaseTrophees)
                            .setShowcaseEventListener(listener4)
                            .build();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.topMargin = 20;
                    params.rightMargin = 20;
                    sv4.setButtonPosition(params);

                }

            }

            @Override
            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                // Same as the callback above, guarded by the same flag.
                if (visibleSC3 == 0) {
                    visibleSC3 = 1;

                    sv3.hide();
                    ViewTarget target = new ViewTarget(R.id.ln2, ThirdActivity.this);
                    sv4 = new ShowcaseView.Builder(ThirdActivity.this, true)
                            .setTarget(target)
                            .hideOnTouchOutside()
                            .singleShot(3)
                            .setContentTitle(getResources().getString(R.string.super_title))
                            .setContentText(getResources().getString(R.string.super_desc))
                            .setStyle(R.style.CustomShowcaseTrophees)
                            .setShowcaseEventListener(listener4)
                            .build();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.topMargin = 20;
                    params.rightMargin = 20;
                    sv4.setButtonPosition(params);

                }

            }

            @Override
            public void onShowcaseViewShow(ShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

            }
        };

        listener4 = new OnShowcaseEventListener() {
            @Override
            public void onShowcaseViewHide(ShowcaseView showcaseView) {
                // Builds sv5 on the ln3 panel, once, guarded by visibleSC4.
                if (visibleSC4 == 0) {
                    visibleSC4 = 1;
                    sv4.hide();
                    ViewTarget target = new ViewTarget(R.id.ln3, ThirdActivity.this);
                    // sv5 is the last step, so it is given no listener and the tour ends when it
                    // hides.
                    sv5 = new ShowcaseView.Builder(ThirdActivity.this, true)
                            .setTarget(target)
                            .hideOnTouchOutside()
                            .singleShot(4)
                            .setContentTitle(getResources().getString(R.string.mega_title))
                            .setContentText(getResources().getString(R.string.mega_desc))
                            .setStyle(R.style.CustomShowcaseTrophees)
                            .build();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.topMargin = 20;
                    params.rightMargin = 20;
                    sv5.setButtonPosition(params);

                }


            }

            @Override
            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                // Same as the callback above, guarded by the same flag.
                if (visibleSC4 == 0) {
                    visibleSC4 = 1;

                    sv4.hide();
                    ViewTarget target = new ViewTarget(R.id.ln3, ThirdActivity.this);
                    sv5 = new ShowcaseView.Builder(ThirdActivity.this, true)
                            .setTarget(target)
                            .hideOnTouchOutside()
                            .singleShot(4)
                            .setContentTitle(getResources().getString(R.string.egg_title))
                            .setContentText(getResources().getString(R.string.egg_desc))
                            .setStyle(R.style.CustomShowcaseTrophees)
                            .build();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.topMargin = 20;
                    params.rightMargin = 20;
                    sv5.setButtonPosition(params);

                }

            }

            @Override
            public void onShowcaseViewShow(ShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

            }
        };

        // The first step is posted 2000 ms after onCreate on the main thread and uses 50 px button
        // margins instead of 20.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewTarget target = new ViewTarget(R.id.counterLn, ThirdActivity.this);
                sv1 = new ShowcaseView.Builder(ThirdActivity.this, true)
                        .setTarget(target)
                        .hideOnTouchOutside()
                        .singleShot(5)
                        .setContentTitle(getResources().getString(R.string.counter_title))
                        .setContentText(getResources().getString(R.string.counter_desc))
                        .setStyle(R.style.CustomShowcaseTrophees)
                        .setShowcaseEventListener(listener1)
                        .build();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.topMargin = 50;
                params.rightMargin = 50;
                sv1.setButtonPosition(params);

            }
        }, 2000);
    }

    /**
     * Shows the watch-video panel when count is non-zero and the last three digits passed in are
     * zero, as for 999000. It tests the field count, not the value being drawn, which during a
     * reward animation still holds the number from before the animation. It never hides the panel.
     */
    public void showWatchVideo(int thousands, int hundreds, int tens, int units) {
        Boolean toshow = false;
        if (count != 0) {
            if (thousands % 1 == 0) {
                if (hundreds == 0 && tens == 0 && units == 0) {
                    toshow = true;
                }
            }
        }
        if (toshow) {
            watchVideoRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the banner once with a plain request.
     */
    public void initBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Shows the loaded video straight away, or records the request so onRewardedVideoAdLoaded can
     * show it when loading finishes.
     */
    private void showRewardedVideo() {
        if (rewardedVideo.isLoaded()) {
            rewardedVideo.show();
        } else {
            showAdmobVideo = 1;
        }
    }

    /**
     * Pauses the AdMob rewarded video and Vungle together with the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        rewardedVideo.pause(this);
        vunglePub.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes both ad SDKs that onPause paused.
        rewardedVideo.resume(this);
        vunglePub.onResume();

        // Keeps one usable AdColony interstitial ready each time the screen comes back.
        if (ad == null || ad.isExpired()) {
            AdColony.requestInterstitial(AD_UNIT_ID_VIDEO2_debug, listener);
        }


    }

    /**
     * Floats a label showing minus the step up from mid-screen at a random horizontal offset while
     * fading it out over 700 ms, then removes it from parentRl so repeated taps do not leave views
     * behind.
     */
    public void stepAnimation() {
        AnimationSet set = new AnimationSet(true);
        int[] numbers = {400, 500, 600, 700, 800};
        Random rand = new Random();
        // x is one of 400 to 800 px in 100 px steps, and it is used for both ends, so the label
        // moves only vertically.
        int x = numbers[rand.nextInt(numbers.length)];
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Example: on a 1920 px tall display y is 960, so the label starts 960 px below its layout
        // position at the top left of parentRl and rises to it.
        int y = size.y / 2;
        Animation animation = new TranslateAnimation(x, x, y, 0);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(700);
        animation.setRepeatMode(Animation.REVERSE);
        set.addAnimation(animation);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(700);
        set.addAnimation(alpha);
        // A new label per tap lets several animations run at once.
        final TextView stepText = new TextView(ThirdActivity.this);// here we can use a layoutInflater with a textview from another layout
        stepText.setText("-" + step);
        stepText.setPadding(10, 10, 10, 10);
        stepText.setTextColor(getResources().getColor(R.color.white));
        Typeface tp = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
        stepText.setTypeface(tp);
        stepText.setTextSize(30);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        stepText.setLayoutParams(lp);// make sure this is the same type of layout you are adding this textiview to
        stepText.setGravity(Gravity.CENTER);
        parentRl = findViewById(R.id.parentRl);
        parentRl.addView(stepText);
        stepText.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted to a Handler on the main looper instead of running inside
                // onAnimationEnd, which keeps the view tree change out of the animation callback.
                new Handler().postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (stepText != null) {
                                        // Removes the label from parentRl until it has no parent;
                                        // any exception is only printed.
                                        while (stepText.getParent() != null) {
                                            parentRl.removeView(stepText);
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        });
                    }
                }, 100);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Writes seven digits, most significant first, into the tickers after showWatchVideo has
     * tested the lowest four.
     */
    public void affecter(int millions, int hundredThousands, int tenThousands, int thousands, int hundreds, int tens, int units) {

        showWatchVideo(thousands, hundreds, tens, units);
        n1.setText(String.valueOf(millions));
        n2.setText(String.valueOf(hundredThousands));
        n3.setText(String.valueOf(tenThousands));
        n4.setText(String.valueOf(thousands));
        n5.setText(String.valueOf(hundreds));
        n6.setText(String.valueOf(tens));
        n7.setText(String.valueOf(units));
    }

    /**
     * Draws 1000000 digit by digit for a newly created row, without saving it.
     */
    public void init() {
        n1.setText(String.valueOf(1));
        n2.setText(String.valueOf(0));
        n3.setText(String.valueOf(0));
        n4.setText(String.valueOf(0));
        n5.setText(String.valueOf(0));
        n6.setText(String.valueOf(0));
        n7.setText(String.valueOf(0));
    }

    /**
     * Displays a counter value and saves it. The decimal string is right-aligned into seven
     * characters padded with '0'; a value with seven or more digits is used as it is, and only its
     * first seven characters are read. Example: 4205 becomes 0, 0, 0, 4, 2, 0, 5. Every call
     * writes the row, including each frame of the reward animations.
     */
    public void countDown(int counter) {
        char[] array = String.valueOf(counter).toCharArray();
        char[] finalArray = array.length < 7 ? new char[7] : array;
        if (array.length < 7) {
            char[] arrayTemp = new char[7];
            int y = array.length - 1;
            // Walks the seven slots from the last one back, taking digits from the end of the
            // number and filling the remaining slots with '0'.
            for (int i = 6; i >= 0; i--) {
                if (y >= 0) {
                    arrayTemp[i] = array[y];
                } else {
                    arrayTemp[i] = '0';
                }
                y -= 1;
            }
            // In this branch finalArray is a fresh seven-slot array, so the padded digits are
            // copied into it.
            finalArray[0] = arrayTemp[0];
            finalArray[1] = arrayTemp[1];
            finalArray[2] = arrayTemp[2];
            finalArray[3] = arrayTemp[3];
            finalArray[4] = arrayTemp[4];
            finalArray[5] = arrayTemp[5];
            finalArray[6] = arrayTemp[6];
        }
        // Character.getNumericValue turns each character '0' to '9' into its int value.
        affecter(
                Character.getNumericValue(finalArray[0]),
                Character.getNumericValue(finalArray[1]),
                Character.getNumericValue(finalArray[2]),
                Character.getNumericValue(finalArray[3]),
                Character.getNumericValue(finalArray[4]),
                Character.getNumericValue(finalArray[5]),
                Character.getNumericValue(finalArray[6]));
        // Saving here keeps the stored counter equal to the last value drawn, which is what
        // initDatabase restores after a restart.
        dataBaseInstance.setCounter(counter);
        dataBaseInstance.save();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the rewarded video, detaches the Vungle listeners and frees the tap sound.
        rewardedVideo.destroy(this);
        vunglePub.clearEventListeners();
        if (mp != null) {
            mp.release();
        }
    }

    /**
     * Requests an AdMob rewarded video into the single shared instance unless one is already
     * loaded. Kind 1 uses the first unit id with an AdMob adapter extras bundle carrying
     * _noRefresh set to true; any other value uses the second unit id with a plain request.
     */
    private void loadRewardedVideoAd(int load) {
        if (!rewardedVideo.isLoaded()) {
            if (load == 1) {
                //video load admob
                Bundle extras = new Bundle();
                extras.putBoolean("_noRefresh", true);
                rewardedVideo.loadAd(AD_UNIT_ID_VIDEO1_release,
                        new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build());
            } else {
                rewardedVideo.loadAd(AD_UNIT_ID_VIDEO2_release, new AdRequest.Builder().build());
            }
        }
    }

    public void changeEggDrawable() {

    }

    /**
     * Starts the boost. With b true the step becomes 5 and the multiplier badge is shown. Every
     * call disables and greys ln1, but the 60 s timer that counts down in boostTimer and later
     * restores everything runs only when onMain is 1, so applyx5(false, 0) just locks the panel
     * until some other started timer finishes.
     */
    public void applyx5(boolean b, final int onMain) {
        if (b) {
            step = 5;
            multiple.setVisibility(View.VISIBLE);
        }
        enableDisableView(ln1, false);
        boostImg.setColorFilter(getResources().getColor(R.color.dis));
        boostTimer.setTextColor(getResources().getColor(R.color.dis));
        CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 45000 ms left gives 45 s and 0 min, shown as 00 : 45; the cast to int
                // is applied before the division.
                int seconds = (int) millisUntilFinished / 1000;
                int minutes = seconds / 60;
                seconds = seconds % 60;
                String min, sec;
                if (minutes >= 10) {
                    min = String.valueOf(minutes);
                } else {
                    min = "0" + String.valueOf(minutes);
                }
                if (seconds >= 10) {
                    sec = String.valueOf(seconds);
                } else {
                    sec = "0" + String.valueOf(seconds);
                }

                boostTimer.setText(min + " : " + sec);
            }

            @Override
            public void onFinish() {
                // On finish every panel is re-enabled and whitened, not only ln1, the step goes
                // back to 1 and the badge is hidden.
                step = 1;
                enableDisableView(ln1, true);
                enableDisableView(ln2, true);
                enableDisableView(ln3, true);
                superImg.setColorFilter(getResources().getColor(R.color.white));
                superTimer.setTextColor(getResources().getColor(R.color.white));
                boostImg.setColorFilter(getResources().getColor(R.color.white));
                boostTimer.setTextColor(getResources().getColor(R.color.white));
                megaImg.setColorFilter(getResources().getColor(R.color.white));
                megaTimer.setTextColor(getResources().getColor(R.color.white));
                boostTimer.setText(getResources().getString(R.string.boost));
                multiple.setVisibility(View.GONE);
            }
        };
        if (onMain == 1) {
            mCountDownTimer.start();
        }
    }

    /**
     * Locks and greys the ln2 panel; only with onMain 1 does its 60 s timer run, counting down in
     * superTimer and then restoring all three panels.
     */
    public void apply100(final int onMain) {
        enableDisableView(ln2, false);
        superImg.setColorFilter(getResources().getColor(R.color.dis));
        superTimer.setTextColor(getResources().getColor(R.color.dis));


        CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Same minute and second formatting as the boost timer, written to superTimer.
                int seconds = (int) millisUntilFinished / 1000;
                int minutes = seconds / 60;
                seconds = seconds % 60;
                String min, sec;
                if (minutes >= 10) {
                    min = String.valueOf(minutes);
                } else {
                    min = "0" + String.valueOf(minutes);
                }
                if (seconds >= 10) {
                    sec = String.valueOf(seconds);
                } else {
                    sec = "0" + String.valueOf(seconds);
                }

                superTimer.setText(min + " : " + sec);
            }

            @Override
            public void onFinish() {
                // Re-enables all three panels, whitens their images and timers, and puts the
                // panel's label text back.
                enableDisableView(ln2, true);
                enableDisableView(ln1, true);
                enableDisableView(ln3, true);
                superImg.setColorFilter(getResources().getColor(R.color.white));
                superTimer.setTextColor(getResources().getColor(R.color.white));
                boostImg.setColorFilter(getResources().getColor(R.color.white));
                boostTimer.setTextColor(getResources().getColor(R.color.white));
                megaImg.setColorFilter(getResources().getColor(R.color.white));
                megaTimer.setTextColor(getResources().getColor(R.color.white));
                superTimer.setText(getResources().getString(R.string.superi));

            }

        };
        if (onMain == 1) {
            mCountDownTimer.start();
        }
    }

    /**
     * Locks and greys the ln3 panel; only with onMain 1 does its 60 s timer run, counting down in
     * megaTimer and then restoring all three panels.
     */
    public void apply200(final int onMain) {
        enableDisableView(ln3, false);
        megaImg.setColorFilter(getResources().getColor(R.color.dis));
        megaTimer.setTextColor(getResources().getColor(R.color.dis));

        CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Same minute and second formatting as the boost timer, written to megaTimer.
                int seconds = (int) millisUntilFinished / 1000;
                int minutes = seconds / 60;
                seconds = seconds % 60;
                String min, sec;
                if (minutes >= 10) {
                    min = String.valueOf(minutes);
                } else {
                    min = "0" + String.valueOf(minutes);
                }
                if (seconds >= 10) {
                    sec = String.valueOf(seconds);
                } else {
                    sec = "0" + String.valueOf(seconds);
                }

                megaTimer.setText(min + " : " + sec);
            }

            @Override
            public void onFinish() {
                // Re-enables all three panels, whitens their images and timers, and puts the
                // panel's label text back.
                enableDisableView(ln3, true);
                enableDisableView(ln1, true);
                enableDisableView(ln2, true);
                superImg.setColorFilter(getResources().getColor(R.color.white));
                superTimer.setTextColor(getResources().getColor(R.color.white));
                boostImg.setColorFilter(getResources().getColor(R.color.white));
                boostTimer.setTextColor(getResources().getColor(R.color.white));
                megaImg.setColorFilter(getResources().getColor(R.color.white));
                megaTimer.setTextColor(getResources().getColor(R.color.white));
                megaTimer.setText(getResources().getString(R.string.mega));
            }

        };
        if (onMain == 1) {
            mCountDownTimer.start();
        }
    }

    /**
     * Loads the single DataBase row, or creates one at 1000000 with step 1 and the inmobi and
     * video500 flags at 0. For an existing row it restores count, redraws it, then applies each
     * reward flag an ad callback left before the restart, clearing that flag so the reward is
     * applied once. It ends by requesting both AdMob video kinds.
     */
    public void initDatabase() {
        dataBaseInstance = new Select().from(DataBase.class).executeSingle();
        if (dataBaseInstance == null) {
            dataBaseInstance = new DataBase();
            count = 1000000;
            dataBaseInstance.setCounter(count);
            dataBaseInstance.setStep(1);
            dataBaseInstance.setInmobi(0);
            dataBaseInstance.setVideo500(0);
            dataBaseInstance.save();
            init();
        } else {
            dataBaseInstance = new Select().from(DataBase.class).executeSingle();
            count = dataBaseInstance.getCounter();
            countDown(count);
            // x5 boost: only the boost timer is started, while apply200(0) and apply100(0) lock
            // ln3 and ln2 until that timer's finish re-enables all three.
            if (dataBaseInstance.getVideo() == 1) {
                applyx5(true, 1);
                apply200(0);
                apply100(0);

                dataBaseInstance.setVideo(0);
                dataBaseInstance.save();

            }
            // 100 reward from a successful Vungle view; its flag is cleared as soon as the
            // animation has been started.
            if (dataBaseInstance.getVideo100() == 1) {
                show100Success();
                dataBaseInstance.setVideo100(0);
                dataBaseInstance.save();
            }
            if (dataBaseInstance.getInmobi() == 1) {
                Toast.makeText(context, getResources().getString(R.string.congrats200), Toast.LENGTH_SHORT).show();
                // Runs 500 ms after the toast: it starts the ln3 timer, locks ln1 and ln2, and
                // rolls the counter down by 200 over 10 seconds, then clears the flag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apply200(1);
                        applyx5(false, 0);
                        apply100(0);
                        ValueAnimator vA;
                        // Example: count 150 gives -50, which is clamped to 0, so the animation
                        // runs from 150 down to 0.
                        int cpt = count - 200;
                        if (cpt < 0) {
                            cpt = 0;
                        }
                        vA = ValueAnimator.ofInt(count, cpt);
                        vA.setDuration(10000);

                        vA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public void onAnimationUpdate(ValueAnimator animation) {

                                countDown(Integer.parseInt(animation.getAnimatedValue().toString()));
                            }
                        });
                        vA.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                super.onAnimationEnd(animator);
                                // As in show100Success, 200 is taken from count as it stands when
                                // the animation ends, never going below 0.
                                int cpt = count - 200;
                                if (cpt < 0) {
                                    cpt = 0;
                                }
                                count = cpt;
                            }
                        });
                        vA.start();
                        inmobi = 0;
                        dataBaseInstance.setInmobi(0);
                        dataBaseInstance.save();
                    }
                }, 500);


            }
            // 500 reward: no panel is locked; after 500 ms the counter rolls down by 500 over 8
            // seconds, and the watch-video panel is hidden when the animation ends.
            if (dataBaseInstance.getVideo500() == 1) {
                Toast.makeText(context, getResources().getString(R.string.congrats500), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ValueAnimator vA;
                        int cpt = count - 500;
                        if (cpt < 0) {
                            cpt = 0;
                        }
                        vA = ValueAnimator.ofInt(count, cpt);
                        vA.setDuration(8000);
                        vA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public void onAnimationUpdate(ValueAnimator animation) {

                                countDown(Integer.parseInt(animation.getAnimatedValue().toString()));
                            }
                        });
                        vA.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                super.onAnimationEnd(animator);
                                // 500 is taken from count as it stands at the end, clamped at 0,
                                // before the panel is hidden.
                                int cpt = count - 500;
                                if (cpt < 0) {
                                    cpt = 0;
                                }
                                count = cpt;
                                watchVideoRl.setVisibility(View.GONE);
                            }
                        });
                        vA.start();
                        dataBaseInstance.setVideo500(0);
                        dataBaseInstance.save();
                    }
                }, 500);

            }


        }

        // Both AdMob kinds are requested; because they share rewardedVideo, the second call does
        // nothing if the first ad has already finished loading.
        loadRewardedVideoAd(1);
        loadRewardedVideoAd(2);
    }
}

/*
 * Robolectric tests of app start-up, of the home screen's three buttons and of the interstitial-ad
 * counter kept in the "AppPref" preferences under "shdisplayInterstitialCounter". Two static
 * helpers serve the start-up test: one polls until some activity has been started, and the other
 * collects the buttons of a view tree for printing. Each test gets a fresh Robolectric
 * application, so the counter starts at 0 in every test.
 */
package com.pelnerex.girls_number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bugsnag.android.Bugsnag;
import com.pelnerex.girls_number.activities.CompleteProfile1Activity;
import com.pelnerex.girls_number.activities.MainActivity;
import com.pelnerex.girls_number.activities.PicsListActivity;
import com.pelnerex.girls_number.activities.ProfileActivity;
import com.pelnerex.girls_number.advertisement.BannerInterstitialAd;
import com.pelnerex.girls_number.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Start, home and ad counter. Run alone (the README's start command), it starts the app from the
 * launcher activity that the manifest names and prints the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Waits up to five seconds of real time for an activity to be started. */
    static Intent nextStartedActivity(Application app) throws InterruptedException {
        // Fifty rounds with a 100 ms sleep in each bound the wait at about five seconds. Each
        // round first runs the main-looper tasks that are due, then takes the next started
        // activity; null is returned if none has appeared.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Depth-first walk in child order, so the buttons print in layout order; once a Button is
     * found, its inside is not searched.
     */
    static List<Button> buttons(View view) {
        List<Button> found = new ArrayList<>();
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(buttons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void launcherOpensHomeAfterSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application class must be in use, and start-up must already have created
        // the Bugsnag client.
        assertEquals(MyApplication.class, app.getClass());
        assertNotNull(Bugsnag.getClient());
        // The launcher is found through the package manager rather than named here, so the test
        // follows whichever activity the manifest marks as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        System.out.println("Launcher: " + launcher.getSimpleName());

        // If the launcher starts nothing within the wait, next is null, and the line after fails
        // with a NullPointerException instead of an assertion message.
        Intent next = nextStartedActivity(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Home is built from the very intent the launcher sent, so any extras on it reach
        // MainActivity.
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StringBuilder screen = new StringBuilder("Screen: " + home.getClass().getSimpleName() + ", buttons:");
        for (Button button : buttons(home.getWindow().getDecorView())) {
            screen.append(" [").append(button.getText()).append("]");
        }
        System.out.println(screen);
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // Built without an intent, so only the taps below change the counter.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {R.id.btn_profiles, R.id.btn_pictures, R.id.btn_complete_profile};
        Class<?>[] screens = {ProfileActivity.class, PicsListActivity.class, CompleteProfile1Activity.class};
        for (int i = 0; i < ids.length; i++) {
            // Each click must start its matching screen in turn; getNextStartedActivity consumes
            // the intent, so the next round sees only its own.
            home.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // MainActivity's onCreate counts nothing and each tap counts once, so three taps leave
        // exactly 3.
        assertEquals(3, app.getSharedPreferences("AppPref", Context.MODE_PRIVATE).getInt("shdisplayInterstitialCounter", 0));
    }

    @Test
    public void eighthCountedCallShowsTheAdAndResets() {
        Application app = RuntimeEnvironment.getApplication();
        // The interstitial is loaded first; the counts below then show at which call it is
        // displayed.
        BannerInterstitialAd.loadInterStitialAd(app);
        for (int i = 0; i < 7; i++) {
            BannerInterstitialAd.increaseClickCounterForAd(app);
        }
        // Seven counted calls leave the counter at 7, with nothing logged under the InterstitialAd
        // tag yet.
        assertEquals(7, app.getSharedPreferences("AppPref", Context.MODE_PRIVATE).getInt("shdisplayInterstitialCounter", 0));
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());

        // The eighth call resets the stored counter to 0 and logs once under that tag; for
        // example, four visits to one form step (open plus Next, two each) would reach it.
        BannerInterstitialAd.increaseClickCounterForAd(app);
        assertEquals(0, app.getSharedPreferences("AppPref", Context.MODE_PRIVATE).getInt("shdisplayInterstitialCounter", 0));
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}

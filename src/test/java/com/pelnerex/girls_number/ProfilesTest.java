/*
 * Tests drive ProfileActivity under Robolectric's simulated Android, covering the 25-card pager,
 * the first-launch tip, numbers that unlock day by day from a saved first date, date-string
 * handling, sharing a card once storage access is granted, and the offline alert. Preferences
 * written through TipPref before an activity is built set which launch and day it sees. Each UI
 * step idles the main looper so that posted work, such as fragment commits, dialogs and countdown
 * ticks, has run before the assertions.
 */
package com.pelnerex.girls_number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelnerex.girls_number.activities.ProfileActivity;
import com.pelnerex.girls_number.sharedpreference.TipPref;
import com.pelnerex.girls_number.utils.L;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and pager
     * exist on return.
     */
    private ProfileActivity open() {
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    /** Opens the profiles with the first launch already behind, on the given first date. */
    private ProfileActivity openWithFirstDate(DateTime firstDate) {
        TipPref.saveIsFirstTime(app, false);
        TipPref.saveFirstDate(app, L.getFormattedDate(firstDate.getMillis()));
        return open();
    }

    /**
     * Idling runs the pending fragment work. The tag matches the tag a FragmentPagerAdapter gives
     * the fragment at each position.
     */
    private View page(ProfileActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.dataPager)).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.dataPager + ":" + position).getView();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps Get number on the page and returns the dialog's view. */
    private View getNumber(ProfileActivity activity, int position) {
        page(activity, position).findViewById(R.id.btn_get_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    }

    @Test
    public void pagerShowsTwentyFiveCardsAndWrapsAtTheLast() {
        // The first open() uses up the first launch (see the tip test), so the activity checked
        // below starts with the tip flag already cleared.
        open();
        ProfileActivity activity = open();
        assertEquals(25, ProfileActivity.listData.size());
        ViewPager pager = activity.findViewById(R.id.dataPager);
        assertEquals(25, pager.getAdapter().getCount());

        View first = page(activity, 0);
        assertEquals("lina", text(first, R.id.tvName));
        assertEquals("21", text(first, R.id.tvAge));
        assertEquals("mumbai", text(first, R.id.tvCity));
        assertEquals("online dating", text(first, R.id.tvHobby));

        // Moving to the last index leaves the pager back at position 0, so the 25th card is never
        // shown as the current one.
        pager.setCurrentItem(24, false);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void tipShowsOnlyOnTheFirstLaunch() {
        ProfileActivity activity = open();
        View tip = activity.findViewById(R.id.tip_layout);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // Opening on the first launch records today as the first date and clears the first-launch
        // flag, which is why a second open() hides the tip.
        assertEquals(L.getFormattedCurrentDate(), TipPref.getFirstDate(app));
        assertFalse(TipPref.getIsFirstTime(app));
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());

        assertEquals(View.GONE, open().findViewById(R.id.tip_layout).getVisibility());
    }

    @Test
    public void numbersUnlockDayByDay() {
        // With the first date set to today, card 0 is unlocked at once with no timer, while card 4
        // is still locked for one more day.
        ProfileActivity activity = openWithFirstDate(DateTime.now());
        View dialog = getNumber(activity, 0);
        assertEquals("My Whatsapp Number 5550100001", text(dialog, R.id.tv_text));
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_time).getVisibility());

        dialog = getNumber(activity, 4);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_time).getVisibility());
        assertEquals("1", text(dialog, R.id.tv_day));
        String seconds = text(dialog, R.id.tv_seconds);
        // This advances the simulated clock one second and runs due tasks, so a ticking countdown
        // must change its seconds text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(seconds, text(dialog, R.id.tv_seconds));

        // With the first date three days back, card 4 is now unlocked, card 5 shows its not-found
        // text, and card 6 still shows the timer.
        activity = openWithFirstDate(DateTime.now().minusDays(3));
        assertEquals("My Telegram App Number 5550100005", text(getNumber(activity, 4), R.id.tv_text));
        assertEquals("My Whatsapp Number not found", text(getNumber(activity, 5), R.id.tv_text));
        assertEquals(View.VISIBLE, getNumber(activity, 6).findViewById(R.id.ll_time).getVisibility());
    }

    @Test
    public void dateStringsKeepTheDayOnly() {
        // An evening time is formatted and parsed back, and the result is midnight of the same
        // day, so the time of day is dropped.
        DateTime evening = new DateTime(2026, 3, 14, 21, 30);
        String date = L.getFormattedDate(evening.getMillis());
        assertEquals(evening.withTimeAtStartOfDay(), L.getFromDateString(date));
        assertEquals(L.getFormattedDate(System.currentTimeMillis()), L.getFormattedCurrentDate());
    }

    private void assertSharedCard(String name) {
        // getNextStartedActivity removes the intent from the queue it reads, so each call checks
        // the next activity that was started.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(name + " ka real number"));
        assertNotNull((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void prankFriendSharesTheCardOnceStorageIsAllowed() {
        // This registers a provider under the media authority, so that media URIs written while
        // sharing resolve to something.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        ProfileActivity activity = openWithFirstDate(DateTime.now());
        page(activity, 0).findViewById(R.id.btn_prank_friend).performClick();
        // In Robolectric a permission request shows up as a started ACTION_REQUEST_PERMISSIONS
        // activity, and both storage permissions are in that one request.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        // Both permissions are denied through the activity-result path. After that no new request
        // may start until the button is tapped again.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, storage)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
        assertNull("a denial is not asked again at once", shadowOf(app).getNextStartedActivity());
        page(activity, 0).findViewById(R.id.btn_prank_friend).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        request = shadowOf(activity).getLastRequestedPermission();

        // The app is granted both permissions before the callback runs, so any check the activity
        // makes on the permissions passes and it goes on to share card 0.
        shadowOf(app).grantPermissions(storage);
        activity.onRequestPermissionsResult(request.requestCode, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertSharedCard("lina");

        // Now that access is held, the next started activity is the chooser itself, with no
        // permission request before it.
        page(activity, 1).findViewById(R.id.btn_prank_friend).performClick();
        assertSharedCard("sana");
    }

    @Test
    public void offlineBroadcastShowsAnAlertUntilOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The same intent is sent both times with EXTRA_NO_CONNECTIVITY set to false. So only the
        // change to the active network can account for the alert appearing on the second send.
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        open();
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(alert).getMessage().toString().startsWith("No Internet Connection"));

        // Tapping the positive button while still offline closes this alert, and a different alert
        // instance shows in its place.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotEquals(alert, ShadowAlertDialog.getLatestAlertDialog());
    }
}

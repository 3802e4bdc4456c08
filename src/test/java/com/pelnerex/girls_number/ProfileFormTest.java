/*
 * Robolectric tests of the profile form. They cover a full walk from home through steps 1, 2, 3, 4
 * and 6 and back home, the toast each step shows for an empty or wrong field, and the rule that a
 * mobile number has exactly ten digits. Two helpers drive the tests: open builds the activity an
 * intent names, and next fills a step's fields, taps Next, drains the main looper and returns what
 * was started, or null if the step stayed.
 */
package com.pelnerex.girls_number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelnerex.girls_number.activities.CompleteProfile1Activity;
import com.pelnerex.girls_number.activities.CompleteProfile2Activity;
import com.pelnerex.girls_number.activities.CompleteProfile3Activity;
import com.pelnerex.girls_number.activities.CompleteProfile4Activity;
import com.pelnerex.girls_number.activities.CompleteProfile6Activity;
import com.pelnerex.girls_number.activities.MainActivity;
import com.pelnerex.girls_number.utils.Validations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProfileFormTest {

    private Activity open(Intent intent) throws ClassNotFoundException {
        // The class is taken from the intent, so each step is built exactly as the previous step
        // asked, with that intent attached.
        Class<? extends Activity> step = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(step, intent).setup().get();
    }

    /** Types the values into the fields, taps Next and returns the screen it started, if any. */
    private Intent next(Activity step, int[] fields, String... values) {
        // values are matched to fields by index: a missing value throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) step.findViewById(fields[i])).setText(values[i]);
        }
        step.findViewById(R.id.btn_next).performClick();
        // Idling runs the zero-delay runnable each step posts, which is what starts the next
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void formWalksFromHomeThroughEveryStepBackHome() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The walk begins from the real home button, so the first intent is the one MainActivity
        // sends.
        home.findViewById(R.id.btn_complete_profile).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        Activity step = open(intent);
        assertEquals(CompleteProfile1Activity.class, step.getClass());
        intent = next(step, new int[]{R.id.edt_first, R.id.edt_last}, "Asha", "Rao");
        step = open(intent);
        assertEquals(CompleteProfile2Activity.class, step.getClass());
        intent = next(step, new int[]{R.id.edt_city}, "Pune");
        step = open(intent);
        assertEquals(CompleteProfile3Activity.class, step.getClass());
        // Ten digits pass step 3's check, the same rule that mobileMustBeExactlyTenDigits tests.
        intent = next(step, new int[]{R.id.edt_mobile}, "9876543210");
        step = open(intent);
        assertEquals(CompleteProfile4Activity.class, step.getClass());
        intent = next(step, new int[]{R.id.edt_hobby}, "chess");
        step = open(intent);
        assertEquals(CompleteProfile6Activity.class, step.getClass());

        // Step 6 starts nothing right away. After 1.1 s it still has not moved, and by 1.2 s it
        // has started home and finished, so its delay falls between those two times.
        assertNull(next(step, new int[]{R.id.edt_age}, "24"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(step.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(step.isFinishing());
    }

    @Test
    public void stepOneAsksForFirstThenLastName() {
        Activity step = Robolectric.buildActivity(CompleteProfile1Activity.class).setup().get();
        int[] names = {R.id.edt_first, R.id.edt_last};
        // A first name of one space counts as empty, matching the trimmed check the later steps
        // make through L.isNotNull.
        assertNull(next(step, names, " ", ""));
        assertEquals("Please enter first name.", ShadowToast.getTextOfLatestToast());
        // Once the first name is filled in, the last name is checked next, with its own toast.
        assertNull(next(step, names, "Asha", ""));
        assertEquals("Please enter last name.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrWrongFieldShowsItsToastAndStays() {
        // Each row gives a step class, its field, a bad value and the expected toast; step 3
        // rejects five digits with the same message as an empty field.
        Object[][] steps = {
                {CompleteProfile2Activity.class, R.id.edt_city, "", "Please enter city."},
                {CompleteProfile3Activity.class, R.id.edt_mobile, "12345", "Please enter mobile."},
                {CompleteProfile4Activity.class, R.id.edt_hobby, "", "Please enter hobby."},
                {CompleteProfile6Activity.class, R.id.edt_age, "", "Please enter age."},
        };
        for (Object[] s : steps) {
            // The unchecked cast reads the class from the table, and each step is built on its own
            // rather than reached through the walk.
            Activity step = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            assertNull(next(step, new int[]{(Integer) s[1]}, (String) s[2]));
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
            // A failed check neither starts a screen nor finishes the step.
            assertFalse(step.isFinishing());
        }
    }

    @Test
    public void mobileMustBeExactlyTenDigits() {
        assertTrue(Validations.isValidMobile("9876543210"));
        // Nine or eleven digits, letters, an empty string and null all fail; only exactly ten
        // digits pass.
        assertFalse(Validations.isValidMobile("987654321"));
        assertFalse(Validations.isValidMobile("98765432101"));
        assertFalse(Validations.isValidMobile("98765abcde"));
        assertFalse(Validations.isValidMobile(""));
        assertFalse(Validations.isValidMobile(null));
    }
}

/*
 * Builds MainActivity through Robolectric's setup and prints its first screen. Then, for each tap,
 * it clicks the matching button, runs five seconds of queued main-looper work and prints again.
 * Each print reads the coin and welcome texts, the newest toast and the next started intent, and
 * clears the toast and intent so a later step does not show them again.
 */
package in.freedom.luckywheel;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// Starts the app on Robolectric, its host here, taps the buttons named in -Dtaps (play, withdraw) and prints the screen.
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity, "start");
        // An unset property splits into one empty string, which the next check skips, so only the
        // start screen prints.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            // Any name other than play clicks withdraw.
            activity.findViewById(tap.equals("play") ? R.id.play : R.id.withdraw).performClick();
            // Five looper seconds outlast the wheel's 3000 ms animation, so a spin started by the
            // click has ended before printing.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            print(activity, tap);
        }
    }

    private static void print(MainActivity activity, String step) {
        System.out.println("== " + step);
        System.out.println("coins: " + ((TextView) activity.findViewById(R.id.CoinTxt)).getText());
        System.out.println("wlcm: " + ((TextView) activity.findViewById(R.id.wlcm)).getText());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // Cleared so the next step shows only its own toast, or null.
        ShadowToast.reset();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent != null) {
            System.out.println("intent: " + intent.getAction() + " " + intent.getPackage() + "\n"
                    + intent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}

/*
 * Robolectric tests that build MainActivity and drive it by clicks or by turning the wheel
 * straight to a chosen slice. After letting the main looper run, they check the coin and welcome
 * texts, the stored COIN value, the latest toast and any started intent. Starting balances,
 * network state and resolvable activities are set up before the activity is built.
 */
package in.freedom.luckywheel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Context for the SessionManager instances that seed or read the stored COIN value.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Calls the wheel directly so the test picks the slice; five looper seconds outlast the
     * wheel's 3000 ms animation, whose end callback reports the slice.
     */
    private static void spin(MainActivity activity, int index) {
        activity.luckyWheelView.startLuckyWheelWithTargetIndex(index);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsBannerCoinsWelcomeAndWheel() {
        MainActivity activity = start();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        assertEquals("0", text(activity, R.id.CoinTxt));
        assertEquals("Welcom 6500 are left to withdraw", text(activity, R.id.wlcm));
        assertEquals(12, activity.data.size());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playLandsOnANumberSliceAndAddsItsCoins() {
        MainActivity activity = start();
        activity.findViewById(R.id.play).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        int coins = Integer.parseInt(text(activity, R.id.CoinTxt));
        // Play lands on a slice the test cannot choose, so zero coins passes only if a share
        // intent was started.
        assertTrue(coins != 0 || shadowOf(activity).getNextStartedActivity() != null);
        assertEquals(String.valueOf(coins), new SessionManager(app).get("COIN"));

        spin(activity, 0);
        // Slice 0 adds 10: from 20 coins the text becomes 30, and the welcome, now without its
        // Welcom prefix, reads 6500 - 30 = 6470, as 6490 - coins gives.
        assertEquals(String.valueOf(coins + 10), text(activity, R.id.CoinTxt));
        assertEquals((6490 - coins) + " are left to withdraw", text(activity, R.id.wlcm));
    }

    @Test
    public void adSliceShowsTheInterstitialAndAddsTenCoins() {
        MainActivity activity = start();
        // Ten coins are expected although the InterstitialAd class here reports display at once
        // and never reports a dismissal.
        spin(activity, 1);
        assertEquals("10", text(activity, R.id.CoinTxt));
        assertEquals("10", new SessionManager(app).get("COIN"));
        assertEquals("6490 are left to withdraw", text(activity, R.id.wlcm));
    }

    @Test
    public void shareSliceSendsToWhatsApp() {
        MainActivity activity = start();
        // Robolectric records a started intent even when nothing resolves it, so the direct
        // WhatsApp send is seen.
        spin(activity, 5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=in.freedom.luckywheel"));
        assertEquals("Share To Earn 10", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(activity, R.id.CoinTxt));
    }

    @Test
    public void shareSliceUsesAChooserWithoutWhatsApp() {
        // With activity checks on, starting an unresolved intent throws; only a chooser is
        // registered, so the expected result is a chooser wrapping the send intent.
        shadowOf(app).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "Chooser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        MainActivity activity = start();
        spin(activity, 11);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Free Earn", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Share To Earn 10", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawNeedsTheMinimum() {
        MainActivity activity = start();
        activity.findViewById(R.id.withdraw).performClick();
        assertEquals("Minimum 6,500 coin requied to withdraw", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coinsLastAcrossStarts() {
        // The second activity shows the 10 coins the first earned, so the balance is expected to
        // come back from storage.
        spin(start(), 0);
        assertEquals("10", text(start(), R.id.CoinTxt));
    }

    @Test
    public void reachingTheLimitIsAServerErrorAndChangesNothing() {
        // 6495 plus 10 would pass the 6500 shown as left at zero coins, so a Server Error toast is
        // expected with both balances unchanged.
        new SessionManager(app).put("COIN", "6495");
        MainActivity activity = start();
        spin(activity, 0);
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
        assertEquals("6495", text(activity, R.id.CoinTxt));
        assertEquals("6495", new SessionManager(app).get("COIN"));
    }

    @Test
    public void withoutNetworkTheAdFailsAndASpinGivesNothing() {
        // With no active network the InterstitialAd class here calls onError during setup, which
        // the next assertion checks.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = start();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Interstitial ad failed to load: "));
        spin(activity, 0);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(activity, R.id.CoinTxt));
    }

    @Test
    public void destroyDestroysTheInterstitial() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The ad field is private and read by reflection, so renaming it in MainActivity makes
        // this throw.
        Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(controller.get());
        // A network is active by default, so setup left the ad loaded.
        assertTrue(ad.isAdLoaded());
        controller.destroy();
        assertFalse(ad.isAdLoaded());
    }
}

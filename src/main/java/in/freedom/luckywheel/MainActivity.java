package in.freedom.luckywheel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class MainActivity extends Activity {

    LuckyWheelView luckyWheelView;
    TextView coinView;

    private AdView adView;
    TextView wlcm;
    private InterstitialAd interstitialAd;

    List<LuckyItem> data = new ArrayList<>();
    SessionManager session;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AudienceNetworkAds.initialize(this);

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_ind_id));

        // Request an ad
        readyAdRew();

        // Banner ad
        adView = new AdView(this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_90);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // session manager
        session = new SessionManager(MainActivity.this);

        // Show the stored coin count, starting at 0
        coinView = findViewById(R.id.CoinTxt);
        try {
            if (session.get("COIN").equals(""))
                session.put("COIN", "0");
        } catch (Exception e) {
            session.put("COIN", "0");
        }
        String coin = session.get("COIN");
        coinView.setText(coin);

        wlcm = findViewById(R.id.wlcm);
        wlcm.setText("Welcom " + (6500 - Integer.parseInt(session.get("COIN"))) + " are left to withdraw");

        // initialize our LuckyWheelView
        luckyWheelView = findViewById(R.id.luckyWheel);

        // prepare levels
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.topText = "10";
        luckyItem1.icon = R.drawable.money_bag_;
        luckyItem1.color = 0xffFFF3E0;
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.topText = "AD";
        luckyItem2.icon = R.drawable.play_button_ad;
        luckyItem2.color = 0xffFFE0B2;
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.topText = "5";
        luckyItem3.icon = R.drawable.average_coin;
        luckyItem3.color = 0xffFFCC80;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.topText = "AD";
        luckyItem4.icon = R.drawable.play_button_ad;
        luckyItem4.color = 0xffFFF3E0;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.topText = "3";
        luckyItem5.icon = R.drawable.cheap_coin;
        luckyItem5.color = 0xffFFE0B2;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.topText = "SHARE";
        luckyItem6.icon = R.drawable.share_icon;
        luckyItem6.color = 0xffFFCC80;
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.topText = "5";
        luckyItem7.icon = R.drawable.expensive_coin;
        luckyItem7.color = 0xffFFF3E0;
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.topText = "2";
        luckyItem8.icon = R.drawable.cheap_coin;
        luckyItem8.color = 0xffFFE0B2;
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.topText = "AD";
        luckyItem9.icon = R.drawable.play_button_ad;
        luckyItem9.color = 0xffFFCC80;
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.topText = "4";
        luckyItem10.icon = R.drawable.average_coin;
        luckyItem10.color = 0xffFFE0B2;
        data.add(luckyItem10);

        LuckyItem luckyItem11 = new LuckyItem();
        luckyItem11.topText = "AD";
        luckyItem11.icon = R.drawable.play_button_ad;
        luckyItem11.color = 0xffFFE0B2;
        data.add(luckyItem11);

        LuckyItem luckyItem12 = new LuckyItem();
        luckyItem12.topText = "SHARE";
        luckyItem12.icon = R.drawable.share_icon;
        luckyItem12.color = 0xffFFE0B2;
        data.add(luckyItem12);

        // set data to lucky wheel
        luckyWheelView.setData(data);

        // set round of wheel
        int round = 1;
        luckyWheelView.setRound(round);

        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void LuckyRoundItemSelected(int index) {
                if (session.isOnline(getApplicationContext())) {
                    if (data.get(index).topText.equals("AD")) {
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();

                            interstitialAd.loadAd();

                            int upcoin = 10;
                            int latest = Integer.parseInt(session.get("COIN"));
                            int cval = latest + upcoin;
                            if (cval >= 6500) {
                                Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT)
                                        .show();
                            } else {

                                coinView.setText(cval + "");
                                session.put("COIN", cval + "");
                                wlcm.setText((6500 - Integer.parseInt(session.get("COIN"))) + " are left to withdraw");

                            }

                        }
                    } else if (data.get(index).topText.equals("SHARE")) {
                        String link1 = "\u0905\u0930\u0947 \u092e\u0948\u0902\u0928\u0947 \u0935\u094d\u0939\u0940\u0932 \u0915\u094b \u0938\u094d\u092a\u093e\u0907\u0928 \u0915\u0930\u0915\u0947 6,500 \u0915\u092e\u093e\u090f,\n" +
                                "\u0924\u0941\u092e \u092d\u0940 \u092c\u0938 \u092a\u0939\u093f\u092f\u093e \u0938\u094d\u092a\u093f\u0928 \u0915\u0930\u0915\u0947 6,500 \u0915\u092e\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964\n" +
                                "\u0905\u092a\u0928\u0947 \u0916\u093e\u0932\u0940 \u0938\u092e\u092f \u092e\u0947\u0902 \u0915\u092e\u093e\u090f\u0901\n" +
                                "\u0932\u093f\u0902\u0915 \u0938\u0947 \u0928\u0940\u091a\u0947 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0910\u092a \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902\n\n" +
                                "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, link1);
                        try {
                            MainActivity.this.startActivity(whatsappIntent);
                        } catch (ActivityNotFoundException ex) {
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Free Earn");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, link1);
                            MainActivity.this.startActivity(Intent.createChooser(sendIntent, link1));
                        }
                        Toast.makeText(getApplicationContext(), "Share To Earn 10", Toast.LENGTH_SHORT).show();
                    } else {
                        String up = data.get(index).topText;
                        int upcoin = Integer.parseInt(up);
                        int latest = Integer.parseInt(session.get("COIN"));
                        int cval = latest + upcoin;
                        if (cval >= 6500) {
                            Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT)
                                    .show();
                        } else {

                            coinView.setText(cval + "");
                            session.put("COIN", cval + "");
                            wlcm.setText((6500 - Integer.parseInt(session.get("COIN"))) + " are left to withdraw");

                        }

                    }

                } else {
                    Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    private void readyAdRew() {
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(getApplicationContext(), "Interstitial ad failed to load: " +
                        adError.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    // this method return a random number
    private int getRandomIndex() {
        Random rand = new Random();
        return rand.nextInt(data.size());
    }

    // this method return a random number to increment round
    private int getRandomRound() {
        Random rand = new Random();
        return rand.nextInt(10) + 15;
    }

    public void widBtn(View view) {
        Toast.makeText(getApplicationContext(), "Minimum 6,500 coin requied to withdraw", Toast.LENGTH_SHORT).show();
    }

    public void playbtn(View view) {
        int index = getRandomIndex();
        luckyWheelView.startLuckyWheelWithTargetIndex(index);
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Builds the home screen: a three-column grid of links from CommonUtils.getUrlAllData(), a banner
 * ad, share and rate actions, and a daily notification alarm. A tap stores its position in
 * selectedPos, checks connectivity, and then opens the entry in WebViewActivity or in a custom
 * tab. A custom-tab launch sets the static isShowAds flag, so the next onResume shows the
 * preloaded interstitial. Dismissing that ad clears the flag and loads the next one.
 */
package app.tamil.calendar.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tamil.calendar.R;
import app.tamil.calendar.adapter.AdapterLinks;
import app.tamil.calendar.alarm.DailyNotification;
import app.tamil.calendar.listeners.ClickListener;
import app.tamil.calendar.model.UrlModel;
import app.tamil.calendar.utils.CommonUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    TextView txtTitle;
    AdView adView;
    RecyclerView recyclerView;
    LinearLayout layoutRateApp;
    ImageView imgShareApp;
    /**
     * This flag is static, so it outlives any one instance. It is set true only when a link opens
     * in a custom tab, and onResume reads it to decide whether to show the interstitial.
     */
    public static boolean isShowAds = false;
    /**
     * This is null while an ad is loading, after a failed load, and after the ad is dismissed or
     * fails to show.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupUI();
    }

    private void setupUI() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        txtTitle = findViewById(R.id.txtTitle);
        adView = findViewById(R.id.adView);
        recyclerView = findViewById(R.id.recyclerView);
        layoutRateApp = findViewById(R.id.layoutRateApp);
        imgShareApp = findViewById(R.id.imgShareApp);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        setNotification(CommonUtils.notification_hour, CommonUtils.notification_minute);
        txtTitle.setSelected(true);
        imgShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });

        loadInterstitialAds();
        // This resets the static flag, which may still be true from an earlier instance, so a
        // fresh screen never shows an interstitial on its first onResume.
        isShowAds = false;

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        ArrayList<UrlModel> listUrlData = CommonUtils.getUrlAllData();
        AdapterLinks adapterLinks = new AdapterLinks(this, listUrlData, new ClickListener() {
            @Override
            public void onClickListener(int pos) {
                // The position is recorded before the connectivity check, so selectedPos holds the
                // last tapped tile even when the tap was refused offline.
                selectedPos = pos;
                if (CommonUtils.isNetworkConnected(MainActivity.this)) {
                    openActivity(listUrlData.get(pos));
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Connection.", Toast.LENGTH_LONG).show();
                }
            }
        });
        recyclerView.setAdapter(adapterLinks);

        layoutRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
            }
        });
    }

    /**
     * This is the index of the last tapped tile, and it is -1 until the first tap. onResume skips
     * the interstitial for -1 and for position 1.
     */
    public static int selectedPos = -1;

    private void shareApp() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The shared text is the store listing URL built from the running package name, so it
        // follows any change of application id.
        String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share App"));
    }

    private void loadInterstitialAds() {
        // A global request configuration for the ads SDK is applied on every load, including the
        // reload started after each dismissal.
        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        String defaultAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so mInterstitialAd stays null until onAdLoaded, and onResume
        // skips the ad if it runs first.
        InterstitialAd.load(this, defaultAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                System.out.println("==== onAdLoaded");
                // The full-screen callback must be attached to each new ad object; without it,
                // dismissal would neither clear the flag nor start the next load.
                setListener();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
                System.out.println("==== onAdFailedToLoad : " + loadAdError.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isShowAds) {
            // For example, after tapping tile 4 and returning from its custom tab, isShowAds is
            // true and selectedPos is 4, so a loaded ad is shown. Asset entries leave isShowAds
            // false and show nothing.
            if (selectedPos != -1 && selectedPos != 1) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                }
            }
        }
    }

    private void setListener() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Clearing the ad and the flag keeps later onResume calls from showing the
                    // used ad again, and a fresh ad is then requested.
                    mInterstitialAd = null;
                    isShowAds = false;
                    System.out.println("==== onAdDismissedFullScreenContent : ");
                    loadInterstitialAds();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // A failed show only drops the ad; no new load is started here.
                    mInterstitialAd = null;
                    System.out.println("==== onAdFailedToShowFullScreenContent : ");
                }
            });
        }
    }

    private void openActivity(UrlModel urlModel) {
        try {
            // Asset-backed entries go to WebViewActivity with ads and leave the interstitial flag
            // cleared. Other entries open as a custom tab.
            if (urlModel.isFromAssets) {
                System.out.println("==== openActivity start : " + urlModel.urlName);
                isShowAds = false;
                openWebActivity(urlModel, true);
            } else {
                isShowAds = true;
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.purple_200));
                CustomTabsIntent customTabsIntent = builder.build();
                // Pinning the intent to one browser package makes launchUrl throw
                // ActivityNotFoundException when that browser is absent, and the catch below turns
                // this into a WebViewActivity launch.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(MainActivity.this, Uri.parse(urlModel.urlName));
            }
        } catch (ActivityNotFoundException ex) {
            // The custom tab never opened, so the flag is cleared again to avoid an interstitial
            // on return from the in-app viewer.
            isShowAds = false;
            openWebActivity(urlModel, true);
        }
    }

    private void openWebActivity(UrlModel urlModel, boolean isLoadAds) {
        System.out.println("==== openWebActivity : " + urlModel);
        // The extra keys must match what WebViewActivity reads. UrlModel must be Serializable
        // because WebViewActivity reads it back with getSerializableExtra.
        startActivity(
                new Intent(this, WebViewActivity.class)
                .putExtra("is_load_ads", isLoadAds)
                .putExtra("urldata", urlModel)
        );
    }


    private void setNotification(int hourOfDay, int minutes) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // && binds tighter than ||. With a target of 8:30, at 08:45 the first clause holds, and at
        // 09:10 the first clause fails (10 < 30) but the second holds (9 > 8), so both move to
        // tomorrow. At 08:10 neither clause holds and the alarm stays today.
        Calendar now = Calendar.getInstance();
        // Once today's notification time has passed, schedule for the next day
        if (now.get(Calendar.HOUR_OF_DAY) >= hourOfDay &&
                now.get(Calendar.MINUTE) >= minutes ||
                now.get(Calendar.HOUR_OF_DAY) > hourOfDay) {
            // Day 365 of a year not divisible by 4, or day 366 of a year that is, is treated as
            // the last day, so the date becomes day 1 of the next year. Otherwise the day of the
            // year is incremented.
            if (now.get(Calendar.DAY_OF_YEAR) == 365 &&
                    (now.get(Calendar.YEAR) % 4) != 0) {
                now.set(Calendar.DAY_OF_YEAR, 1);
                now.set(Calendar.YEAR, now.get(Calendar.YEAR) + 1);
            } else {
                if (now.get(Calendar.DAY_OF_YEAR) == 366 &&
                        (now.get(Calendar.YEAR) % 4) == 0) {
                    now.set(Calendar.DAY_OF_YEAR, 1);
                    now.set(Calendar.YEAR, now.get(Calendar.YEAR) + 1);
                } else {
                    now.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR) + 1);
                }
            }
        }
        // The time fields are set after the date is chosen, so that day keeps the target hour and
        // minute with seconds zeroed.
        now.set(Calendar.HOUR_OF_DAY, hourOfDay);
        now.set(Calendar.MINUTE, minutes);
        now.set(Calendar.SECOND, 00);
        Intent intent = new Intent(this, DailyNotification.class);

        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call
        // replaces the previously scheduled alarm instead of adding another.
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 333, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long startTime = now.getTimeInMillis();
        // API 24 and above use setAlarmClock, API 23 uses setExactAndAllowWhileIdle, and earlier
        // levels fall back to plain set. The first two can fire during Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(startTime, pIntent), pIntent);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime, pIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, startTime, pIntent);
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both menu ids open the store page, and any other item goes to the default handling.
        switch (item.getItemId()) {
            case R.id.rateus:
                rateApp();
                return true;
            case R.id.rateusText:
                rateApp();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void rateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
        startActivity(intent);
    }
}

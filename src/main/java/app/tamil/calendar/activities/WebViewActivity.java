/*
 * Shows one UrlModel page in a WebView titled with its titleForHtml, keeping a spinner up until
 * the page finishes loading. A banner is added only when the caller passed is_load_ads. An
 * interstitial is preloaded on creation, and a back press shows it if it has loaded. The activity
 * finishes when that ad is dismissed or fails to show; otherwise back behaves normally.
 */
package app.tamil.calendar.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.tamil.calendar.R;
import app.tamil.calendar.model.UrlModel;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class WebViewActivity extends AppCompatActivity {

    WebView webview;
    AdView adView;
    ProgressBar progress_circular;
    InterstitialAd mInterstitialAd;

    /**
     * This is copied from the is_load_ads extra and decides between loading the banner and hiding
     * its view.
     */
    boolean is_load_ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setupUI();
    }

    private void setupUI() {
        // The interstitial load starts first so it can run while the page loads.
        loadInterstitialAds();
        // This assumes the launching intent carries extras, which openWebActivity in MainActivity
        // always sets.
        is_load_ads = getIntent().getExtras().getBoolean("is_load_ads");
        UrlModel urlModel = (UrlModel) getIntent().getSerializableExtra("urldata");
        getSupportActionBar().setTitle(urlModel.titleForHtml);
        webview = findViewById(R.id.webview);
        adView = findViewById(R.id.adView);
        progress_circular = findViewById(R.id.progress_circular);
        // The page stays hidden and the spinner visible until onPageFinished swaps them.
        webview.setVisibility(View.GONE);
        progress_circular.setVisibility(View.VISIBLE);
        webview.loadUrl(urlModel.urlName);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress_circular.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
            }
        });
        if (is_load_ads) {
            loadBannerAds();
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    private void loadInterstitialAds() {
        // The ad is loaded once per activity, so after it is shown and cleared, back presses fall
        // through to the default.
        String defaultAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, defaultAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                setListener();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    private void setListener() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                // The ad was shown in place of a back press, so both outcomes finish the activity
                // and the back navigation still happens.
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    mInterstitialAd = null;
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    mInterstitialAd = null;
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press with a loaded ad shows it instead of leaving, and the ad callback
        // then closes the activity.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(WebViewActivity.this);
        } else {
            super.onBackPressed();
        }
    }

    private void loadBannerAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


}

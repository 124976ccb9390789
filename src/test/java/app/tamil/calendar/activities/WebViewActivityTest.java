/*
 * Opens WebViewActivity with the extras MainActivity sends, the link model as urldata and the
 * is_load_ads flag, then checks the load flow and back handling. The page stays hidden behind a
 * spinner until the WebViewClient reports onPageFinished. The banner shows only when ads are asked
 * for. Back shows a loaded interstitial before finishing, and finishes directly when none is
 * loaded.
 */
package app.tamil.calendar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.tamil.calendar.R;
import app.tamil.calendar.model.UrlModel;
import app.tamil.calendar.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static WebViewActivity open(UrlModel page, boolean loadAds) {
        // Each call builds a separate activity, so one test can open the same page twice with
        // different flags.
        return Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("is_load_ads", loadAds)
                .putExtra("urldata", page)).setup().get();
    }

    @Test
    public void pageShowsAfterLoadingWithTheBannerOnlyWhenAsked() {
        // A hand-made model, so the title and URL checked below are known.
        UrlModel page = new UrlModel("https://www.example.com/month.html", "Month", false, R.drawable.month);
        WebViewActivity activity = open(page, true);
        WebView webview = activity.findViewById(R.id.webview);
        View spinner = activity.findViewById(R.id.progress_circular);
        assertEquals(page.urlName, shadowOf(webview).getLastLoadedUrl());
        assertEquals("Month", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, webview.getVisibility());
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());

        // Robolectric's WebView loads nothing, so the test calls the client's onPageFinished
        // itself.
        shadowOf(webview).getWebViewClient().onPageFinished(webview, page.urlName);
        assertEquals(View.VISIBLE, webview.getVisibility());
        assertEquals(View.GONE, spinner.getVisibility());

        // With is_load_ads false, the banner view must be hidden.
        assertEquals(View.GONE, open(page, false).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backShowsTheLoadedInterstitialThenCloses() {
        UrlModel page = CommonUtils.getUrlAllData().get(0);
        WebViewActivity withAd = open(page, true);
        assertNotNull(withAd.mInterstitialAd);
        withAd.onBackPressed();
        // The stub's show reports dismissal at once, so the ad reference is cleared and the
        // activity finishes inside onBackPressed.
        assertNull(withAd.mInterstitialAd);
        assertTrue(withAd.isFinishing());

        WebViewActivity withoutAd = open(page, true);
        // Clearing the ad checks that back still finishes when nothing was loaded.
        withoutAd.mInterstitialAd = null;
        withoutAd.onBackPressed();
        assertTrue(withoutAd.isFinishing());
    }
}

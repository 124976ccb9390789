/*
 * Drives MainActivity under Robolectric to check the home screen layout, what a link tap starts
 * online, offline and with no custom-tab handler, the share and rate controls, and when the
 * interstitial is shown on returning. Each test gets a freshly set-up activity. The ads come from
 * the stub InterstitialAd, which loads on a later main-looper turn and reports dismissal as soon
 * as it is shown. A new mInterstitialAd instance is therefore the sign that one was shown and
 * replaced, and an unchanged one means none was shown. Network state is switched through the
 * ConnectivityManager shadow, and started intents are read back from the activity shadow's queue.
 */
package app.tamil.calendar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tamil.calendar.R;
import app.tamil.calendar.model.UrlModel;
import app.tamil.calendar.utils.CommonUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected target of the share and rate controls: the Play Store page for the app's package
     * id.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=app.tamil.calendar";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The same list the grid shows, so its indexes match adapter positions. The tests use
     * positions 0, 1, 2, 4 and 7, so the list must hold at least eight entries.
     */
    private final List<UrlModel> links = CommonUtils.getUrlAllData();

    @Before
    public void launch() {
        // selectedPos is static, so it outlives each activity; resetting it keeps one test's tap
        // from leaking into the next.
        MainActivity.selectedPos = -1;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void tapLink(int position) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Only rows on screen have view holders. Scrolling and then idling the main looper lays
        // out the target row, so the lookup below does not return null.
        grid.scrollToPosition(position);
        shadowOf(activity.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgLinks).performClick();
    }

    /** Sets the active network (null: offline) and returns the one before. */
    private NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = connectivity.getActiveNetworkInfo();
        // Passing null makes getActiveNetworkInfo return null, which the tests expect to be
        // handled as offline. Returning the previous value lets a test go back online.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return before;
    }

    @Test
    public void launchShowsTheHomeScreen() {
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(((TextView) activity.findViewById(R.id.txtTitle)).isSelected());
        // The text "Ad" is set only by the stub AdView's loadAd, so this shows the activity
        // requested a banner.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(links.size(), grid.getAdapter().getItemCount());
        // With three columns, more than three children means at least two rows were laid out, so
        // the loop below checks more than one row.
        assertTrue(grid.getChildCount() > 3);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            ImageView icon = row.findViewById(R.id.imgLinks);
            // Each visible icon must come from the drawable the link model names. It is matched by
            // adapter position rather than child index, since the first child need not be position
            // 0.
            assertEquals(links.get(grid.getChildAdapterPosition(row)).icon,
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingALinkOpensItInACustomTabOnlyWhileOnline() {
        // Robolectric's connectivity starts connected, so this tap is online and must start an
        // ACTION_VIEW intent for link 4's URL.
        tapLink(4);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse(links.get(4).urlName), tab.getData());

        // Once offline, a tap must show the toast and start nothing.
        setNetwork(null);
        tapLink(7);
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheStoreLinkAsPlainText() {
        activity.findViewById(R.id.imgShareApp).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateControlAndBothMenuItemsOpenTheStoreLink() {
        activity.findViewById(R.id.layoutRateApp).performClick();
        assertStoreLinkOpened();
        // clickMenuItem returns true only when the activity reports the item as handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.rateus));
        assertStoreLinkOpened();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.rateusText));
        assertStoreLinkOpened();
    }

    @Test
    public void linkFallsBackToTheWebViewWhenNothingOpensACustomTab() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // Here nothing resolves the tab intent, so the web view fallback must run.
        shadowOf(activity.getApplication()).checkActivities(true);
        tapLink(2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The fallback asks the web view to load ads and passes the whole link model as the
        // serializable urldata extra.
        assertTrue(intent.getBooleanExtra("is_load_ads", false));
        assertEquals(links.get(2).urlName, ((UrlModel) intent.getSerializableExtra("urldata")).urlName);
        // isShowAds stays false and the ad is not replaced on return, so the fallback path never
        // triggers the return interstitial.
        assertFalse(MainActivity.isShowAds);
        InterstitialAd ad = activity.mInterstitialAd;
        controller.pause().resume();
        assertSame(ad, activity.mInterstitialAd);
    }

    @Test
    public void returningFromALinkShowsTheInterstitialOnceThenLoadsTheNext() {
        InterstitialAd first = activity.mInterstitialAd;
        assertNotNull(first);
        tapLink(0);
        // Pause then resume stands for leaving to the tab and coming back, which must show the ad.
        controller.pause().resume();
        // Runs the stub's posted load so the replacement ad is in place before it is read.
        shadowOf(activity.getMainLooper()).idle();
        InterstitialAd next = activity.mInterstitialAd;
        assertNotNull(next);
        assertNotSame(first, next);
        // A second return with no new tap must neither show nor reload the ad.
        controller.pause().resume();
        assertSame(next, activity.mInterstitialAd);
    }

    @Test
    public void noReturnAdForPositionOneNorForALinkTappedOffline() {
        InterstitialAd ad = activity.mInterstitialAd;
        // An offline tap on position 0 and an online tap on position 1 both leave the same ad
        // after returning, so neither return showed it.
        NetworkInfo online = setNetwork(null);
        tapLink(0);
        controller.pause().resume();
        assertSame(ad, activity.mInterstitialAd);

        setNetwork(online);
        tapLink(1);
        controller.pause().resume();
        assertSame(ad, activity.mInterstitialAd);
    }

    @Test
    public void aFailedShowDropsTheAdAndKeepsTheHomeScreenOpen() {
        tapLink(0);
        // Calls the failure hook by hand: the activity must drop its ad reference and stay open.
        activity.mInterstitialAd.getFullScreenContentCallback()
                .onAdFailedToShowFullScreenContent(new AdError("not ready"));
        assertNull(activity.mInterstitialAd);
        assertFalse(activity.isFinishing());
    }

    private void assertStoreLinkOpened() {
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(STORE_LINK), view.getData());
    }
}

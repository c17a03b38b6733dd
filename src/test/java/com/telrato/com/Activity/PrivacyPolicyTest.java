/*
 * Covers the policy screen reached from the start screen's blue tile. Its WebView loads the policy
 * page, its progress bar shows only while a page loads, the back key walks the web history before
 * closing the screen, and the accept control finishes it. The fields are rebuilt for each test, so
 * every test starts from a freshly launched app.
 */
package com.telrato.com.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrato.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    private final Activity policy = Screens.tap(Screens.launch(), R.id.linear_blue_2);
    private final WebView webView = policy.findViewById(R.id.web_view);
    private final ShadowWebView shadowWebView = shadowOf(webView);
    private final View progressBar = policy.findViewById(R.id.progress_bar);

    @Test
    public void loadsThePolicyAndShowsProgressOnlyWhileALinkLoadsInPlace() {
        // The screen's own client is taken from the shadow so its callbacks can be called by hand,
        // because Robolectric's WebView fetches nothing.
        WebViewClient client = shadowWebView.getWebViewClient();

        assertEquals("https://policy.example", shadowWebView.getLastLoadedUrl());
        // The bar is still visible here because no page-finished callback has run yet.
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        client.onPageFinished(webView, "https://policy.example");
        assertEquals(View.GONE, progressBar.getVisibility());
        // true means the screen handles the link itself: it loads the link into the same WebView
        // and shows the bar again.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://policy.example/terms"));
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals("https://policy.example/terms", shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughTheWebHistoryBeforeClosingTheScreen() {
        // With two entries canGoBack is true, so the first back press returns to the earlier page
        // instead of closing the screen.
        shadowWebView.pushEntryToHistory("https://policy.example");
        shadowWebView.pushEntryToHistory("https://policy.example/terms");

        Screens.pressBack(policy);
        assertFalse(policy.isFinishing());
        // The WebView is now at the first entry, so the next back press has nothing to go back to
        // and closes the screen.
        assertFalse(webView.canGoBack());
        Screens.pressBack(policy);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void acceptClosesTheScreen() {
        policy.findViewById(R.id._relative_i_accept).performClick();

        assertTrue(policy.isFinishing());
    }
}

package com.telrato.com.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrato.com.R;
import com.telrato.com.UtilityAdmob.Utility;

public class Privacy_Policy_Activity extends AppCompatActivity implements View.OnClickListener{

    WebView web_view;
    private ProgressBar progress_bar;
    TextView txt_back;
    /**
     * Both containers come from privacy_policy_layout; _relative_i_accept is the accept tile
     * handled in onClick.
     */
    RelativeLayout relative_google_ads,_relative_i_accept;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_layout);
        initViews();
    }

    private void initViews() {
        relative_google_ads = (RelativeLayout) findViewById(R.id.relative_google_ads);
        // The banner is requested before the web view is set up, so the ad starts loading ahead of
        // the policy page.
        if (Utility.isOnline(getApplicationContext())) {
            bannerAds();
        }
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        web_view = (WebView) findViewById(R.id.web_view);
        // Set before loadUrl so that later link taps go through myWebClient instead of leaving the
        // app.
        web_view.setWebViewClient(new myWebClient());
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.loadUrl("https://policy.example");
        txt_back = (TextView) findViewById(R.id.txt_back);
        txt_back.setOnClickListener(this);
        _relative_i_accept = (RelativeLayout) findViewById(R.id._relative_i_accept);
        _relative_i_accept.setOnClickListener(this);
    }

    /**
     * An inner, non-static class so it can reach the activity's progress_bar field.
     */
    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only calls super, so the progress bar is shown from shouldOverrideUrlLoading and
            // never from here.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keep navigation inside this web view and show progress until the page finishes

            progress_bar.setVisibility(View.VISIBLE);
            // Loading the url in the same view and returning true keeps each followed link in this
            // screen.
            view.loadUrl(url);

            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Hides the bar after every page finishes, including the first load started in
            // initViews.
            progress_bar.setVisibility(View.GONE);

        }

    }

    private void bannerAds() {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(Privacy_Policy_Activity.this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        relative_google_ads.addView(adView);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's history before leaving the screen
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web_view.canGoBack()) {
            // Consumes the key so the activity stays open while there is earlier history to go
            // back to.
            web_view.goBack();
            return true;
        }
        // With no history left, normal back handling runs and leaves the screen.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.txt_back:
                onBackPressed();
                break;
            case R.id._relative_i_accept:
                // Accepting only closes this screen; nothing records the choice.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

/*
 * Shows one video taken from the launching Intent. onCreate inflates the layout, then initialViews
 * binds the views, reads the Video stored under "video", fills the three texts and loads the
 * video's link in a WebView with JavaScript on. The activity itself listens for clicks on share,
 * ad and resize, and onClick tells them apart by view id. Every branch reads the video field that
 * initialViews set.
 */
package com.Norrovia.hasanrivandi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Norrovia.hasanrivandi.R;
import com.Norrovia.hasanrivandi.entities.Video;

/**
 * Plays the video passed under "video" in the WebView, under it its title, description and
 * duration.
 */
public class DetailVideo extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.lShare)
    LinearLayout lShare;
    @BindView(R.id.lAd_details)
    LinearLayout lAd_details;
    @BindView(R.id.lResize)
    LinearLayout lResize;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.iconsLayout)
    LinearLayout iconsLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Replaced by the Intent's Video in initialViews, before any click can read it.
     */
    private Video video = new Video();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_detail_video );
        initialViews();
    }

    private void initialViews() {
        // Binding must come after setContentView and before any field use, because every @BindView
        // field stays null until this call.
        ButterKnife.bind( this );
        video = (Video) getIntent().getSerializableExtra( "video" );
        title_txt.setText( video.getTITLE() );
        description.setText( video.getDescription() );
        duration.setText( video.getDuration() );
        webView.getSettings().setJavaScriptEnabled( true );
        // Setting a plain WebViewClient keeps page navigations inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient( new WebViewClient() );
        webView.loadUrl( video.getVideoLink() );
        lShare.setOnClickListener( this );
        lAd_details.setOnClickListener( this );
        lResize.setOnClickListener( this );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lShare:
                Intent share = new Intent( Intent.ACTION_SEND );
                share.setType( "text/plain" );
                // The shared text is the title, a newline, then the share address, and the chooser
                // uses the title as its heading.
                share.putExtra( Intent.EXTRA_TEXT, video.getTITLE() + "\n" + video.getShareURL() );
                startActivity( Intent.createChooser( share, video.getTITLE() ) );
                break;
            case R.id.lAd_details:
                show_ad_base_click_btn_ad();
                break;
            case R.id.lResize:
                // The WebView takes the screen while the buttons and texts are gone.
                int visibility = iconsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                // Both views get the same value, read from iconsLayout's current state, so one tap
                // hides both and the next tap shows both again.
                iconsLayout.setVisibility( visibility );
                scrollView.setVisibility( visibility );
                break;
        }
    }
}

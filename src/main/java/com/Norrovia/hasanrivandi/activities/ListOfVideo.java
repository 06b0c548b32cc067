/*
 * Shows the videos of one category in a two-column grid. The list is fetched once as XML and then
 * revealed twenty at a time. initialViews reads the category and starts the request,
 * initial_recycler copies the first page into _videos, and the scroll listener calls
 * load_more_videos for each later page. Tapping a video shows an interstitial before DetailVideo
 * opens. If there is no network or the result is empty, a warning dialog or a retry row lets the
 * user request again.
 */
package com.Norrovia.hasanrivandi.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Norrovia.hasanrivandi.R;
import com.Norrovia.hasanrivandi.adapters.VideosAdapter;
import com.Norrovia.hasanrivandi.connections.NetworkUtil;
import com.Norrovia.hasanrivandi.connections.OkHttpConnection;
import com.Norrovia.hasanrivandi.customviews.RtlGridLayoutManager;
import com.Norrovia.hasanrivandi.dialogs.WarningDialog;
import com.Norrovia.hasanrivandi.entities.Category;
import com.Norrovia.hasanrivandi.entities.Video;
import com.Norrovia.hasanrivandi.utils.DetectSimCart;
import com.Norrovia.hasanrivandi.utils.TapsellManager;
import com.Norrovia.hasanrivandi.utils.Utils;
import com.pandora.Banner.ad;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class ListOfVideo extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.lBack_videos)
    LinearLayout lBack;
    @BindView(R.id.lAd_videos)
    LinearLayout lAd;
    @BindView(R.id.title_toolbar_videos)
    TextView txtTitle;
    @BindView(R.id.Videos_recycler)
    RecyclerView Videos_recycler;
    @BindView(R.id.avd_progress)
    AVLoadingIndicatorView avd_progress;
    @BindView( R.id.pandora_banner )
    ad pandora_container;
    @BindView( R.id.tapsell_Container )
    RelativeLayout tapsell_container;
    @BindView(R.id.lRetry_all_videos)
    LinearLayout lRetry;
    /**
     * Replaced in initialViews by the "category" intent extra. Its id becomes the tid in the
     * request, and its name becomes the toolbar title.
     */
    private Category category = new Category();
    private RtlGridLayoutManager layoutManager;
    private VideosAdapter adapter;
    /**
     * videos holds the full parsed result. _videos is the growing slice given to the adapter, so
     * the adapter only sees items that have already been paged in.
     */
    private ArrayList<Video> videos = new ArrayList<>();
    private ArrayList<Video> _videos = new ArrayList<>();
    private boolean isWarningDialogCancelled = false;
    private int limit = 20;
    private int offset = 0;
    /**
     * True while more items remain and no page is being added. The scroll listener only loads a
     * page while it is set.
     */
    private boolean loading = true;
    private int visibleItemCount;
    private int pastVisiblesItems;
    private int totalItemCount;
    private static String TAG = ListOfVideo.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.list_of_video );
        initialViews();
    }

    private void initialViews() {
        ButterKnife.bind( this );
        // The "category" extra must be present, because getName is called on it without a check.
        category = (Category) getIntent().getSerializableExtra( "category" );
        txtTitle.setText( category.getName() );
        lBack.setOnClickListener( this );
        lAd.setOnClickListener( this );
        lRetry.setOnClickListener( this );
        // The request starts before the scroll listener is attached. The listener reads
        // layoutManager, which exists only after initial_recycler has run.
        request_get_videos();
        Videos_recycler.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled( recyclerView, dx, dy );
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // When the first visible position plus the visible child count reaches the
                        // item count, the last item is on screen. loading is cleared first so that
                        // further scroll events do not add the same page twice.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            load_more_videos();
                            Log.e( TAG, "Last Item Wow !" + offset + limit + " " + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems );
                        }
                    }
                }
            }
        } );
    }


    private void request_get_videos() {
        String url;
        // The pid parameter comes from the issimiran or issimforeign string resource, depending on
        // DetectSimCart. tid is the category id.
        if (DetectSimCart.getInstance( this ).isFromIran()) {
            url = "http://api1.videopool.ir/api/v1/getVideosByTag.php?pid=" + getResources().getString( R.string.issimiran ) + "&tid=" + category.getId();
        } else {
            url = "http://api1.videopool.ir/api/v1/getVideosByTag.php?pid=" + getResources().getString( R.string.issimforeign ) + "&tid=" + category.getId();
        }
        if (NetworkUtil.getInstance( this ).haveNetworkConnection()) {
            // The callback parses the XML into videos and builds the list. A null or empty parse
            // result ends in the warning dialog inside initial_recycler.
            new OkHttpConnection().getXmlData( url, (xml) -> {
                videos = Utils.parse_xml_videos( xml );
                initial_recycler();
            } );
        } else {
            show_warning_dialog();
        }
    }

    private void initial_recycler() {
        avd_progress.hide();
        if (videos != null && videos.size() > 0) {
            limit = 20;
            offset = 0;
            // Example with 45 videos: total is 20, items 0 to 19 are copied, and loading becomes
            // true because 45 is greater than 20.
            int total = videos.size() > limit ? limit : videos.size();
            for (int i = offset; i < total; i++) {
                _videos.add( videos.get( i ) );
            }
            if (videos.size() > limit) {
                loading = true;
            } else {
                loading = false;
            }
            layoutManager = new RtlGridLayoutManager( this, 2 );
            Videos_recycler.setLayoutManager( layoutManager );
            Videos_recycler.setHasFixedSize( true );
            Videos_recycler.setNestedScrollingEnabled( false );
            // Each tap shows an interstitial through the shared tapsellManager. DetailVideo opens
            // from either callback, whether the ad was closed or never loaded.
            adapter = new VideosAdapter( _videos, this, (video -> {
                tapsellManager.showTapsellAd( this, new TapsellManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        start_detail_activity( video );
                    }

                    @Override
                    public void onAdNotLoaded() {
                        start_detail_activity( video );
                    }
                } );
            }) );
            Videos_recycler.setAdapter( adapter );

        } else {
            show_warning_dialog();
        }
    }

    private void load_more_videos() {
        // Continuing with 45 videos: the first call moves offset to 20, copies items 20 to 39 and
        // leaves loading true. The second call moves offset to 40, copies items 40 to 44 and
        // clears loading, since 45 is not greater than 60.
        offset = offset + limit;
        int pageEnd = offset + limit;
        int total = videos.size() > pageEnd ? pageEnd : videos.size();
        for (int i = offset; i < total; i++) {
            _videos.add( videos.get( i ) );
            adapter.notifyItemInserted( _videos.size() - 1 );
        }
        Log.e( TAG, _videos.size() + "= load_more_videos" );
        if (videos.size() > pageEnd) {
            loading = true;
        } else {
            loading = false;
        }
    }

    final void start_detail_activity(Video video) {
        // Exceptions from building or starting the intent are printed rather than thrown, so a
        // failed launch leaves the list open.
        try {
            Intent intent = new Intent( this, DetailVideo.class );
            intent.putExtra( "video", video );
            startActivity( intent );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lBack_videos:
                onBackPressed();
                break;
            case R.id.lAd_videos:
                show_ad_base_click_btn_ad();
                break;
            case R.id.lRetry_all_videos:
                // Retry hides its row and shows the spinner again before it re-sends the request.
                lRetry.setVisibility( View.GONE );
                avd_progress.show();
                request_get_videos();
                break;
        }
    }


    public void show_warning_dialog() {
        // Once the user has cancelled the dialog, later failures show the retry row again and
        // wait for the user.
        if (isWarningDialogCancelled) {
            lRetry.setVisibility( View.VISIBLE );
            avd_progress.hide();
        } else {
            // Confirming the dialog re-sends the request. The window background is made
            // transparent so that only the dialog's own layout is drawn.
            WarningDialog dialog = new WarningDialog( this, () -> {
                request_get_videos();
            }, 1 );
            dialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
            // Cancelling sets the flag, so later failures skip the dialog. It also shows the retry
            // row in place of the spinner.
            dialog.setOnCancelListener( dialogInterface -> {
                isWarningDialogCancelled = true;
                lRetry.setVisibility( View.VISIBLE );
                avd_progress.hide();
            } );
            dialog.show();
        }
    }
    @Override
    protected void onResume() {
        // The banner is set up on every resume, before the superclass call.
        Utils.setup_banner(this,tapsell_container,pandora_container);
        super.onResume();
    }
}

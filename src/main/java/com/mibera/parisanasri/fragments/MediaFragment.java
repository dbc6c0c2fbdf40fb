/*
 * Shows one course gallery item: an image is loaded through Glide, and any other file type plays
 * in an ExoPlayer view prepared by the shared PlaybackManager. bindViews wires the views in
 * onCreateView, and loadContent runs again on every onStart. For media, a copy already saved as
 * filePath plus "/" plus the item's name is played when it exists; otherwise the link is streamed
 * and a download button is offered. The download runs through PRDownloader, with helper listeners
 * that each receive this fragment. The fullscreen button passes the item to
 * FullScreenPlayerActivity through Intent extras.
 */
package com.mibera.parisanasri.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.listeners.CourseViewCallback;
import com.mibera.parisanasri.playback.PlaybackManager;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.Gallary;
import com.mibera.parisanasri.others.component.CircleProgressBar;
import com.mibera.parisanasri.views.activities.FullScreenPlayerActivity;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.io.File;

public class MediaFragment extends BaseFragment implements com.google.android.exoplayer2.Player.EventListener, View.OnClickListener {

    private ImageView imageView;
    private ViewGroup playerContainer;
    PlayerView playerView;
    ViewGroup downloadButton;
    private ImageView downloadIcon;
    private ImageView fullscreenButton;
    private CircleProgressBar progressBar;

    /**
     * Read only inside bindViews, so it must be set through setControllerVisibilityListener before
     * the view is created to reach the player view.
     */
    private com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener controllerListener;
    private String filePath;
    /**
     * The URL that is streamed and downloaded; the first factory copies it from the gallery item,
     * the second takes it as an argument.
     */
    private String link;
    Gallary gallery;
    Course course;
    /**
     * Boxed and set only by the second factory; the first factory leaves it at false.
     */
    Boolean autoPlay = false;
    int courseId, type;
    /**
     * True only for fragments built by the second factory; it hides the download and fullscreen
     * buttons and keeps the download button hidden while streaming.
     */
    private boolean fixedLink;

    CourseViewCallback playerListener;

    /**
     * Streams and downloads the gallery item's own link, and keeps the download and fullscreen
     * controls.
     */
    public static MediaFragment newInstance(Gallary gallery, String filePath, int idCourse, int type, Course objCourse) {
        MediaFragment fragment = new MediaFragment();

        fragment.gallery = gallery;
        fragment.filePath = filePath;
        fragment.link = gallery.getLink();
        fragment.courseId = idCourse;
        fragment.type = type;
        fragment.course = objCourse;

        return fragment;
    }

    /**
     * Uses the given link in place of the gallery item's, marks it fixed and stores the autoPlay
     * flag.
     */
    public static MediaFragment newInstance(Gallary gallery, String filePath, String link, int idCourse, int type, Course objCourse, Boolean autoPlay) {
        MediaFragment fragment = new MediaFragment();

        fragment.gallery = gallery;
        fragment.filePath = filePath;
        fragment.link = link;
        fragment.fixedLink = true;
        fragment.courseId = idCourse;
        fragment.type = type;
        fragment.course = objCourse;
        fragment.autoPlay = autoPlay;

        return fragment;
    }

    private void bindViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.img_gallary);
        playerContainer = (ViewGroup) view.findViewById(R.id.contente_player);
        downloadButton = (ViewGroup) view.findViewById(R.id.btn_download);
        downloadIcon = (ImageView) view.findViewById(R.id.img_download);
        fullscreenButton = (ImageView) view.findViewById(R.id.img_fullscreen);
        progressBar = (CircleProgressBar) view.findViewById(R.id.prg_download);
        playerView = (PlayerView) view.findViewById(R.id.playerView);
        playerView.setControllerVisibilityListener(controllerListener);
        // Runs after downloadButton and fullscreenButton are found, since hideDownloadControls
        // touches both.
        if (fixedLink) hideDownloadControls();
        downloadButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
    }

    /**
     * The singleton's title, subtitle and item are set before preparePlayer is asked for a player;
     * the subtitle is filled with the thumbnail URL. Both event listeners are added to the player
     * it returns, and the player is then attached to the view.
     */
    private void preparePlayer(String src) {
        PlaybackManager manager = PlaybackManager.getInstance();
        manager.setTitle(gallery.getName());
        manager.setSubtitle(gallery.getThumbnail());
        manager.setItem(courseId, type, course);
        com.google.android.exoplayer2.SimpleExoPlayer player = manager.preparePlayer(src);
        player.addListener(new PlayerEventListener(this, manager));
        player.addListener(new PlayerMediaSourceListener(this, player));
        playerView.setPlayer(player);
    }


    /**
     * The same integer drives the ring and its text; for example 42 sets the ring to 42 and shows
     * "42".
     */
    void updateProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setText(String.valueOf(progress));
    }

    final void hideDownloadButton() {
        downloadButton.setVisibility(View.GONE);
    }

    /**
     * The file name is the gallery name inside filePath, which is the same path showMedia checks.
     * A finished download is therefore played locally on a later load.
     */
    private void startDownload() {
        com.downloader.request.DownloadRequest request = com.downloader.PRDownloader.download(link, filePath, gallery.getName()).build();
        request.setOnStartOrResumeListener(new MediaDownloadStartListener(this));
        request.setOnPauseListener(new MediaDownloadPauseListener(this));
        request.setOnCancelListener(new MediaDownloadCancelListener(this));
        request.setOnProgressListener(new MediaDownloadProgressListener(this));
        request.start(new MediaDownloadListener(this));
    }

    private void loadContent() {

        // With no file type nothing is shown at all. Image goes to showImage, and every other type
        // goes to showMedia.
        if (gallery.getFileType() == null) return;
        switch (gallery.getFileType()) {
            case Image:
                showImage();
                break;
            default:
                showMedia();
                break;
        }

    }

    private void showImage() {
        imageView.setVisibility(View.VISIBLE);
        playerContainer.setVisibility(View.GONE);
        // Glide loads the gallery link even on fragments built with a fixed link.
        com.bumptech.glide.Glide.with(getContext()).load(gallery.getLink()).into(imageView);
    }

    final void showMedia() {
        imageView.setVisibility(View.GONE);
        playerContainer.setVisibility(View.VISIBLE);
        // The thumbnail is fetched as a bitmap no larger than 100 by 100, in ARGB_8888, and handed
        // to PlayerArtworkListener. The tag lets the networking library cancel these requests as a
        // group.
        com.androidnetworking.common.ANRequest.GetRequestBuilder request = com.androidnetworking.AndroidNetworking.get(gallery.getThumbnail());
        request.setTag("imageRequestTag");
        request.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        request.setImageMaxWidth(100);
        request.setImageMaxHeight(100);
        request.setBitmapConfig(Bitmap.Config.ARGB_8888);
        request.build().getAsBitmap(new PlayerArtworkListener(this));
        imageView.setVisibility(View.GONE);
        playerContainer.setVisibility(View.VISIBLE);
        // Without read-storage permission the player is never prepared. On API 23 and up, read and
        // write access are requested with code 1033. On older versions nothing is requested.
        // Either way the method returns, and the next onStart tries again through loadContent.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                android.support.v4.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1033);
            }
            return;
        }
        // Play the downloaded copy when it exists, otherwise stream the link
        if (new File(filePath + "/" + gallery.getName()).exists()) {
            // For example, filePath "/data/x" and name "a.mp4" give "/data/x/a.mp4". When that
            // file exists it is played and no download is offered.
            preparePlayer(filePath + "/" + gallery.getName());
            downloadButton.setVisibility(View.GONE);
        } else {
            preparePlayer(link);
            if (!fixedLink)
                downloadButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the download icon for the progress ring; showDownloadIcon reverses it, so only one of
     * the two is visible at a time.
     */
    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        downloadIcon.setVisibility(View.GONE);
    }

    final void showDownloadIcon() {
        progressBar.setVisibility(View.GONE);
        downloadIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The content is reloaded on every start, so the player is prepared again each time the
        // fragment comes back into view.
        loadContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so fill-parent layout params are set by hand before the views
        // are bound.
        View view = inflater.inflate(R.layout.fragment_media, null);

        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        bindViews(view);
        return view;
    }

    /**
     * Returns this so it can be chained after newInstance. It only takes effect if called before
     * onCreateView.
     */
    public MediaFragment setControllerVisibilityListener(com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener listener) {
        controllerListener = listener;
        return this;
    }

    @Override
    public void onSeekProcessed() {
        // The player event callbacks below only pass through to the defaults of Player.EventListener.
        com.google.android.exoplayer2.Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        com.google.android.exoplayer2.Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 1033 is the request code used in showMedia.
            case 1033:
                if (grantResults.length > 0) {
                    int result = grantResults[0];
                }
                break;
        }
    }

    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {
        com.google.android.exoplayer2.Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int reason) {
        com.google.android.exoplayer2.Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
        com.google.android.exoplayer2.Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        com.google.android.exoplayer2.Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        com.google.android.exoplayer2.Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        com.google.android.exoplayer2.Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    /**
     * Returns this for chaining. The listener is only stored in playerListener.
     */
    public MediaFragment setPlayerListener(CourseViewCallback listener) {
        this.playerListener = listener;
        return this;
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        com.google.android.exoplayer2.Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        com.google.android.exoplayer2.Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    public void hideDownloadControls() {
        downloadButton.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_download:
                startDownload();
                break;
            case R.id.img_fullscreen:
                com.google.gson.Gson gson = new com.google.gson.Gson();
                Intent fullScreenIntent = new Intent(getContext(),
                        FullScreenPlayerActivity.class);
                // The extras send the gallery's own link, not the link field, and the name through
                // String.valueOf, so a null name is sent as "null". The Course is sent as a Gson
                // JSON string because Intent extras carry only simple values.
                fullScreenIntent.putExtra("link", gallery.getLink());
                fullScreenIntent.putExtra("title", String.valueOf(gallery.getName()));
                fullScreenIntent.putExtra("filePath", filePath);
                fullScreenIntent.putExtra("idCourse", courseId);
                fullScreenIntent.putExtra("type", type);
                fullScreenIntent.putExtra("objCourse", gson.toJson(course));


                startActivity(fullScreenIntent);
                break;
        }


    }

}

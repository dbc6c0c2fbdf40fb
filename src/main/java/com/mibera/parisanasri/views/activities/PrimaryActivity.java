/*
 * Hosts the app's main screen: a toolbar that switches between a title mode and a search mode, a
 * right-hand drawer, a four-tab bottom bar, and a mini player panel. Content is swapped by
 * replaceFragmentWithTag into main_container or container_base. onCreate runs the setup in a fixed
 * order: views and drawer fragments first, then the tabs (which place the home screen), then three
 * POST requests whose results go to callback objects holding this activity, then deep links. The
 * player panel and the playingId, playingType and playingCourse fields are set together by
 * showMiniPlayer and read when the panel is tapped. All clicks from the toolbar, drawer and player
 * go through a single onClick switch keyed on view id.
 */
package com.mibera.parisanasri.views.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.listeners.CourseViewCallback;
import com.mibera.parisanasri.models.model.BasketResponse;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.LastNotificationResponse;
import com.mibera.parisanasri.models.model.ProfileRequest;
import com.mibera.parisanasri.models.model.ProfileResponse;
import com.mibera.parisanasri.others.component.bottomnavigationbar.BottomNavItem;
import com.mibera.parisanasri.others.component.bottomnavigationbar.BottomNavigationBar;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.PreferenceStore;
import com.mibera.parisanasri.others.tools.StringUtil;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.dialog.MessageDialog;
import com.mibera.parisanasri.fragments.AboutUsFragment;
import com.mibera.parisanasri.fragments.AccountingFragment;
import com.mibera.parisanasri.fragments.CourseFragment;
import com.mibera.parisanasri.fragments.BaseFragment;
import com.mibera.parisanasri.fragments.BasketFragment;
import com.mibera.parisanasri.fragments.CategoryFragment;
import com.mibera.parisanasri.fragments.CourseDetailFragment;
import com.mibera.parisanasri.fragments.EpisodeDetailFragment;
import com.mibera.parisanasri.fragments.HomeFragment;
import com.mibera.parisanasri.fragments.MyAppsFragment;
import com.mibera.parisanasri.fragments.NotificationFragment;
import com.mibera.parisanasri.fragments.ProductDetailFragment;
import com.mibera.parisanasri.fragments.ProfileFragment;
import com.mibera.parisanasri.fragments.SearchFragment;
import com.mibera.parisanasri.fragments.SettingFragment;
import com.mibera.parisanasri.fragments.SeminarDetailFragment;
import com.mibera.parisanasri.animation.ViewAnimator;
import com.mibera.parisanasri.playback.PlaybackManager;

import java.util.ArrayList;

public class PrimaryActivity extends BaseActivity implements
        View.OnClickListener, TextWatcher, CourseViewCallback {

    /**
     * Assigned in setupBottomNavigation, not in bindViews.
     */
    HomeFragment homeFragment;

    CategoryFragment categoryFragment;

    /**
     * onTextChanged calls this directly, so it must be assigned before any text reaches
     * searchField. setupBottomNavigation assigns it, and that runs right after bindViews attaches
     * the TextWatcher.
     */
    SearchFragment searchFragment;

    /**
     * These drawer and toolbar fragments are each created once in bindViews and reused every time
     * their screen is opened.
     */
    NotificationFragment notificationFragment;
    MyAppsFragment myAppsFragment;
    AccountingFragment accountingFragment;
    BasketFragment basketFragment;
    /**
     * Assigned in bindViews and again in setupBottomNavigation. The second instance is the one
     * openProfileOrLogin shows.
     */
    private ProfileFragment profileFragment;
    AboutUsFragment aboutUsFragment;
    SettingFragment settingsFragment;
    private ViewGroup mediaPlayerView;
    /**
     * Its icon follows getPlayWhenReady: the pause icon while playback is requested, the play icon
     * otherwise.
     */
    public ImageView playPauseButton;
    private ImageView skipPreviousButton, skipNextButton, cancelPlayerButton;
    private TextView playerTitleView;
    /**
     * Holds the last non-null player passed to showMiniPlayer. The play/pause and skip handlers do
     * nothing while it is null.
     */
    private com.google.android.exoplayer2.SimpleExoPlayer mediaPlayer;

    private DrawerLayout drawerLayout;

    ImageView menuIcon;
    /**
     * Holds the text most recently handed to searchFragment.search.
     */
    private String lastQuery;
    TextView title_toolbar;
    EditText searchField;
    ImageView clearButton, voiceButton;
    ViewGroup basketLayout, notifLayout;
    private ViewGroup drawerNotifLayout;
    ImageView userImage;
    private ImageView closeButton;
    private ViewGroup notificationButton, myDownloadsButton, accountingButton, basketButton,
            logoutButton, supportButton, aboutUsButton, settingButton;
    private TextView phoneText, unreadNotifCount, drawerNotifCount, basketCountText, drawerNotifText;
    TextView usernameText;

    /**
     * Identify the item shown in the player panel. A playingType of 1 to 4 picks the detail screen
     * opened on a panel tap. Any other value, including the default 0 before showMiniPlayer has
     * run, makes the tap do nothing.
     */
    private int playingId;
    private int playingType;
    /**
     * Used only when playingType is 4, where it is passed to EpisodeDetailFragment.
     */
    private Course playingCourse;

    private BottomNavigationBar bottomNavigationBar;

    /**
     * Registered in onCreate and onResume, and unregistered in onStop and onDestroy.
     */
    android.support.v4.app.FragmentManager.FragmentLifecycleCallbacks backStackListener = new PrimaryFragmentLifecycleCallbacks(PrimaryActivity.this);

    /**
     * A logged-in user gets the profile fragment in main_container. Anyone else is sent to
     * LoginActivity and stays on the current screen.
     */
    final void openProfileOrLogin() {
        if (UserSession.getInstance().isLoggedIn()) {
            replaceFragmentWithTag(getSupportFragmentManager(),
                    profileFragment, "ProfileFragment", R.id.main_container);
        } else {
            Intent intent = new Intent(PrimaryActivity.this,
                    LoginActivity.class);
            startActivity(intent);
        }

    }


    /**
     * Request code 1005 is the value onActivityResult checks for. Recognition is requested in
     * free-form mode for the "fa" language tag, with the search string as the prompt.
     */
    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getText(R.string.search));

        try {
            startActivityForResult(intent, 1005);
        } catch (android.content.ActivityNotFoundException ignored) {
            // No speech recognizer on this device: the search stays typed only.
        }
    }

    /**
     * The request body carries the session user's id and unique id, read by dereferencing
     * getUser() directly. The tag names this request within AndroidNetworking, and the parsed
     * LastNotificationResponse goes to PrimaryLastNotificationCallback.
     */
    private void fetchLastNotification() {
        ProfileRequest request = new ProfileRequest();
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        Logger.log(String.valueOf(UserSession.getInstance().getUser().getId()));
        Logger.log(String.format("https://courses.example/%1$s", "api/user/lastNotification"));
        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/user/lastNotification"));
        builder.addApplicationJsonBody(request);
        builder.setTag("TAG_LAST_NOTIFICATION");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        builder.build().getAsObject(LastNotificationResponse.class, new PrimaryLastNotificationCallback(this));
    }

    /**
     * Same body as fetchLastNotification, sent to the cart endpoint. The parsed BasketResponse is
     * handed to PrimaryBasketResponseCallback.
     */
    private void fetchBasket() {
        ProfileRequest request = new ProfileRequest();
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        Logger.log(String.valueOf(UserSession.getInstance().getUser().getId()));
        Logger.log(String.format("https://courses.example/%1$s", "api/cart/basketMobile"));
        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/cart/basketMobile"));
        builder.addApplicationJsonBody(request);
        builder.setTag("TAG_GET_PRODUCT");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        builder.build().getAsObject(BasketResponse.class, new PrimaryBasketResponseCallback(this));
    }

    /**
     * Same body again. The parsed ProfileResponse goes to PrimaryProfileResponseCallback. Unlike
     * the two fetches above, it logs only the URL and not the user id.
     */
    private void fetchProfile() {
        ProfileRequest request = new ProfileRequest();
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        Logger.log(String.format("https://courses.example/%1$s", "api/user/profileMobile"));
        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/user/profileMobile"));
        builder.addApplicationJsonBody(request);
        builder.setTag("PROFILE");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        builder.build().getAsObject(ProfileResponse.class, new PrimaryProfileResponseCallback(this));
    }

    /**
     * Must run after setContentView, because every findViewById here needs the activity_primary
     * layout. It also creates the drawer fragments and fills the drawer header from stored
     * preferences.
     */
    private void bindViews() {
        bottomNavigationBar = findViewById(R.id.bottom_navigation);
        menuIcon = findViewById(R.id.icon_menu);
        title_toolbar = findViewById(R.id.title_toolbar);

        searchField = findViewById(R.id.edt_search);
        clearButton = findViewById(R.id.img_clear);
        voiceButton = findViewById(R.id.img_voice);

        basketLayout = findViewById(R.id.layout_basket);
        notifLayout = findViewById(R.id.layout_notif);
        userImage = findViewById(R.id.img_user_drawer);
        closeButton = findViewById(R.id.img_close);

        phoneText = findViewById(R.id.txt_phone);
        unreadNotifCount = findViewById(R.id.notif_number_unread);

        basketCountText = findViewById(R.id.basket_number);

        mediaPlayerView = findViewById(R.id.view_media_player);

        cancelPlayerButton = findViewById(R.id.btn_cancel_player);
        playPauseButton = findViewById(R.id.btn_play_pause);
        skipNextButton = findViewById(R.id.btn_skip_next);
        skipPreviousButton = findViewById(R.id.btn_skip_previous);
        playerTitleView = findViewById(R.id.txt_title_player);

        // The player panel starts hidden and is only shown through showMiniPlayer.
        mediaPlayerView.setVisibility(View.GONE);

        // This activity is the click listener for every control wired below, and onClick tells
        // them apart by view id.
        menuIcon.setOnClickListener(this);

        // Each keystroke reaches onTextChanged, which forwards the text to searchFragment.
        searchField.addTextChangedListener(this);
        clearButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);

        basketLayout.setOnClickListener(this);

        userImage.setOnClickListener(this);

        playPauseButton.setOnClickListener(this);
        skipNextButton.setOnClickListener(this);
        skipPreviousButton.setOnClickListener(this);
        cancelPlayerButton.setOnClickListener(this);

        notifLayout.setOnClickListener(this);

        //drawer

        drawerLayout = findViewById(R.id.drawer);

        notificationButton = findViewById(R.id.btn_notification);
        myDownloadsButton = findViewById(R.id.btn_my_dl);
        accountingButton = findViewById(R.id.btn_acounting);
        basketButton = findViewById(R.id.btn_basket);
        logoutButton = findViewById(R.id.btn_logout);
        supportButton = findViewById(R.id.btn_support);
        aboutUsButton = findViewById(R.id.btn_about_us);
        drawerNotifLayout = findViewById(R.id.layout_notif_drawer);
        settingButton = findViewById(R.id.btn_setting);

        drawerNotifCount = findViewById(R.id.drawer_num_notif);
        drawerNotifText = findViewById(R.id.txt_drawer_num_notif);
        usernameText = findViewById(R.id.txt_username);

        notificationButton.setOnClickListener(this);
        myDownloadsButton.setOnClickListener(this);
        accountingButton.setOnClickListener(this);
        basketButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        supportButton.setOnClickListener(this);
        aboutUsButton.setOnClickListener(this);
        drawerNotifLayout.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        // Tapping the panel itself, outside its buttons, opens the detail screen of the playing
        // item.
        mediaPlayerView.setOnClickListener(this);

        notificationFragment = NotificationFragment.newInstance();
        myAppsFragment = MyAppsFragment.newInstance();
        accountingFragment = AccountingFragment.newInstance();
        basketFragment = BasketFragment.newInstance();
        profileFragment = ProfileFragment.newInstance();
        aboutUsFragment = AboutUsFragment.newInstance();
        settingsFragment = SettingFragment.newInstance();

        // Missing preference keys fall back to "", so an unknown name shows as a single space and
        // an unknown phone as empty text.
        phoneText.setText(PreferenceStore.getString("phone", ""));
        usernameText.setText(PreferenceStore.getString("name", "")
                + " " + PreferenceStore.getString("family", ""));

        // If the shared PlaybackManager still holds a player, the panel is shown again using its
        // stored title, id, type and course.
        if (PlaybackManager.getInstance().getPlayer() != null) {
            showMiniPlayer(PlaybackManager.getInstance().getPlayer(), PlaybackManager.getInstance().getTitle(),
                    PlaybackManager.getInstance().getItemId(),
                    PlaybackManager.getInstance().getItemType(),
                    PlaybackManager.getInstance().getCourse());
        }
    }


    /**
     * A path like "/course/12-intro" splits into ["", "course", "12-intro"], so index 1 is the
     * kind and the digits before the first "-" in index 2 give the id 12. A path without a kind
     * is ignored.
     */
    private void handleDeepLink() {
        Uri data = getIntent().getData();
        if (data != null) {
            String path = data.getPath();
            String[] splitPath = path.split("/");
            String part2 = splitPath.length > 1 ? splitPath[1] : "";
            // A path such as "/" or "" has no kind and ends the method here before any parsing.
            if (StringUtil.isBlank(part2)) return;
            try {
                // A missing id segment or a non-numeric prefix throws here or at parseInt. The
                // catch below swallows it, so the link is ignored. For example, "/course/abc"
                // opens nothing.
                String part3 = splitPath[2];
                String[] part3Split = part3.split("-");
                int id = Integer.parseInt(part3Split[0]);
                // The kind is compared after trimming and lower-casing, so "/Course/12" also opens
                // course 12. Kinds other than course and category are ignored.
                if (part2.trim().toLowerCase().equals("course")) {
                    CourseDetailFragment fragment = CourseDetailFragment.newInstance(id);
                    // A course detail goes into container_base, while a category list goes into
                    // main_container.
                    replaceFragmentWithTag(getSupportFragmentManager(),
                            fragment, "DetailCourseFragment", R.id.container_base);
                } else if (part2.trim().toLowerCase().equals("category")) {
                    // "/category/7" becomes CourseFragment.newInstance("", "7"). The id goes back
                    // to a string after being parsed, which drops any suffix such as "-name".
                    CourseFragment fragment = CourseFragment.newInstance("", String.valueOf(id));
                    replaceFragmentWithTag(getSupportFragmentManager(),
                            fragment, "AllCourseFragment", R.id.main_container);
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Creates the four tab fragments, adds the tabs in a fixed order, shows home, and then
     * attaches the select and reselect listeners.
     */
    private void setupBottomNavigation() {

        homeFragment = HomeFragment.newInstance();
        categoryFragment = CategoryFragment.newInstance();
        searchFragment = SearchFragment.newInstance();
        profileFragment = ProfileFragment.newInstance();


        BottomNavItem homeItem = new BottomNavItem(R.drawable.ic_home, R.string.home);
        BottomNavItem categoryItem = new BottomNavItem(R.drawable.ic_cat, R.string.category);
        BottomNavItem profileItem = new BottomNavItem(R.drawable.ic_person, R.string.profile);
        BottomNavItem searchItem = new BottomNavItem(R.drawable.ic_search, R.string.search);

        // Tabs are added right to left: search is position 0, home is position 3
        bottomNavigationBar.addItem(searchItem);
        // The add order fixes the positions used elsewhere: search is 0, profile 1, category 2 and
        // home 3. onBackPressed relies on these same numbers.
        bottomNavigationBar.addItem(profileItem);
        bottomNavigationBar.addItem(categoryItem);
        bottomNavigationBar.addItem(homeItem);

        // Home is placed in main_container before tab 3 is marked selected, so the bar and the
        // content agree from the start.
        replaceFragmentWithTag(getSupportFragmentManager(), homeFragment, "HomeFragment", R.id.main_container);

        bottomNavigationBar.selectTab(3, false);

        // Both listeners receive this activity, and the tab switching they do is handled in those
        // classes.
        bottomNavigationBar.setOnSelectListener(new PrimaryBottomNavSelectListener(this));
        bottomNavigationBar.setOnReselectListener(new PrimaryBottomNavReselectListener(this));
    }


    /**
     * With a player, it copies the player's play state to the icon, sets the title, slides the
     * panel in, and records the item for panel taps. With null, it only resets the icon to play
     * and leaves the panel and the recorded item unchanged.
     */
    @Override
    public void showMiniPlayer(com.google.android.exoplayer2.SimpleExoPlayer player, String title, int id, int type, Course course) {
        Logger.log(player + " ");
        if (player != null) {
            mediaPlayer = player;
            playPauseButton.setImageResource(mediaPlayer.getPlayWhenReady()
                    ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp);
            playerTitleView.setText(title);
            ViewAnimator.showWithAnimation(this, mediaPlayerView,
                    R.anim.slide_in_bottom);
            playingId = id;
            playingType = type;
            playingCourse = course;
        } else {
            playPauseButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        }
    }


    @Override
    public void showTitle(CharSequence title) {
        title_toolbar.setText(title);
    }


    /**
     * Glide loads the URL into the view with disk caching turned off, so the image is not kept on
     * disk between loads.
     */
    @Override
    public void loadImage(String url, ImageView imageView) {
        com.bumptech.glide.DrawableTypeRequest builder = com.bumptech.glide.Glide.with(this).load(url);
        builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        builder.into(imageView);
    }

    /**
     * Left empty; onTextChanged does all the search work.
     */
    @Override
    public void afterTextChanged(Editable editable) {


    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * The same count is written to the toolbar badge and to both drawer labels, so all three
     * always show one value.
     */
    @Override
    public void showNotificationCount(int notificationCount) {
        unreadNotifCount.setText(String.valueOf(notificationCount));
        drawerNotifCount.setText(String.valueOf(notificationCount));
        drawerNotifText.setText(String.valueOf(notificationCount));
    }

    @Override
    public void showBasketCount(int basketCount) {

        // Only the toolbar badge shows the basket count.
        basketCountText.setText(String.valueOf(basketCount));

    }

    /**
     * Slides the panel out and releases the shared player in PlaybackManager. The playing fields
     * keep their values.
     */
    @Override
    public void hideMiniPlayer() {
        ViewAnimator.hideWithAnimation(PrimaryActivity.this,
                mediaPlayerView, R.anim.slide_out_bottom);
        PlaybackManager.getInstance().release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 1005 is handled. The recognizer lists its matches
        // with the most likely first, and setting that text triggers onTextChanged, which runs the
        // search.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            ArrayList<String> spokenTexts = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchField.setText(spokenTexts.get(0));
        }
        // The superclass is called for every request code, including 1005, so fragments can still
        // receive their own results.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // The drawer is attached on the right edge, so back closes it first instead of navigating.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else {
            // With a single back-stack entry the activity finishes instead of popping it, so
            // main_container is never left empty.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                super.onBackPressed();
                // After the pop, the fragment now in main_container decides which tab is selected
                // and whether the toolbar shows search mode or title mode. Fragments other than
                // these four leave both unchanged.
                android.support.v4.app.Fragment fragmentTemp = getSupportFragmentManager().findFragmentById(R.id.main_container);
                if (fragmentTemp instanceof SearchFragment) {
                    // Search mode: the title, badges, avatar and menu icon are hidden, and the
                    // search field with its clear and voice buttons is shown.
                    bottomNavigationBar.selectTab(0, true);
                    title_toolbar.setVisibility(View.GONE);
                    basketLayout.setVisibility(View.GONE);
                    notifLayout.setVisibility(View.GONE);
                    userImage.setVisibility(View.GONE);
                    menuIcon.setVisibility(View.GONE);
                    searchField.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                    voiceButton.setVisibility(View.VISIBLE);
                }
                if (fragmentTemp instanceof ProfileFragment) {
                    // Tab numbers match the add order in setupBottomNavigation. The profile,
                    // category and home branches all restore title mode.
                    bottomNavigationBar.selectTab(1, true);
                    title_toolbar.setVisibility(View.VISIBLE);
                    basketLayout.setVisibility(View.VISIBLE);
                    notifLayout.setVisibility(View.VISIBLE);
                    userImage.setVisibility(View.VISIBLE);
                    menuIcon.setVisibility(View.VISIBLE);
                    searchField.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                    voiceButton.setVisibility(View.GONE);
                }
                if (fragmentTemp instanceof CategoryFragment) {
                    bottomNavigationBar.selectTab(2, true);
                    title_toolbar.setVisibility(View.VISIBLE);
                    basketLayout.setVisibility(View.VISIBLE);
                    notifLayout.setVisibility(View.VISIBLE);
                    userImage.setVisibility(View.VISIBLE);
                    menuIcon.setVisibility(View.VISIBLE);
                    searchField.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                    voiceButton.setVisibility(View.GONE);
                }
                if (fragmentTemp instanceof HomeFragment) {
                    bottomNavigationBar.selectTab(3, true);
                    title_toolbar.setVisibility(View.VISIBLE);
                    basketLayout.setVisibility(View.VISIBLE);
                    notifLayout.setVisibility(View.VISIBLE);
                    userImage.setVisibility(View.VISIBLE);
                    menuIcon.setVisibility(View.VISIBLE);
                    searchField.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                    voiceButton.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The menu icon toggles the right-hand drawer.
            case R.id.icon_menu:
                if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                break;
            // Each drawer entry closes the drawer if it is open, then changes the screen 300 ms
            // later on ApplicationLoader.mainHandler, after the closing animation has started.
            // Each runnable receives this activity and performs the fragment change itself.
            case R.id.btn_notification:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                ApplicationLoader.mainHandler.postDelayed(
                        new PrimaryNotificationFragmentRunnable(PrimaryActivity.this), 300);
                break;
            case R.id.btn_my_dl:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                ApplicationLoader.mainHandler.postDelayed(
                        new PrimaryMyAppsFragmentRunnable(PrimaryActivity.this), 300);
                break;
            case R.id.btn_acounting:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                ApplicationLoader.mainHandler.postDelayed(
                        new PrimaryAccountingFragmentRunnable(PrimaryActivity.this),
                        300);
                break;
            case R.id.btn_basket:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                ApplicationLoader.mainHandler.postDelayed(
                        new PrimaryBasketFragmentRunnable(PrimaryActivity.this), 300);
                break;
            case R.id.btn_logout:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                // A confirmation dialog is built with its OK button going to
                // PrimaryExitDialogCallback and its cancel button going to
                // PrimaryDismissDialogCallback. It is shown after the same 300 ms delay as the
                // other drawer entries.
                MessageDialog dialog = new MessageDialog(this);
                dialog.createAlertDialog(true);
                dialog.setMessage("آیا میخواهید از حساب کاربری خود خارج شوید؟");
                dialog.setOkButton("بله", new PrimaryExitDialogCallback(
                        PrimaryActivity.this));
                dialog.setCancelButton("خیر", new PrimaryDismissDialogCallback(PrimaryActivity.this));
                ApplicationLoader.mainHandler.postDelayed(
                        new PrimaryDialogShowRunnable(PrimaryActivity.this,
                                dialog), 300);
                break;
            case R.id.btn_support:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. Unlike the other drawer entries, this one does not close the drawer.
                Uri u = Uri.parse("tel:" + "02100000000");
                Intent i = new Intent(Intent.ACTION_DIAL, u);
                startActivity(i);
                break;
            case R.id.btn_about_us:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                ApplicationLoader.mainHandler.postDelayed(
                        new PrimaryAboutUsFragmentRunnable(PrimaryActivity.this), 300);
                break;
            case R.id.layout_notif_drawer:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                ApplicationLoader.mainHandler.postDelayed(
                        new PrimaryNotificationFragmentRunnable(PrimaryActivity.this), 300);
                break;
            case R.id.btn_setting:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                ApplicationLoader.mainHandler.postDelayed(
                        new PrimarySettingFragmentRunnable(PrimaryActivity.this),
                        300);
                break;
            case R.id.img_user_drawer:
                openProfileOrLogin();
                break;

            case R.id.layout_basket:

                // The toolbar basket opens in container_base, while the toolbar notification badge
                // below opens in main_container.
                replaceFragmentWithTag(getSupportFragmentManager(),
                        basketFragment, "BasketFragment", R.id.container_base);
                break;

            case R.id.layout_notif:

                replaceFragmentWithTag(getSupportFragmentManager(),
                        notificationFragment, "NotificationFragment", R.id.main_container);
                break;

            case R.id.img_clear:
                // Clearing the field fires onTextChanged with an empty string, so the search also
                // runs for "".
                searchField.setText("");
                break;

            case R.id.img_voice:
                startVoiceSearch();
                break;

            case R.id.btn_cancel_player:
                // Hides the panel and releases the shared player.
                hideMiniPlayer();
                break;

            case R.id.btn_play_pause:
                if (mediaPlayer != null) {
                    // Flips the play-when-ready flag and then reads it back to choose the icon, so
                    // the icon matches the player's new state.
                    mediaPlayer.setPlayWhenReady(!mediaPlayer.getPlayWhenReady());
                    playPauseButton.setImageResource(mediaPlayer.getPlayWhenReady()
                            ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp);
                }
                break;

            case R.id.btn_skip_next:
                if (mediaPlayer != null) {
                    // Jumps 3000 ms forward: a position of 10000 ms becomes 13000.
                    long t = mediaPlayer.getCurrentPosition() + 3000;
                    mediaPlayer.seekTo(t);
                }
                break;

            case R.id.btn_skip_previous:
                if (mediaPlayer != null) {
                    // Jumps 3000 ms back: a position of 10000 ms becomes 7000.
                    long t = mediaPlayer.getCurrentPosition() - 3000;
                    mediaPlayer.seekTo(t);
                }
                break;

            case R.id.view_media_player:
                // Open the detail screen of the item that is currently playing
                BaseFragment fragment;
                android.support.v4.app.FragmentManager manager;
                String TAG;
                // Types 1 to 3 open course, product and seminar details by id. Type 4 opens an
                // episode detail with the id as a string plus playingCourse.
                switch (playingType) {
                    case 1:
                        fragment = CourseDetailFragment.newInstance(playingId);
                        manager = getSupportFragmentManager();
                        TAG = "DetailCourseFragment";
                        break;
                    case 2:
                        fragment = ProductDetailFragment.newInstance(playingId);
                        manager = getSupportFragmentManager();
                        TAG = "DetailProductFragment";
                        break;
                    case 3:
                        fragment = SeminarDetailFragment.newInstance(playingId);
                        manager = getSupportFragmentManager();
                        TAG = "DetailSeminarFragment";
                        break;
                    case 4:
                        fragment = EpisodeDetailFragment.newInstance(String.valueOf(playingId), playingCourse);
                        manager = getSupportFragmentManager();
                        TAG = "DetailPartSessionFragment";
                        break;
                    // This return leaves onClick altogether, so an unknown type opens nothing.
                    default:
                        return;
                }
                // Every detail screen opened from the panel goes into container_base.
                replaceFragmentWithTag(manager, fragment, TAG, R.id.container_base);
                break;
        }
    }


    /**
     * handleDeepLink runs after setupBottomNavigation has placed home, so a linked screen is
     * stacked above it. The three fetches are started before the deep link is handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary);
        bindViews();
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(backStackListener, false);
        setupBottomNavigation();
        fetchLastNotification();
        fetchBasket();
        handleDeepLink();
        fetchProfile();
    }

    /**
     * Unregisters the fragment lifecycle listener when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backStackListener != null) {
            getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(backStackListener);
        }
    }

    /**
     * Registers the lifecycle listener again on every resume and locks the screen to portrait.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(backStackListener, false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * Unregisters the listener when the activity stops, and onResume registers it again on return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (backStackListener != null) {
            getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(backStackListener);
        }
    }


    /**
     * Every change searches immediately with the full current text; there is no debounce. A null
     * sequence is ignored and leaves lastQuery unchanged.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence == null) return;
        lastQuery = charSequence.toString();
        searchFragment.search(lastQuery);
    }
}

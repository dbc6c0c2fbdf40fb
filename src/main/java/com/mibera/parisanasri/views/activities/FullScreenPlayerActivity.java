/*
 * Plays one video full screen in landscape. onCreate reads the link, file path, title, course id,
 * media type and a Gson-serialized Course from the intent, then builds a MediaFragment from them
 * and places it in the container. The activity is the player's controller-visibility listener, so
 * the toolbar slides out when the controls hide and back in when they show. Pausing switches the
 * orientation request back to portrait.
 */
package com.mibera.parisanasri.views.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.enums.MediaType;
import com.mibera.parisanasri.animation.ViewAnimator;
import com.mibera.parisanasri.fragments.MediaFragment;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.Gallary;

public class FullScreenPlayerActivity extends BaseActivity implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {

    private Toolbar toolbar;
    private ImageView backButton;

    private int courseId;
    private int mediaType;

    private MediaFragment player;

    private String link;
    private String filePath;
    private String title;

    private Course course;

    /**
     * Must run after the extras are read, since the fragment is built from these fields; with no
     * extras they stay null or 0.
     */
    private MediaFragment createPlayer() {
        Gallary item = new Gallary(title);
        item.setFileType(MediaType.Video);
        item.setName(title);
        player = MediaFragment.newInstance(item, filePath, link, courseId, mediaType, course, true);
        player.setControllerVisibilityListener(this);
        return player;
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.img_back);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        backButton.setOnClickListener(new FullScreenBackClickListener(this));
    }

    @Override
    public void onVisibilityChange(int visibility) {
        if (visibility != View.VISIBLE) {
            ViewAnimator.hideWithAnimation(this, toolbar, R.anim.slide_out_top);
        } else {
            ViewAnimator.showWithAnimation(this, toolbar, R.anim.slide_in_top);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_full_screen_player);

        // Views are bound before the player exists, so the toolbar is already set when any
        // visibility callback can arrive.
        initViews();

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            link = bundle.getString("link");
            filePath = bundle.getString("filePath");
            title = bundle.getString("title");
            courseId = bundle.getInt("idCourse");
            mediaType = bundle.getInt("type");
            // The Course is read straight from the intent as JSON; a missing extra makes Gson
            // return null.
            String objCourseserial = getIntent().getStringExtra("objCourse");
            course = gson.fromJson(objCourseserial, Course.class);

        }
        replaceFragment(getSupportFragmentManager(), createPlayer(), R.id.container_media_fragmnet);
    }

    @Override
    public void onPause() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onPause();
    }
}

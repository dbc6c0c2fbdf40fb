/*
 * Shows one episode's detail screen. newInstance puts the episode id and the course as JSON into
 * the arguments; onCreateView binds the views, restores both values, and posts the episode request
 * with the session user's ids while showing a loading indicator. The response goes to
 * SessionDetailCallback, built with this fragment; setupTabs then builds the tabbed pager and
 * bindEpisode fills the title, time and size header. Reselecting the first tab collapses the app
 * bar.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Attachment;
import com.mibera.parisanasri.models.model.Comment;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.DetailSessionRequest;
import com.mibera.parisanasri.models.model.DetailSessionResponse;
import com.mibera.parisanasri.models.model.Download;
import com.mibera.parisanasri.models.model.Episode;
import com.mibera.parisanasri.others.tools.FileUtils;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.EpisodePagerAdapter;

import java.util.ArrayList;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;
import com.google.gson.GsonBuilder;

public class EpisodeDetailFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Rebuilt from the JSON argument in onCreateView and handed to the pager adapter in setupTabs.
     */
    Course course;
    String episodeId;
    private TabLayout tabLayout;
    private TextView titleText, timeText, sizeText, timeLabel, sizeLabel;
    private AppBarLayout appBar;
    private ViewPager viewPager;

    /**
     * The id and the course, as JSON, go into the arguments, so a fragment the system recreates
     * still has them. The id must be a decimal integer string, because loadEpisodeDetail parses it.
     */
    public static EpisodeDetailFragment newInstance(String id, Course course) {
        EpisodeDetailFragment fgr = new EpisodeDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("episodeId", id);
        arguments.putString("course", new GsonBuilder().create().toJson(course));
        fgr.setArguments(arguments);
        return fgr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent drops the XML root's layout params, so the next line sets MATCH_PARENT
        // explicitly.
        View v = inflater.inflate(R.layout.fragment_detail_part_session, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(v);
        // getArguments returns null for an instance not created through newInstance, so such an
        // instance fails here.
        episodeId = getArguments().getString("episodeId");
        // Gson builds a new Course from the stored JSON, so this is a separate object from the one
        // given to newInstance.
        course = new GsonBuilder().create().fromJson(getArguments().getString("course"), Course.class);
        loadEpisodeDetail();
        return v;
    }

    private void bindViews(View v) {
        tabLayout = (TabLayout) v.findViewById(R.id.tablayout_detail_apps);
        appBar = (AppBarLayout) v.findViewById(R.id.appbar);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager_detail_apps);
        titleText = (TextView) v.findViewById(R.id.episode_title);
        timeText = (TextView) v.findViewById(R.id.episod_time);
        sizeText = (TextView) v.findViewById(R.id.episode_size);
        timeLabel = (TextView) v.findViewById(R.id.time);
        sizeLabel = (TextView) v.findViewById(R.id.size);
    }

    /**
     * Static entry points so SessionDetailCallback can reach the private methods.
     */
    static void setupTabs(EpisodeDetailFragment fragment, ArrayList<Episode> episodes, ArrayList<Comment> comments, ArrayList<Attachment> attachments) {
        fragment.setupTabs(episodes, comments, attachments);
    }

    static void bindEpisode(EpisodeDetailFragment fragment, Episode episode, Download download) {
        fragment.bindEpisode(episode, download);
    }

    private void setupTabs(ArrayList<Episode> episodes, ArrayList<Comment> comments, ArrayList<Attachment> attachments) {
        // The child fragment manager ties the pages' lifetimes to this fragment.
        EpisodePagerAdapter adapter = new EpisodePagerAdapter(getChildFragmentManager(), getContext(), course, episodes, comments, attachments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager because that call creates the tabs whose font is set.
        FileUtils.applyFontToTabs(tabLayout, "fonts/irsans_n.ttf");
        // Needs at least two tabs, or getTabAt returns null. The listener is registered after this
        // selection, so the initial choice never reaches onTabSelected or onTabReselected.
        tabLayout.getTabAt(1).select();
        tabLayout.setOnTabSelectedListener(this);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Collapse the app bar for the first tab
        if (tab.getPosition() == 0)
            appBar.setExpanded(false, true);
    }

    /**
     * A blank time or size hides only its label and leaves the value view as it was; the title is
     * always set, even to an empty name.
     */
    private void bindEpisode(Episode episode, Download download) {
        if (!Validator.isBlank(episode.getTime()))
            timeText.setText(episode.getTime());
        else
            timeLabel.setVisibility(View.GONE);
        titleText.setText(episode.getName());
        if (!Validator.isBlank(download.getSizeFormatted()))
            sizeText.setText(download.getSizeFormatted());
        else
            sizeLabel.setVisibility(View.GONE);
    }

    /**
     * episodeId must parse as an integer or parseInt throws before anything is sent; the loading
     * indicator appears just before the post.
     */
    public void loadEpisodeDetail() {
        DetailSessionRequest sessionRequest = new DetailSessionRequest();
        sessionRequest.setId(UserSession.getInstance().getUser().getId());
        sessionRequest.setUid(UserSession.getInstance().getUser().getUniqueId());
        sessionRequest.setEid(Integer.parseInt(episodeId));
        Logger.log(new GsonBuilder().create().toJson(sessionRequest));
        Logger.log(String.format("https://courses.example/%1$s", "api/course/episodeMobile"));
        getMainActivity().showLoading(false);
        PostRequestBuilder request = AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/course/episodeMobile"));
        request.addApplicationJsonBody(sessionRequest);
        request.setTag("DETAIL_EPISODE ");
        request.setPriority(Priority.MEDIUM);
        request.build().getAsObject(DetailSessionResponse.class, new SessionDetailCallback(this));
    }
}

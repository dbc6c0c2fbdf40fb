/*
 * Builds the seminar screen. bindViews wires the header views, the tabs, and the ticket, call,
 * back and share buttons. onCreateView then reads seminarId and loadDetail posts the user's ids
 * with the seminar id, showing the loading overlay. SeminarDetailCallback receives the reply with
 * this fragment. bindSeminar and setupTabs are package-private entry points that fill the header
 * text and the comments-and-tickets pager. Reselecting the first tab and tapping the ticket button
 * both collapse the app bar.
 */
package com.mibera.parisanasri.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.adapter.SeminarPagerAdapter;
import com.mibera.parisanasri.models.model.Comment;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.DetailSeminarRequest;
import com.mibera.parisanasri.models.model.DetailSeminarResponse;
import com.mibera.parisanasri.models.model.Seminar;
import com.mibera.parisanasri.models.model.Ticket;
import com.mibera.parisanasri.others.component.expandablelayout.ExpandableTextView;
import com.mibera.parisanasri.others.tools.FileUtils;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.others.tools.Validator;

import java.util.ArrayList;

/**
 * Detail page for one seminar; the seminar id comes from the arguments that newInstance sets, and
 * loading starts during view creation.
 */
public class SeminarDetailFragment extends BaseFragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    private ImageView profileImage;
    private TextView titleView;
    private ViewGroup ticketButton;
    private TextView dateView;
    private TextView placeView;
    private ExpandableTextView descriptionView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private AppBarLayout appBar;
    private TextView toolbarTitle;

    // icons
    private ImageView callButton;
    private ImageView shareButton;
    private ImageView backButton;


    /**
     * Read from the arguments in onCreateView. It is sent as sid in loadDetail, passed as text to
     * the pager adapter, and put into the share text.
     */
    int seminarId;
    Course course;

    /**
     * Each text is set only when its value is not blank, so a blank field keeps what the layout
     * already shows; the name fills both the title and the toolbar title.
     */
    void bindSeminar(Seminar detail) {

        if (!Validator.isBlank(detail.getName())) {
            titleView.setText(detail.getName());
        }
        if (!Validator.isBlank(detail.getStart_date())) {
            dateView.setText(detail.getStart_date());
        }
        if (!Validator.isBlank(detail.getAddress())) {
            placeView.setText(detail.getAddress());
        }
        if (!Validator.isBlank(detail.getDiscription())) {
            descriptionView.setText(detail.getDiscription());
        }
        if (!Validator.isBlank(detail.getName())) {
            toolbarTitle.setText(detail.getName());
        }
        // A new expand listener is attached on every bind, replacing any earlier one.
        descriptionView.setOnExpandStateChangeListener(new ExpandStateListener(this));
    }

    void setupTabs(ArrayList<Comment> comments, Seminar inf,
                           ArrayList<Ticket> tickets) {
        // The child fragment manager makes the tab pages belong to this fragment, so they go away
        // with it.
        SeminarPagerAdapter adapter = new SeminarPagerAdapter(
                getChildFragmentManager(),
                getContext(),
                comments,
                String.valueOf(seminarId),
                tickets
        );
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Must follow setupWithViewPager, which creates the tabs whose labels get the font asset.
        FileUtils.applyFontToTabs(tabLayout, "fonts/irsans_n.ttf");

        // Index 1 is the second tab; with fewer than two pages getTabAt returns null and select
        // throws.
        tabLayout.getTabAt(1).select();
        // The listener is attached after the first selection, so selecting the starting tab does
        // not fire onTabSelected.
        tabLayout.setOnTabSelectedListener(this);
    }

    private void bindViews(View view) {
        profileImage = (ImageView) view.findViewById(R.id.img_profile);
        titleView = (TextView) view.findViewById(R.id.title_seminar);
        ticketButton = (ViewGroup) view.findViewById(R.id.btn_show_ticket);
        dateView = (TextView) view.findViewById(R.id.txt_date);
        placeView = (TextView) view.findViewById(R.id.txt_place);
        descriptionView = (ExpandableTextView) view.findViewById(R.id.txt_description);

        // tab
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout_detail_apps);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager_detail_apps);
        appBar = (AppBarLayout) view.findViewById(R.id.appbar);
        // icons
        callButton = (ImageView) view.findViewById(R.id.img_call);
        shareButton = (ImageView) view.findViewById(R.id.img_share);
        backButton = (ImageView) view.findViewById(R.id.img_back);
        // toolbar
        toolbarTitle = (TextView) view.findViewById(R.id.txt_toolbar_title);

        // All four clickables share onClick, which branches on the view id.
        ticketButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    public static SeminarDetailFragment newInstance(int seminarId) {
        SeminarDetailFragment detailFragment = new SeminarDetailFragment();
        Bundle arguments = new Bundle();
        // The key must match the getInt in onCreateView; a missing key reads as 0.
        arguments.putInt("seminarId", seminarId);
        detailFragment.setArguments(arguments);
        return detailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_seminar, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(view);
        seminarId = getArguments().getInt("seminarId");
        // Runs after bindViews, because the reply fills the bound views.
        loadDetail();
        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Only reselecting the first tab acts: it collapses the app bar with animation.
        if (tab.getPosition() == 0) {
            appBar.setExpanded(false, true);
        }
    }

    /**
     * Sends the logged-in user's id and unique id along with the seminar id, so UserSession must
     * hold a user or getUser() fails. The loading overlay is shown before the request is queued,
     * under the tag "TAG_GET_DETAIL_SEMINAR".
     */
    public void loadDetail() {
        DetailSeminarRequest request = new DetailSeminarRequest();
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        request.setSid(seminarId);

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(request));

        Logger.log(String.format("https://academy.example/%1$s", "api/seminar/seminarDetail"));
        getMainActivity().showLoading(false);
        com.androidnetworking.common.ANRequest.PostRequestBuilder call = com.androidnetworking.AndroidNetworking.post(String.format("https://academy.example/%1$s", "api/seminar/seminarDetail"));
        call.addApplicationJsonBody(request);
        call.setTag("TAG_GET_DETAIL_SEMINAR");
        call.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        call.build().getAsObject(DetailSeminarResponse.class, new SeminarDetailCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_show_ticket:
                // Collapses the app bar with animation, the same way reselecting the first tab
                // does.
                appBar.setExpanded(false, true);
                break;

            case R.id.img_back:
                // Hands off to the activity's back handling, as the system back key would.
                getMainActivity().onBackPressed();
                break;

            case R.id.img_call:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed and the user still places the call.
                Uri number = Uri.parse("tel:02100000000");
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                startActivity(callIntent);
                break;

            case R.id.img_share:
                //share Message
                String shareMessage = String.format("سلام این برنامه را ببین و لذت ببر!\n"
                        + "http://academy.example/course/%1$s", seminarId);

                //generate intent
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The seminar id fills %1$s in the message; for example, seminarId 42 gives text
                // ending in "course/42".
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, ResourceUtils.getString(getContext(), R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);

                // run intent chooser
                startActivity(Intent.createChooser(intent, "اشتراک گذاری "));
                break;
        }
    }
}

/*
 * Shows one course's detail screen. onCreateView inflates the layout, binds the views and at once
 * posts a course-detail request for courseId, whose reply goes to CourseDetailCallback. The
 * package-level showCourse and showEpisodes helpers forward course data and episode lists to the
 * private binders: bindCourse fills the header, the purchase buttons and the type icons, and
 * bindEpisodes builds the episode/comment pager and its tabs. Views must be bound before either
 * helper runs, since both write straight into fields set by bindViews. Clicks collapse the app
 * bar, go back, dial, share a course link, open the subscription offer screen or add the course to
 * the cart.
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
import com.mibera.parisanasri.models.model.BasketRequest;
import com.mibera.parisanasri.models.model.Comment;
import com.mibera.parisanasri.models.model.Course;
import com.mibera.parisanasri.models.model.CourseDetailRequest;
import com.mibera.parisanasri.models.model.CourseDetailResponse;
import com.mibera.parisanasri.models.model.Episode;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.others.component.ImageRequestBuilder;
import com.mibera.parisanasri.others.component.expandablelayout.ExpandableTextView;
import com.mibera.parisanasri.others.tools.FileUtils;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.CourseEpisodesPagerAdapter;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the header buttons and as the tab listener attached at the
 * end of bindEpisodes.
 */
public class CourseDetailFragment extends BaseFragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    private TabLayout tabLayout;
    private AppBarLayout appBar;
    private View showButtonView;
    private ViewPager viewPager;
    private ViewGroup showAllButton;
    private ExpandableTextView descriptionView;
    private TextView titleText;
    private TextView toolbarTitle;
    private TextView publishDateText;
    private TextView modifyDateText;
    private TextView priceText;
    private TextView specialSubscriptionText;
    private TextView buySubscriptionText;
    private ImageView videoIcon;
    private ImageView soundIcon;
    private ImageView textIcon;
    private ViewGroup buySubscriptionButton;
    private ViewGroup specialSubscriptionButton;
    private ViewGroup boughtButton;
    private ImageView profileImage;
    private ImageView callIcon;
    private ImageView shareIcon;
    private ImageView backIcon;
    /**
     * Created once in bindViews and reused each time the special-subscription button replaces the
     * base container with it.
     */
    private OfferSubscriptionFragment offerFragment;

    /**
     * Static entry points let other classes in the package drive the private binders without
     * exposing them; both need a fragment whose views are already bound.
     */
    static void showCourse(CourseDetailFragment fragment, Course course, int item) {
        fragment.bindCourse(course, item);
    }

    static void showEpisodes(CourseDetailFragment fragment, ArrayList<Episode> episodes, ArrayList<Comment> comment, Course course) {
        fragment.bindEpisodes(episodes, comment, course);
    }

    /**
     * Item only controls the show-all button; the rest comes from the course, and an early return
     * in the pricing branch skips the type-icon switch.
     */
    private void bindCourse(Course course, int Item) {

        Logger.log(course.getMaster().getProfilePic());

        // Loads the master's profile picture URL, logged just above, into the round profile image.
        ImageRequestBuilder builder = new ImageRequestBuilder(getContext());
        builder.setUrl(course.getMaster().getProfilePic());
        builder.setTarget(profileImage);
        builder.load();



        // Each text field is written only when its value is not blank, so a blank value leaves
        // whatever the layout already shows.
        if (!Validator.isBlank(course.getName())) toolbarTitle.setText(course.getName());
        if (!Validator.isBlank(course.getName())) titleText.setText(course.getName());
        if (!Validator.isBlank(course.getPublish_date()))
            publishDateText.setText(course.getPublish_date());
        if (!Validator.isBlank(course.getModified_date()))
            modifyDateText.setText(course.getModified_date());
        if (!Validator.isBlank(String.valueOf(Item))) {
            showAllButton.setVisibility(View.VISIBLE);
            showButtonView.setVisibility(View.VISIBLE);
        } else {
            showAllButton.setVisibility(View.GONE);
            showButtonView.setVisibility(View.GONE);
        }

        if (!Validator.isBlank(course.getDiscription())) descriptionView.setText(course.getDiscription());


        // Price is compared as the string "0" to detect a free course; a free course that has
        // subscriptions offers the special-subscription button unless already bought.
        if (course.getPrice().equals("0")) {
            if (!course.isSubscriptions()) {
                // free course without subscription: no purchase button
            } else {
                if (course.isBuy()) {
                    boughtButton.setVisibility(View.VISIBLE);
                    // Returning here leaves the video, sound and text icons at their layout
                    // defaults, because the type switch below is skipped.
                    return;
                } else {
                    specialSubscriptionButton.setVisibility(View.VISIBLE);
                    specialSubscriptionText.setVisibility(View.VISIBLE);
                }
            }
        } else {

            // For a paid course, an already-bought course shows only the bought badge and also
            // returns before the icon switch.
            if (course.isBuy()) {
                if (course.isBuy()) {
                    boughtButton.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                // An unbought paid course shows its price with the toman suffix, e.g. "120000
                // تومان", and the buy button.
                priceText.setText(course.getPrice() + " " + "تومان");
                buySubscriptionButton.setVisibility(View.VISIBLE);
                buySubscriptionText.setVisibility(View.VISIBLE);

            }
        }

        // Type 1 shows the video icon and type 2 the sound icon; both fall through to hide the
        // text icon below. Type 3 shows only the text icon and returns. Any other type returns and
        // touches no icon.
        switch (course.getType()) {
            case 1:
                videoIcon.setVisibility(View.VISIBLE);
                soundIcon.setVisibility(View.GONE);
                break;
            case 2:
                videoIcon.setVisibility(View.GONE);
                soundIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                videoIcon.setVisibility(View.GONE);
                soundIcon.setVisibility(View.GONE);
                textIcon.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }

        // Reached only for types 1 and 2.
        textIcon.setVisibility(View.GONE);
    }

    /**
     * The pager adapter receives episodes, comments and the course together, and tabLayout is
     * wired to the pager before the font is applied, so the tabs exist when they are restyled.
     */
    private void bindEpisodes(ArrayList<Episode> episodes, ArrayList<Comment> comment, Course course) {
        CourseEpisodesPagerAdapter adapter = new CourseEpisodesPagerAdapter(getChildFragmentManager(), getContext(), episodes, comment, course);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        FileUtils.applyFontToTabs(tabLayout, "fonts/irsans_n.ttf");
        // An empty episode list hides the show-all button and its view, overriding whatever
        // bindCourse set.
        if (Validator.isEmptyList(episodes)) {
            showAllButton.setVisibility(View.GONE);
            showButtonView.setVisibility(View.GONE);
        }
        if (!Validator.isEmptyList(episodes)) {
            showAllButton.setVisibility(View.VISIBLE);
            showButtonView.setVisibility(View.VISIBLE);
            // With episodes present, the second tab is selected; this needs the adapter to supply
            // at least two pages, or getTabAt(1) has no tab to select.
            tabLayout.getTabAt(1).select();
        }


        // Attached after the initial selection, so that programmatic selection is not delivered to
        // this fragment's tab callbacks.
        tabLayout.setOnTabSelectedListener(this);
    }

    /**
     * Must run before any binder or click handler, since they all read these fields; the casts
     * assume the layout's view types match.
     */
    private void bindViews(View content) {
        appBar = (AppBarLayout) content.findViewById(R.id.appbar);
        callIcon = (ImageView) content.findViewById(R.id.img_call);
        shareIcon = (ImageView) content.findViewById(R.id.img_share);
        backIcon = (ImageView) content.findViewById(R.id.img_back);
        showAllButton = (ViewGroup) content.findViewById(R.id.btn_show_all_course);
        tabLayout = (TabLayout) content.findViewById(R.id.tablayout_detail_apps);
        viewPager = (ViewPager) content.findViewById(R.id.viewpager_detail_apps);
        descriptionView = (ExpandableTextView) content.findViewById(R.id.txt_description);
        videoIcon = (ImageView) content.findViewById(R.id.ic_video);
        soundIcon = (ImageView) content.findViewById(R.id.ic_sound);
        textIcon = (ImageView) content.findViewById(R.id.ic_text);
        buySubscriptionButton = (ViewGroup) content.findViewById(R.id.btn_buy_subscription);
        specialSubscriptionButton = (ViewGroup) content.findViewById(R.id.btn_buy_special_subscription);
        profileImage = (ImageView) content.findViewById(R.id.img_profile);
        boughtButton = (ViewGroup) content.findViewById(R.id.btn_bought);
        specialSubscriptionText = (TextView) content.findViewById(R.id.txt_special_subscription);
        buySubscriptionText = (TextView) content.findViewById(R.id.txt_buy_subscription);
        showButtonView = content.findViewById(R.id.view_btn_show);
        titleText = (TextView) content.findViewById(R.id.title_course);
        toolbarTitle = (TextView) content.findViewById(R.id.txt_toolbar_title);
        publishDateText = (TextView) content.findViewById(R.id.publish_course_date);
        modifyDateText = (TextView) content.findViewById(R.id.modify_course_date);
        priceText = (TextView) content.findViewById(R.id.price);

        showAllButton.setOnClickListener(this);
        callIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        specialSubscriptionButton.setOnClickListener(this);
        buySubscriptionButton.setOnClickListener(this);

        // Both child screens are created here, so each call to bindViews (once per onCreateView)
        // replaces them with fresh instances.
        offerFragment = OfferSubscriptionFragment.newInstance();
        basketFragment = BasketFragment.newInstance();

        descriptionView.setOnExpandStateChangeListener(new EmptyExpandListener(this));
    }

    /**
     * Set only through newInstance and used for the detail request, the share link and addToCart.
     */
    int courseId;

    /**
     * Stores the id in a plain field before the fragment is attached; loadCourseDetail reads it in
     * onCreateView.
     */
    public static CourseDetailFragment newInstance(int courseId) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.courseId = courseId;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so match-parent layout params (-1, -1) are set by hand to
        // fill the container.
        View view = inflater.inflate(R.layout.fragment_detail_course, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

        // Views are bound before the request starts, so the reply always finds its target fields
        // set.
        bindViews(view);
        loadCourseDetail();

        return view;
    }

    /**
     * Tapping the first tab again collapses the app bar with animation; other tabs do nothing on
     * reselect.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            appBar.setExpanded(false, true);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    BasketFragment basketFragment;

    /**
     * Builds a cart request for one unit of item Id of the given type for the session user, with
     * confirm set to -1, shows the loading indicator and posts it; the reply goes to
     * AddToBasketCallback.
     */
    public void addToCart(int Id, int type) {
        BasketRequest request = new BasketRequest();
        // Here setUid takes the user id and setUuid the unique id, unlike loadCourseDetail, where
        // setId takes the user id and setUid the unique id.
        request.setUid(UserSession.getInstance().getUser().getId());
        request.setUuid(UserSession.getInstance().getUser().getUniqueId());
        request.setPlatform("android");
        request.setQuantity("1");
        request.setConfirm(-1);
        request.setId(Id);
        request.setType(type);
        getMainActivity().showLoading(false);
        // The endpoint path is substituted into the base URL through %1$s.
        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/cart/addToCartMobile"));
        builder.addApplicationJsonBody(request);
        // The tag names the request inside the networking library, which can use it to find or
        // cancel the request.
        builder.setTag("GET_MY_SUBSCRIPTION");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        builder.build().getAsObject(ErrorFile.class, new AddToBasketCallback(this));


    }

    /**
     * Posts the session user and courseId to the course-detail endpoint after showing the loading
     * indicator; the parsed CourseDetailResponse goes to CourseDetailCallback.
     */
    public void loadCourseDetail() {
        CourseDetailRequest request = new CourseDetailRequest();
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        request.setCid(courseId);

        // The request body is logged as Gson JSON, which matches the JSON body sent below.
        Logger.log(new com.google.gson.GsonBuilder().create().toJson(request));
        Logger.log(String.format("https://courses.example/%1$s", "api/course/courseDetailMobile"));
        getMainActivity().showLoading(false);
        com.androidnetworking.common.ANRequest.PostRequestBuilder builder = com.androidnetworking.AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/course/courseDetailMobile"));
        builder.addApplicationJsonBody(request);
        builder.setTag("DETAIL_COURSE");
        builder.setPriority(com.androidnetworking.common.Priority.MEDIUM);
        builder.build().getAsObject(CourseDetailResponse.class, new CourseDetailCallback(this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_show_all_course:
                // Collapsing the app bar brings the tabbed pager into full view.
                appBar.setExpanded(false, true);
                break;

            case R.id.img_back:
                getMainActivity().onBackPressed();
                break;

            case R.id.img_call:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Uri number = Uri.parse("tel:02155501234");
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                startActivity(callIntent);
                break;

            case R.id.img_share:
                String title = ResourceUtils.getString(getContext(), R.string.app_name);
                // The shared text is a greeting plus a link built from courseId, e.g. course 42
                // becomes ".../course/42".
                String shareBody = "سلام این برنامه را ببین و لذت ببر!\n"+String.format("http://courses.example/course/%1$s", courseId);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری "));
                break;

            case R.id.btn_buy_special_subscription:
                // Swaps the offer screen into the activity's base container, tagged
                // "OfferSubscriptionFragment".
                replaceFragment(getFragmentManager(), offerFragment, "OfferSubscriptionFragment", R.id.container_base);
                break;

            case R.id.btn_buy_subscription:
                // A regular purchase adds this course with type 1.
                addToCart(courseId, 1);
                break;
        }
    }

}

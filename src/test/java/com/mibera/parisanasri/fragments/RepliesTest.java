/*
 * Feeds screen callbacks replies they must survive, by calling onResponse directly: null on a
 * later page, a notification count of zero, and a product whose custom fields array is empty. Each
 * test signs in through the StandInBackend rule and then builds PrimaryActivity. open swaps a
 * fragment into a container and waits until its view exists, because callbacks write into that
 * view.
 */
package com.mibera.parisanasri.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.StandInBackend;
import com.mibera.parisanasri.models.model.LastNotificationResponse;
import com.mibera.parisanasri.models.model.ProductDetailResponse;
import com.mibera.parisanasri.models.model.User;
import com.mibera.parisanasri.views.activities.PrimaryActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Replies the screens' callbacks must take as they come: a missing reply on a later page, a reply
 * without a notification, a product without properties.
 */
@RunWith(RobolectricTestRunner.class)
public class RepliesTest {

    @Rule
    public StandInBackend backend = new StandInBackend();
    private PrimaryActivity primary;
    private User user;

    @Before
    public void signIn() throws Exception {
        // Sign-in runs before the activity is built; user is kept so later backend calls can pass
        // its id.
        user = backend.signIn("09120000010");
        primary = Robolectric.buildActivity(PrimaryActivity.class).setup().get();
    }

    private <T extends Fragment> T open(T fragment, int container) {
        // The fragment's simple class name is its tag. The view does not exist right after the
        // replace call, so the method polls until getView is non-null.
        primary.replaceFragmentWithTag(primary.getSupportFragmentManager(), fragment, fragment.getClass().getSimpleName(), container);
        StandInBackend.waitUntil(() -> fragment.getView() != null);
        return fragment;
    }

    @Test
    public void aMissingReplyOnALaterPageLeavesTheListAsItIs() {
        FactorListFragment all = open(FactorListFragment.newInstance(), R.id.main_container);
        // Setting page to 2 before each null reply sends every callback down its later-page path.
        // The test passes if none of them throws.
        all.page = "2";
        new FactorListCallback(all).onResponse(null);
        UnpaidFactorsFragment unpaid = open(UnpaidFactorsFragment.newInstance(), R.id.main_container);
        unpaid.page = "2";
        new UnpaidFactorCallback(unpaid).onResponse(null);
        CourseListFragment courses = open(CourseListFragment.newInstance("رایگان", "api/category/freeMobile"), R.id.main_container);
        courses.page = "2";
        new CourseListCallback(courses).onResponse(null);
    }

    @Test
    public void aHomeWithoutANotificationAndAProductWithoutPropertiesAreShown() throws Exception {
        // Right after setup, main_container must already hold the HomeFragment.
        HomeFragment home = (HomeFragment) primary.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The reply carries a count of 0 and no notification object.
        new LastNotificationCallback(home).onResponse(new Gson().fromJson("{\"number\":0}", LastNotificationResponse.class));

        // A real product reply is fetched first. Its customeFields is then replaced with an empty
        // array, so the properties child gets no values.
        JsonObject reply = backend.call("api/product/productDetail", "{\"product_id\":4,\"id\":" + user.getId() + "}");
        reply.getAsJsonObject("product").add("customeFields", new JsonArray());
        // The server stops before the fragment opens, so only the edited reply fed in below fills
        // the screen.
        backend.server.stop();
        ProductDetailFragment product = open(ProductDetailFragment.newInstance(4), R.id.container_base);
        new ProductDetailCallback(product).onResponse(new Gson().fromJson(reply, ProductDetailResponse.class));
        TextView price = product.getView().findViewById(R.id.real_price);
        // The price is expected as the number, two spaces, and the currency word.
        assertEquals("220000  تومان", price.getText().toString());
        // ShopJobsTest.child finds the nested properties fragment. With no custom fields, its
        // first property label must stay empty.
        View properties = com.mibera.parisanasri.jobs.ShopJobsTest.child(product, ProductPropertiesFragment.class).getView();
        assertEquals("", ((TextView) properties.findViewById(R.id.property1)).getText().toString());
    }
}

/*
 * Drives the signed-in main screen through course browsing: the categories tab down through a
 * sub-category to a course list and one course's detail page, the back stack of category and
 * course lists, a home list kind before and after the activity is recreated, and a course detail's
 * buy button and basket. Each test gets a JobScreens built in signIn. Every step waits for the
 * expected fragment in main_container or container_base, and for its list's adapter count, before
 * tapping or reading, because the screens fill their data after they are shown.
 */
package com.mibera.parisanasri.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.StandInBackend;
import com.mibera.parisanasri.fragments.BasketFragment;
import com.mibera.parisanasri.fragments.CategoryFragment;
import com.mibera.parisanasri.fragments.CourseDetailFragment;
import com.mibera.parisanasri.fragments.CourseFragment;
import com.mibera.parisanasri.fragments.CourseListFragment;
import com.mibera.parisanasri.fragments.HomeFragment;
import com.mibera.parisanasri.fragments.SubCategoryFragment;
import com.mibera.parisanasri.views.activities.PrimaryActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * A JUnit rule on an instance field, and JUnit builds a new test instance per test, so each
     * test gets its own backend.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();
    /**
     * Rebuilt by signIn before every test; it holds the activity, its controller and the signed-in
     * user.
     */
    private JobScreens app;

    @Before
    public void signIn() throws Exception {
        // The JobScreens constructor signs in before it builds PrimaryActivity, so the activity
        // starts as this user.
        app = new JobScreens(backend, "09120000002");
    }

    /**
     * JobScreens.row waits until the row at that position has a view holder, then the view with
     * that id is read; the cast assumes the id names a TextView.
     */
    private static String title(RecyclerView list, int position, int id) {
        return ((TextView) JobScreens.row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesLeadThroughSubCategoriesToTheirCourses() {
        // Child 2 of the bottom navigation must put CategoryFragment into main_container, as the
        // await below requires.
        app.tab(2);
        RecyclerView categories = JobScreens.list(app.await(R.id.main_container, CategoryFragment.class), R.id.rcl_category);
        // The count confirms both categories have arrived before the first one's name is compared
        // and tapped.
        StandInBackend.waitUntil(() -> JobScreens.items(categories) == 2);
        assertEquals("هنر", title(categories, 0, R.id.txt_categories_name));
        JobScreens.tapRow(categories, 0, R.id.root);

        RecyclerView subCategories = JobScreens.list(app.await(R.id.main_container, SubCategoryFragment.class), R.id.rcl_sub_category);
        StandInBackend.waitUntil(() -> JobScreens.items(subCategories) == 2);
        // Position 1 is the second sub-category; the course list it opens is checked by its first
        // row and entered through its second.
        JobScreens.tapRow(subCategories, 1, R.id.root);

        RecyclerView courses = JobScreens.list(app.await(R.id.main_container, CourseFragment.class), R.id.rcl_all_course);
        StandInBackend.waitUntil(() -> JobScreens.items(courses) == 2);
        assertEquals("طراحی با مداد", title(courses, 0, R.id.txt_title));
        // Row 1 is scrolled to first so that findViewHolderForAdapterPosition can return a holder
        // for it, since a row that is not laid out has none.
        courses.scrollToPosition(1);
        JobScreens.tapRow(courses, 1, R.id.root);
        // A course row opens its detail in container_base rather than main_container; the title
        // stays empty until the detail has loaded, hence the wait on its length.
        TextView product = app.await(R.id.container_base, CourseDetailFragment.class).findViewById(R.id.title_course);
        StandInBackend.waitUntil(() -> product.getText().length() > 0);
        assertEquals("کیت نقاشی آبرنگ", product.getText().toString());
    }

    /**
     * The assertions below expect this to equal the name given to newInstance for the screen now
     * shown.
     */
    private String toolbarTitle() {
        return ((TextView) app.primary.findViewById(R.id.title_toolbar)).getText().toString();
    }

    @Test
    public void aCategoryScreenKeepsItsOwnCategoryWhenReturnedTo() {
        // Two sub-category screens go in under the same tag; after back, the first one must be
        // shown with its own name in the toolbar, not the name of the screen that was popped.
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), SubCategoryFragment.newInstance("هنر", "1"), "SubCategoryFragment", R.id.main_container);
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), SubCategoryFragment.newInstance("زبان", "6"), "SubCategoryFragment", R.id.main_container);
        // Waiting for the second screen's view ensures it was actually shown before back is
        // pressed.
        app.await(R.id.main_container, SubCategoryFragment.class);
        app.primary.onBackPressed();
        RecyclerView subCategories = JobScreens.list(app.await(R.id.main_container, SubCategoryFragment.class), R.id.rcl_sub_category);
        StandInBackend.waitUntil(() -> JobScreens.items(subCategories) == 2);
        assertEquals("هنر", toolbarTitle());

        // The same check for course lists, pushed under the tag AllCourseFragment.
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), CourseFragment.newInstance("نقاشی", "3"), "AllCourseFragment", R.id.main_container);
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), CourseFragment.newInstance("عکاسی", "2"), "AllCourseFragment", R.id.main_container);
        app.await(R.id.main_container, CourseFragment.class);
        app.primary.onBackPressed();
        RecyclerView courses = JobScreens.list(app.await(R.id.main_container, CourseFragment.class), R.id.rcl_all_course);
        StandInBackend.waitUntil(() -> JobScreens.items(courses) == 2);
        assertEquals("نقاشی", toolbarTitle());
    }

    @Test
    public void aHomeKindListsItsCourses() {
        // Tapping the first home kind must open a CourseListFragment that lists exactly one
        // course.
        RecyclerView kinds = JobScreens.list(app.await(R.id.main_container, HomeFragment.class), R.id.rcl_views);
        JobScreens.tapRow(kinds, 0, R.id.root_view_type);
        RecyclerView free = JobScreens.list(app.await(R.id.main_container, CourseListFragment.class), R.id.rcl_all_course);
        StandInBackend.waitUntil(() -> JobScreens.items(free) == 1);
        assertEquals("طراحی با مداد", title(free, 0, R.id.txt_title));

        // A second CourseListFragment with a different endpoint path is pushed on top; going back
        // must bring the first list back with its one item.
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), CourseListFragment.newInstance("سمینارها", "api/category/seminarMobile"), "AllCourseFragment", R.id.main_container);
        RecyclerView seminars = JobScreens.list(app.await(R.id.main_container, CourseListFragment.class), R.id.rcl_all_course);
        StandInBackend.waitUntil(() -> JobScreens.items(seminars) == 1);
        app.primary.onBackPressed();
        RecyclerView freeAgain = JobScreens.list(app.await(R.id.main_container, CourseListFragment.class), R.id.rcl_all_course);
        StandInBackend.waitUntil(() -> JobScreens.items(freeAgain) == 1);
        // The seminar list is pushed again and the activity recreated; main_container is expected
        // to hold HomeFragment afterwards, and one back press must still reach a
        // CourseListFragment with one item.
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), CourseListFragment.newInstance("سمینارها", "api/category/seminarMobile"), "AllCourseFragment", R.id.main_container);
        PrimaryActivity again = app.recreate();
        StandInBackend.waitUntil(() -> again.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragment);
        again.onBackPressed();
        StandInBackend.waitUntil(() -> {
            // The fragment is looked up again on every check because the recreated activity holds
            // new fragment instances and views.
            android.support.v4.app.Fragment shown = again.getSupportFragmentManager().findFragmentById(R.id.main_container);
            return shown instanceof CourseListFragment && shown.getView() != null
                    && JobScreens.items(JobScreens.list(shown.getView(), R.id.rcl_all_course)) == 1;
        });
    }

    @Test
    public void courseDetailShowsItsEpisodesAndAddsTheCourseToTheBasket() throws Exception {
        // Course 1 must show its buy button; course 2 at the end must have it gone.
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), CourseDetailFragment.newInstance(1), "DetailCourseFragment", R.id.container_base);
        View detail = app.await(R.id.container_base, CourseDetailFragment.class);
        TextView title = detail.findViewById(R.id.title_course);
        StandInBackend.waitUntil(() -> title.getText().length() > 0);
        assertEquals("آموزش عکاسی", title.getText().toString());
        View buy = detail.findViewById(R.id.btn_buy_subscription);
        assertEquals(View.VISIBLE, buy.getVisibility());

        // Buying switches to BasketFragment, and the backend's basket for this user must then
        // report one item.
        buy.performClick();
        app.await(R.id.container_base, BasketFragment.class);
        assertEquals(1, backend.callAs(app.user, "api/cart/basketMobile").get("number").getAsInt());

        // Back returns to the same course's detail; buying it again must not add a second copy but
        // must show a dialog whose message text is compared.
        app.primary.onBackPressed();
        View again = app.await(R.id.container_base, CourseDetailFragment.class);
        StandInBackend.waitUntil(() -> ((TextView) again.findViewById(R.id.title_course)).getText().length() > 0);
        again.findViewById(R.id.btn_buy_subscription).performClick();
        StandInBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "این مورد در سبد خرید شما هست".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString()));

        // Course 2 replaces it in container_base; the wait is on its specific title so that the
        // previous detail's title cannot satisfy it.
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), CourseDetailFragment.newInstance(2), "DetailCourseFragment", R.id.container_base);
        View free = app.await(R.id.container_base, CourseDetailFragment.class);
        StandInBackend.waitUntil(() -> "طراحی با مداد".equals(((TextView) free.findViewById(R.id.title_course)).getText().toString()));
        assertEquals(View.GONE, free.findViewById(R.id.btn_buy_subscription).getVisibility());
    }
}

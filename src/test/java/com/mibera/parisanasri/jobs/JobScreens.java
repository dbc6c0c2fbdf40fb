package com.mibera.parisanasri.jobs;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.StandInBackend;
import com.mibera.parisanasri.models.model.User;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.views.activities.PrimaryActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the main screen of a signed-in user, and ways to reach into its screens the way a
 * user's taps do.
 */
class JobScreens {

    final PrimaryActivity primary;
    final User user;
    private final ActivityController<PrimaryActivity> controller;

    JobScreens(StandInBackend backend, String mobile) throws Exception {
        // Signs in before the activity is built, so it starts with a signed-in user.
        user = backend.signIn(mobile);
        controller = Robolectric.buildActivity(PrimaryActivity.class).setup();
        primary = controller.get();
    }

    /** The main screen as the system builds it again, with the fragments it held, after a change such as night mode. */
    PrimaryActivity recreate() {
        // Recreated through the controller so the activity goes through saving and restoring its
        // fragments; idling runs the restored transactions.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    Fragment in(int container) {
        // Idles first so pending fragment transactions are committed before the lookup.
        ShadowLooper.idleMainLooper();
        return primary.getSupportFragmentManager().findFragmentById(container);
    }

    /** Waits for the fragment of that class in the container and returns its view. */
    View await(int container, Class<? extends Fragment> type) {
        // Waits for both the class and its view, since the view is made after the fragment is
        // attached.
        StandInBackend.waitUntil(() -> type.isInstance(in(container)) && in(container).getView() != null);
        return in(container).getView();
    }

    void tab(int position) {
        ((ViewGroup) primary.findViewById(R.id.bottom_navigation)).getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next page the app opens in a browser, past the screens it started before. */
    Intent nextView() {
        // An array holds the result because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        StandInBackend.waitUntil(() -> {
            // Drains every started activity and keeps the last VIEW one; the others are discarded
            // and no longer seen by later checks.
            for (Intent next; (next = shadowOf(primary).getNextStartedActivity()) != null; )
                if (Intent.ACTION_VIEW.equals(next.getAction())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** A screen as the system builds it again after ending the app: a new instance with only its saved arguments. */
    static Fragment rebuilt(Fragment shown) {
        // Fragment.instantiate uses the no-argument constructor and sets the arguments, so
        // anything not in the arguments is lost.
        return Fragment.instantiate(shown.getContext(), shown.getClass().getName(), shown.getArguments());
    }

    /** Puts the rebuilt page in place of the one shown in that container and waits for its view. */
    View rebuild(int container) {
        Fragment shown = in(container), again = rebuilt(shown);
        // Keeps the shown tag so lookups by tag still find the page.
        primary.replaceFragmentWithTag(primary.getSupportFragmentManager(), again, shown.getTag(), container);
        StandInBackend.waitUntil(() -> in(container) == again && again.getView() != null);
        return again.getView();
    }

    static RecyclerView list(View screen, int id) {
        View view = screen.findViewById(id);
        // SimpleRecycleView wraps its RecyclerView; any other view must be a RecyclerView or the
        // cast throws.
        return view instanceof SimpleRecycleView ? ((SimpleRecycleView) view).getRecyclerView() : (RecyclerView) view;
    }

    static int items(RecyclerView list) {
        // A list without an adapter counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits for the row to be laid out and taps the view of that id in it. */
    static void tapRow(RecyclerView list, int position, int id) {
        // A view holder exists only for a row that has been laid out.
        StandInBackend.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // Runs the work the tap posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    static View row(RecyclerView list, int position) {
        StandInBackend.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

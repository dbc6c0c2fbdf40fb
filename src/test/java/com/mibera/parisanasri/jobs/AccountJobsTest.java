/*
 * Drives the account screens end to end as one signed-in user. Each test opens a screen from the
 * drawer, the tab bar or a direct fragment swap, taps its controls, and then waits on either the
 * views or the backend's own records. JobScreens holds the activity and user and waits for screens
 * and lists. backend.callAs reads server state as that user, so assertions check what the app
 * actually sent. Gateway payments stay unpaid until payNewestInvoice marks them, so tests pay
 * explicitly before expecting a balance or a list to change.
 */
package com.mibera.parisanasri.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.StandInBackend;
import com.mibera.parisanasri.fragments.AccountingFragment;
import com.mibera.parisanasri.fragments.FactorListFragment;
import com.mibera.parisanasri.fragments.MySubscriptionFragment;
import com.mibera.parisanasri.fragments.NotificationFragment;
import com.mibera.parisanasri.fragments.OfferSubscriptionFragment;
import com.mibera.parisanasri.fragments.ProfileFragment;
import com.mibera.parisanasri.others.component.ElhamEditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public StandInBackend backend = new StandInBackend();
    private JobScreens app;

    @Before
    public void signIn() throws Exception {
        // Each test signs in anew through JobScreens, which also builds the activity the test
        // taps.
        app = new JobScreens(backend, "09120000005");
    }

    /**
     * Opens the side menu, taps one entry, and waits until screen fills main_container; returns
     * that screen's view.
     */
    private View drawer(int button, Class<? extends android.support.v4.app.Fragment> screen) {
        app.primary.findViewById(R.id.icon_menu).performClick();
        app.primary.findViewById(button).performClick();
        return app.await(R.id.main_container, screen);
    }

    /**
     * Reads the user object from the profile endpoint, to check server-side values such as money,
     * password and profile_pic.
     */
    private JsonObject me() throws Exception {
        return backend.callAs(app.user, "api/user/profileMobile").getAsJsonObject("user");
    }

    /**
     * Polls until the view shows exactly expected, because the text is filled asynchronously and a
     * direct assert could see the old value.
     */
    private static void waitFor(TextView text, String expected) {
        StandInBackend.waitUntil(() -> expected.equals(text.getText().toString()));
    }

    /** Pays the newest invoice the way only a test may, past the gateway that answers unpaid. */
    private void payNewestInvoice() {
        // The last entry of the user's invoice list is taken as the newest.
        java.util.List<JsonObject> invoices = backend.server.invoices(app.user.getId());
        backend.server.markPaid(invoices.get(invoices.size() - 1).get("id").getAsInt());
    }

    @Test
    public void accountingAddsMoneyThroughTheGatewayAndListsInvoicesCardAndCheckouts() throws Exception {
        View accounting = drawer(R.id.btn_acounting, AccountingFragment.class);
        // A new user's balance starts at 0.
        waitFor(accounting.findViewById(R.id.my_mony), "0");

        accounting.findViewById(R.id.add_gateWay).performClick();
        StandInBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_input) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        // OK with an empty amount must show the required-amount error inside the input's own error
        // view.
        pay.findViewById(R.id.btn_ok).performClick();
        TextView amountError = pay.findViewById(R.id.edt_input).findViewById(R.id.txt_error);
        assertEquals("لطفا مبلغ مورد نظر خود را وارد کنید.", amountError.getText().toString());
        ((ElhamEditText) pay.findViewById(R.id.edt_input)).setText("50000");
        pay.findViewById(R.id.btn_ok).performClick();
        // OK with 50000 starts a view intent. The scheme and host are stripped from its URL so the
        // path can be fetched from the backend, whose gateway page reports the payment as not
        // made.
        String page = backend.get(app.nextView().getDataString().replaceFirst("^https?://[^/]+/", ""));
        assertTrue(page.contains("پرداخت نشد"));

        // That attempt leaves one unpaid invoice. Once it is marked paid, it shows among all
        // invoices and the balance becomes 50000.
        accounting.findViewById(R.id.btn_unpaid_factor).performClick();
        RecyclerView unpaid = JobScreens.list(accounting, R.id.rcl_factors_unpaid);
        StandInBackend.waitUntil(() -> JobScreens.items(unpaid) == 1);
        payNewestInvoice();
        accounting.findViewById(R.id.btn_all_factor).performClick();
        RecyclerView paid = JobScreens.list(accounting, R.id.rcl_all_factor);
        StandInBackend.waitUntil(() -> JobScreens.items(paid) == 1);
        assertEquals("50000", me().get("money").getAsString());

        accounting.findViewById(R.id.btn_manage_acount).performClick();
        ((ElhamEditText) accounting.findViewById(R.id.edt_card_num)).setText("6037991234567890");
        ((ElhamEditText) accounting.findViewById(R.id.edt_shaba)).setText("IR120000000000000000000001");
        accounting.findViewById(R.id.btn_update_card_info).performClick();
        // Waits on the backend, not the screen: the card counts as saved once getcardMobile
        // returns a number field. A failed call during polling counts as not yet.
        StandInBackend.waitUntil(() -> {
            try {
                return backend.callAs(app.user, "api/accounting/getcardMobile").getAsJsonObject("card").has("number");
            } catch (Exception e) {
                return false;
            }
        });
        ((ElhamEditText) accounting.findViewById(R.id.edt_poney)).setText("20000");
        accounting.findViewById(R.id.btn_poney).performClick();
        StandInBackend.waitUntil(() -> {
            try {
                return "30000".equals(me().get("money").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
        // That checkout must appear as the single row of the checkouts list.
        accounting.findViewById(R.id.btn_payment_acount).performClick();
        RecyclerView checkouts = JobScreens.list(accounting, R.id.rcl_payments_acount);
        StandInBackend.waitUntil(() -> JobScreens.items(checkouts) == 1);

        accounting.findViewById(R.id.btn_more_factor).performClick();
        // The more button opens the full invoice screen, which must list the same single invoice.
        RecyclerView all = JobScreens.list(app.await(R.id.main_container, FactorListFragment.class), R.id.rcl_all_factors);
        StandInBackend.waitUntil(() -> JobScreens.items(all) == 1);
    }

    @Test
    public void aSubscriptionIsOfferedBoughtAndListedAsMine() throws Exception {
        // The offer screen is placed into container_base directly, not reached from a menu.
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), OfferSubscriptionFragment.newInstance(), "OfferSubscriptionFragment", R.id.container_base);
        View offers = app.await(R.id.container_base, OfferSubscriptionFragment.class);
        RecyclerView days = JobScreens.list(offers, R.id.rcl_offer_subscription);
        // Two offers are expected. Tapping the first adds it to the cart, which shows as a basket
        // count of 1.
        StandInBackend.waitUntil(() -> JobScreens.items(days) == 2);
        JobScreens.tapRow(days, 0, R.id.btn_root_offer_sub);
        StandInBackend.waitUntil(() -> {
            try {
                return backend.callAs(app.user, "api/cart/basketMobile").get("number").getAsInt() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        // Checkout is asked for straight from the backend with payType 1 and then paid like the
        // invoice above, so the subscription becomes the user's.
        backend.call("api/cart/paynow", "{\"id\":" + app.user.getId() + ",\"uid\":\"" + app.user.getUniqueId() + "\",\"payType\":1}");
        payNewestInvoice();

        // Tab 1 holds the profile, whose my-subscriptions button must list the one bought.
        app.tab(1);
        View profile = app.await(R.id.main_container, ProfileFragment.class);
        profile.findViewById(R.id.btn_my_subscriptions).performClick();
        RecyclerView mine = JobScreens.list(app.await(R.id.main_container, MySubscriptionFragment.class), R.id.rcl_my_subscription);
        StandInBackend.waitUntil(() -> JobScreens.items(mine) == 1);
    }

    @Test
    public void notificationsAreListedAndMarkedSeen() throws Exception {
        // The badge starts at 1 unread; opening the first message must bring it to 0 on screen and
        // on the server.
        TextView badge = app.primary.findViewById(R.id.notif_number_unread);
        waitFor(badge, "1");
        app.primary.findViewById(R.id.layout_notif).performClick();
        RecyclerView list = JobScreens.list(app.await(R.id.main_container, NotificationFragment.class), R.id.rcl_my_message);
        JobScreens.tapRow(list, 0, R.id.btn_root_message);
        waitFor(badge, "0");
        assertEquals(0, backend.callAs(app.user, "api/user/lastNotification").get("number").getAsInt());
    }

    @Test
    public void theProfileIsShownEditedAndGetsANewPicture() throws Exception {
        app.tab(1);
        View profile = app.await(R.id.main_container, ProfileFragment.class);
        // Waits for the full name from the server. Changing only the first name must change the
        // shown full name, and the new password must be stored.
        waitFor(profile.findViewById(R.id.txt_username), "سارا محمدی");
        ((ElhamEditText) profile.findViewById(R.id.edt_name)).setText("نگار");
        ((ElhamEditText) profile.findViewById(R.id.edt_password)).setText("secret1");
        profile.findViewById(R.id.btn_save).performClick();
        waitFor(profile.findViewById(R.id.txt_username), "نگار محمدی");
        assertEquals("secret1", me().get("password").getAsString());

        // Writes a short file in the cache directory to hand back as the picked picture.
        File picture = new File(app.primary.getCacheDir(), "chosen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        profile.findViewById(R.id.btn_change_image).performClick();
        // The change-image button must ask for content with ACTION_GET_CONTENT; receiveResult then
        // returns the file's Uri as the user's pick.
        Intent choose = shadowOf(app.primary).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, choose.getAction());
        shadowOf(app.primary).receiveResult(choose, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        View send = profile.findViewById(R.id.btn_send_image);
        // After a pick the send button appears. Once the upload ends the change button is visible
        // again, and profile_pic ends with this user's picture path.
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        StandInBackend.waitUntil(() -> profile.findViewById(R.id.btn_change_image).getVisibility() == View.VISIBLE);
        assertTrue(me().get("profile_pic").getAsString().endsWith("/files/picture-" + app.user.getId()));
    }
}

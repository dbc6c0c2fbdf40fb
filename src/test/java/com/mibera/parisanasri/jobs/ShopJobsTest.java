/*
 * Exercises buying for a signed-in user: a product page and its properties, a seminar's tickets
 * chosen by count, a posted product ordered to a new address and sent to a payment gateway, a
 * guard against continuing before data has loaded, and deleting basket items and addresses while
 * saving a ticket holder. Results are read back from the backend through callAs, sent and server,
 * not only from the screen, and baskets are seeded by calling the add-to-cart endpoint directly.
 * Pages are rebuilt from their saved arguments to check that they reload.
 */
package com.mibera.parisanasri.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.StandInBackend;
import com.mibera.parisanasri.fragments.BasketFragment;
import com.mibera.parisanasri.fragments.FinalizeOrderFragment;
import com.mibera.parisanasri.others.component.ElhamEditText;
import com.mibera.parisanasri.others.component.smoothcheckbox.SmoothCheckBox;
import com.mibera.parisanasri.views.activities.CallBackPaymentActivity;
import com.mibera.parisanasri.fragments.ProductDetailFragment;
import com.mibera.parisanasri.fragments.ProductPropertiesFragment;
import com.mibera.parisanasri.fragments.SeminarDetailFragment;
import com.mibera.parisanasri.fragments.TicketFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Rule
    public StandInBackend backend = new StandInBackend();
    private JobScreens app;

    @Before
    public void signIn() throws Exception {
        app = new JobScreens(backend, "09120000004");
    }

    /**
     * Waits until the parent's child manager holds a fragment of that type with a view, then
     * returns the first fragment of that type in the manager's list; LearningJobsTest uses it too.
     */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        StandInBackend.waitUntil(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) return true;
            return false;
        });
        for (Fragment f : parent.getChildFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * Fetches this user's basket from the backend as JSON; the tests read its number field and its
     * ticket array.
     */
    private JsonObject basket() throws Exception {
        return backend.callAs(app.user, "api/cart/basketMobile");
    }

    @Test
    public void productDetailShowsItsPropertiesAndGoesIntoTheBasket() throws Exception {
        // Product 4 opens in container_base; its price text is empty until the product has loaded.
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), ProductDetailFragment.newInstance(4), "DetailProductFragment", R.id.container_base);
        View product = app.await(R.id.container_base, ProductDetailFragment.class);
        TextView price = product.findViewById(R.id.real_price);
        StandInBackend.waitUntil(() -> price.getText().length() > 0);
        assertEquals("220000  تومان", price.getText().toString());
        View properties = child(app.in(R.id.container_base), ProductPropertiesFragment.class).getView();
        assertEquals("تعداد رنگ", ((TextView) properties.findViewById(R.id.property1)).getText().toString());
        assertEquals("۸۰۰ گرم", ((TextView) properties.findViewById(R.id.value2)).getText().toString());
        // A properties fragment rebuilt from its arguments and given a view with no parent and no
        // saved state must still show the first property name, so the property data has to come
        // through the arguments.
        View restored = JobScreens.rebuilt(child(app.in(R.id.container_base), ProductPropertiesFragment.class))
                .onCreateView(android.view.LayoutInflater.from(app.primary), null, null);
        assertEquals("تعداد رنگ", ((TextView) restored.findViewById(R.id.property1)).getText().toString());
        // The whole product page is then rebuilt in place and must load its price again.
        TextView priceAgain = app.rebuild(R.id.container_base).findViewById(R.id.real_price);
        StandInBackend.waitUntil(() -> "220000  تومان".equals(priceAgain.getText().toString()));

        product.findViewById(R.id.btn_buy_product).performClick();
        app.await(R.id.container_base, BasketFragment.class);
        // Any backend read may throw; a failure counts as not yet, so the wait keeps polling
        // instead of failing.
        StandInBackend.waitUntil(() -> {
            try {
                return basket().get("number").getAsInt() == 1;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void seminarTicketsAreChosenByCountAndGoIntoTheBasket() throws Exception {
        // Seminar 5's place is checked before and after its page is rebuilt from its arguments.
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), SeminarDetailFragment.newInstance(5), "DetailSeminarFragment", R.id.container_base);
        View seminar = app.await(R.id.container_base, SeminarDetailFragment.class);
        TextView place = seminar.findViewById(R.id.txt_place);
        StandInBackend.waitUntil(() -> place.getText().length() > 0);
        assertEquals("تهران، خیابان انقلاب", place.getText().toString());
        TextView placeAgain = app.rebuild(R.id.container_base).findViewById(R.id.txt_place);
        StandInBackend.waitUntil(() -> "تهران، خیابان انقلاب".equals(placeAgain.getText().toString()));

        View tickets = child(app.in(R.id.container_base), TicketFragment.class).getView();
        RecyclerView list = JobScreens.list(tickets, R.id.rcl_ticket);
        Spinner count = JobScreens.row(list, 0).findViewById(R.id.spn_num);
        // Selecting position 2 must lead to a single add-to-cart request with quantity 2 and two
        // tickets in the basket.
        count.setSelection(2);
        // Idling lets the selection reach the fragment before the buy button is pressed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        tickets.findViewById(R.id.btn_buy_tickets).performClick();
        app.await(R.id.container_base, BasketFragment.class);
        StandInBackend.waitUntil(() -> {
            try {
                return basket().getAsJsonArray("ticket").size() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        // Exactly one add-to-cart request is expected, and its body carries the quantity as a
        // quoted string.
        assertEquals(1, backend.sent("api/cart/addToCartMobile").size());
        assertTrue(backend.sent("api/cart/addToCartMobile").get(0).contains("\"quantity\":\"2\""));
    }

    /**
     * Posts an add-to-cart body the way the app would, with uid, uuid, item id, type and a quoted
     * quantity; for example (4, 4, 1) sends id 4, type 4 and quantity 1.
     */
    private void addToBasket(int id, int type, int quantity) throws Exception {
        backend.call("api/cart/addToCartMobile", "{\"uid\":" + app.user.getId() + ",\"uuid\":\"" + app.user.getUniqueId()
                + "\",\"id\":" + id + ",\"type\":" + type + ",\"quantity\":\"" + quantity + "\"}");
    }

    /**
     * The basket view in the activity must open BasketFragment in container_base.
     */
    private View openBasket() {
        app.primary.findViewById(R.id.layout_basket).performClick();
        return app.await(R.id.container_base, BasketFragment.class);
    }

    /** Picks the first entry of the province or city picker the button opens. */
    private void pick(View basket, int button, int text) {
        // Waits until the dialog's custom container holds a NumberPicker, then confirms its first
        // entry; ShadowDialog is reset afterwards so the next pick waits for its own dialog, not
        // this one.
        basket.findViewById(button).performClick();
        StandInBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.container_custom_view)).getChildAt(0) instanceof NumberPicker);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        StandInBackend.waitUntil(() -> ((TextView) basket.findViewById(text)).getText().toString().matches("تهران"));
        ShadowDialog.reset();
    }

    @Test
    public void aPostedProductIsOrderedToANewAddressAndPaidThroughTheGateway() throws Exception {
        // One product in the basket must give a subtotal of 220000, the same price its page shows.
        addToBasket(4, 4, 1);
        View basket = openBasket();
        RecyclerView products = JobScreens.list(basket, R.id.rcl_basket);
        StandInBackend.waitUntil(() -> JobScreens.items(products) == 1);
        assertEquals("220000 تومان ", ((TextView) basket.findViewById(R.id.txt_price_sub)).getText().toString());

        // The new-address form is filled with name, phone, mobile, address and a ten-digit postal
        // code, and province and city come from the two pickers.
        basket.findViewById(R.id.btn_add_address).performClick();
        ((ElhamEditText) basket.findViewById(R.id.edt_username)).setText("سارا محمدی");
        ((ElhamEditText) basket.findViewById(R.id.edt_phone)).setText("02112345678");
        ((ElhamEditText) basket.findViewById(R.id.edt_mobile)).setText("09120000004");
        ((ElhamEditText) basket.findViewById(R.id.edt_address)).setText("خیابان آزادی، پلاک ۱");
        ((ElhamEditText) basket.findViewById(R.id.edt_postal_cod)).setText("1234567890");
        pick(basket, R.id.btn_province, R.id.txt_province);
        pick(basket, R.id.btn_city, R.id.txt_city);
        basket.findViewById(R.id.btn_confirm).performClick();
        RecyclerView addresses = JobScreens.list(basket, R.id.rcl_address);
        // Once the saved address shows as the single row, it is checked so that continue has an
        // address to use.
        StandInBackend.waitUntil(() -> JobScreens.items(addresses) == 1);
        ((SmoothCheckBox) JobScreens.row(addresses, 0).findViewById(R.id.chB_add)).setChecked(true);

        // Continue must open FinalizeOrderFragment with two payment gateways listed; its own
        // continue must start a browser view intent for the gateway.
        basket.findViewById(R.id.btn_continue).performClick();
        View order = app.await(R.id.container_base, FinalizeOrderFragment.class);
        RecyclerView banks = JobScreens.list(order, R.id.rcl_payment_gateway);
        StandInBackend.waitUntil(() -> JobScreens.items(banks) == 2);
        order.findViewById(R.id.btn_continue).performClick();
        Intent gateway = app.nextView();
        // The regex removes the scheme and host up to the first slash, leaving a path the backend
        // serves; before payment the page must hold the expected message.
        String page = backend.get(gateway.getDataString().replaceFirst("^https?://[^/]+/", ""));
        assertTrue(page.contains("پرداخت نشد"));

        // The user's first invoice is marked paid on the server, after which the user's course
        // list must hold one entry, and the callback activity opened with that invoice number must
        // be shown.
        int invoice = backend.server.invoices(app.user.getId()).get(0).get("id").getAsInt();
        backend.server.markPaid(invoice);
        assertEquals(1, backend.callAs(app.user, "api/user/product").getAsJsonArray("courseList").size());
        CallBackPaymentActivity callback = Robolectric.buildActivity(CallBackPaymentActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://academy.example/payment/callback?factor=" + invoice))).setup().get();
        assertTrue(callback.getWindow().getDecorView().isShown());
    }

    @Test
    public void continuingBeforeTheBasketOrTheGatewaysHaveLoadedSendsNothing() {
        // With the server stopped nothing can load; continue on an empty basket, and continue on a
        // FinalizeOrderFragment built with fixed amounts and no gateways, must send no paynow
        // request.
        backend.server.stop();
        openBasket().findViewById(R.id.btn_continue).performClick();
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), FinalizeOrderFragment.newInstance("1000", "1000", "0", "0", 0), "FinalizeOrderFragment", R.id.container_base);
        app.await(R.id.container_base, FinalizeOrderFragment.class).findViewById(R.id.btn_continue).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(backend.sent("api/cart/paynow").isEmpty());
    }

    @Test
    public void basketItemsAndAddressesAreDeletedAndTicketHoldersSaved() throws Exception {
        // Three items and an address are added through the API before the basket opens, so the
        // screen loads them all at once.
        addToBasket(1, 1, 1);
        addToBasket(51, 5, 1);
        backend.call("api/user/addAddress", "{\"id\":" + app.user.getId() + ",\"uid\":\"" + app.user.getUniqueId()
                + "\",\"name\":\"ب\",\"mobile\":\"09120000004\",\"adrress\":\"الف\",\"postal_code\":\"1\",\"location_state_id\":\"1\",\"location_city_id\":\"101\"}");
        addToBasket(4, 4, 1);
        View basket = openBasket();

        RecyclerView holders = JobScreens.list(basket, R.id.rcl_add_info_ticket);
        View holder = JobScreens.row(holders, 0);
        ((ElhamEditText) holder.findViewById(R.id.edt_username)).setText("علی رضایی");
        ((ElhamEditText) holder.findViewById(R.id.edt_mobile)).setText("09125556677");
        // Confirming the holder must swap the row from its form view (root) to its saved view
        // (root2).
        holder.findViewById(R.id.btn_confirm).performClick();
        StandInBackend.waitUntil(() -> holder.findViewById(R.id.root2).getVisibility() == View.VISIBLE
                && holder.findViewById(R.id.root).getVisibility() == View.GONE);

        RecyclerView addresses = JobScreens.list(basket, R.id.rcl_address);
        // The close icon on the only address deletes it; the list must empty, and the backend's
        // address list is checked at the end.
        JobScreens.tapRow(addresses, 0, R.id.ic_arrow_close);
        StandInBackend.waitUntil(() -> JobScreens.items(addresses) == 0);

        RecyclerView products = JobScreens.list(basket, R.id.rcl_basket);
        // Deleting the first basket row must leave two of the three items.
        JobScreens.tapRow(products, 0, R.id.ic_arrow_close);
        StandInBackend.waitUntil(() -> {
            try {
                return basket().get("number").getAsInt() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(0, backend.callAs(app.user, "api/user/addressList").getAsJsonArray("addreList").size());
    }
}

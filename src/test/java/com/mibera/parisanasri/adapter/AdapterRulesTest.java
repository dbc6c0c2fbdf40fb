/*
 * Checks what several RecyclerView adapters and the playback manager do when a row is bound,
 * without any RecyclerView. Each test builds its model list, by hand or from JSON strings through
 * json. It then drives an adapter directly with bind, which creates a holder under the shared
 * FrameLayout and binds one position. Assertions read the bound holder's views and the model
 * objects afterwards, so they cover what binding and checkbox listeners write back into the shared
 * lists. Rebinding a holder to another position checks that row state is reset instead of carried
 * over.
 */
package com.mibera.parisanasri.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Address;
import com.mibera.parisanasri.models.model.Basket;
import com.mibera.parisanasri.models.model.Document;
import com.mibera.parisanasri.models.model.Payment;
import com.mibera.parisanasri.models.model.Ticket;
import com.mibera.parisanasri.others.component.smoothcheckbox.SmoothCheckBox;
import com.mibera.parisanasri.playback.PlaybackManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own set-up Activity as the
     * inflation context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The parent goes to onCreateViewHolder so row layouts inflate with layout params; it is never
     * attached to a window.
     */
    private final FrameLayout parent = new FrameLayout(activity);

    /**
     * A fresh Gson parses each string in argument order, so list index matches string order.
     * Fields missing from a string keep their defaults, so the second gateway below is unchecked.
     */
    private static <T> ArrayList<T> json(Class<T> type, String... items) {
        ArrayList<T> list = new ArrayList<>();
        for (String item : items) list.add(new Gson().fromJson(item, type));
        return list;
    }

    /**
     * Does for one row what RecyclerView would do. View type 0 is passed for every adapter, and
     * the returned holder can be rebound later by calling onBindViewHolder again.
     */
    private static <VH extends RecyclerView.ViewHolder> VH bind(RecyclerView.Adapter<VH> adapter, FrameLayout parent, int position) {
        VH holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void aDocumentWithoutItsOwnIconShowsTheIconOfItsType() {
        Document pdf = new Document();
        pdf.setTitle("notes.pdf");
        pdf.setExt("pdf");
        Document other = new Document();
        other.setTitle("data.bin");
        other.setExt("bin");
        DocumentAdapter adapter = new DocumentAdapter(activity, new ArrayList<>(Arrays.asList(pdf, other)));

        // Row 0 has extension pdf and no icon of its own, so its label is the upper-cased
        // extension and its icon is the red document drawable, read from the drawable's shadow.
        DocumentAdapter.DocumentViewHolder first = bind(adapter, parent, 0);
        assertEquals("PDF", first.typeText.getText().toString());
        assertEquals(R.drawable.media_doc_red, shadowOf(first.iconView.getDrawable()).getCreatedFromResId());
        DocumentAdapter.DocumentViewHolder second = bind(adapter, parent, 1);
        // An unknown extension shows a generic label instead of its upper-cased extension.
        assertEquals("فایل", second.typeText.getText().toString());
    }

    @Test
    public void checkingAGatewayUnchecksTheOthersAndReportsIt() {
        // Gateway 1 starts checked; gateway 2 has no checked field, so it starts unchecked.
        ArrayList<Payment> gateways = json(Payment.class, "{\"id\":1,\"name\":\"ملت\",\"checked\":true}", "{\"id\":2,\"name\":\"سامان\"}");
        PaymentAdapter adapter = new PaymentAdapter(gateways, activity);
        // A one-element array lets the lambda record the reported payment, because captured locals
        // must be effectively final.
        Payment[] selected = new Payment[1];
        adapter.setListener(payment -> selected[0] = payment);

        ((SmoothCheckBox) bind(adapter, parent, 1).itemView.findViewById(R.id.chB_gateWay)).setChecked(true);
        // Checking row 1 must clear row 0 in the shared list, leaving one selection.
        // getCheckedPayment and the listener must both hand back that same list object.
        assertFalse(gateways.get(0).isChecked());
        assertSame(gateways.get(1), adapter.getCheckedPayment());
        assertSame(gateways.get(1), selected[0]);
    }

    @Test
    public void addressRowsReportTheCheckedAddressAndTheOneToDelete() {
        // Address 7 starts checked and address 8 does not, the same single-selection set-up as the
        // gateways.
        ArrayList<Address> addresses = json(Address.class, "{\"id\":7,\"checked\":true}", "{\"id\":8}");
        AddressAdapter adapter = new AddressAdapter(addresses, activity);
        Object[] reported = new Object[2];
        adapter.setListener(new AddressAdapter.OnAddressActionListener() {
            @Override
            public void onAddressClick(Address address, int position) {
                reported[0] = position;
            }

            @Override
            public void onAddressChecked(Address address) {
                reported[1] = address;
            }
        });
        // Checking row 1's box must report address 8, make it the adapter's checked address, and
        // uncheck address 7.
        RecyclerView.ViewHolder second = bind(adapter, parent, 1);
        ((SmoothCheckBox) second.itemView.findViewById(R.id.chB_add)).setChecked(true);
        assertSame(addresses.get(1), reported[1]);
        assertSame(addresses.get(1), adapter.getCheckedAddress());
        assertFalse(addresses.get(0).isChecked());

        // The close icon reports its row through onAddressClick with the bound position, 1 here.
        second.itemView.findViewById(R.id.ic_arrow_close).performClick();
        assertEquals(1, reported[0]);
    }

    @Test
    public void playbackKeepsTheLoadedMediaForTheSameUrlAndLoadsAnotherAnew() {
        // preparePlayer with the same URL must keep the current media item object, while a
        // different URL must replace it.
        PlaybackManager manager = PlaybackManager.getInstance();
        Object first = manager.preparePlayer("https://academy.example/files/a.mp4").getCurrentMediaItem();
        assertSame(first, manager.preparePlayer("https://academy.example/files/a.mp4").getCurrentMediaItem());
        Object other = manager.preparePlayer("https://academy.example/files/b.mp4").getCurrentMediaItem();
        assertNotSame(first, other);
        // After release, getInstance must return a new manager, so no test reuses a released
        // player.
        manager.release();
        assertTrue(PlaybackManager.getInstance() != manager);
    }

    @Test
    public void aReusedRowShowsItsOwnTicketCountHolderFormAndBasketActions() {
        ArrayList<Ticket> tickets = json(Ticket.class, "{\"id\":\"51\",\"title\":\"عادی\",\"capacity\":3}", "{\"id\":\"52\",\"title\":\"ویژه\",\"capacity\":3}");
        // Ticket 0 stores a count of 2, and the count spinner must select position 2.
        tickets.get(0).setRes(2);
        TicketAdapter counts = new TicketAdapter(activity, tickets);
        assertEquals(2, bind(counts, parent, 0).countSpinner.getSelectedItemPosition());

        TicketInfoAdapter holders = new TicketInfoAdapter(activity, tickets, 0);
        TicketInfoAdapter.TicketInfoViewHolder form = bind(holders, parent, 0);
        form.usernameEditText.setText("علی رضایی");
        // The holder is dirtied the way a user would. Rebinding it to position 1 must clear the
        // name field and show the root again, instead of keeping row 0's state.
        form.rootView.setVisibility(View.GONE);
        holders.onBindViewHolder(form, 1);
        assertEquals("", form.usernameEditText.getText().toString());
        assertEquals(View.VISIBLE, form.rootView.getVisibility());

        BasketAdapter basket = new BasketAdapter(activity, json(Basket.class, "{\"name\":\"الف\"}", "{\"name\":\"ب\"}"));
        // A no-op listener is set, so the close click runs with a listener in place.
        basket.setListener(item -> { });
        BasketAdapter.BasketHolder row = bind(basket, parent, 0);
        // Tapping close hides this row's action container; rebinding the holder to row 1 must show
        // it again.
        row.itemView.findViewById(R.id.ic_arrow_close).performClick();
        assertEquals(View.GONE, row.actionContainer.getVisibility());
        basket.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.actionContainer.getVisibility());
    }
}

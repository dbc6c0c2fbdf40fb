package com.mibera.parisanasri.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.StandInBackend;
import com.mibera.parisanasri.fragments.BasketFragment;
import com.mibera.parisanasri.fragments.ProductDetailFragment;
import com.mibera.parisanasri.fragments.ProductPropertiesFragment;
import com.mibera.parisanasri.fragments.SeminarDetailFragment;
import com.mibera.parisanasri.fragments.TicketFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Rule
    public StandInBackend backend = new StandInBackend();
    private JobScreens app;

    @Before
    public void signIn() throws Exception {
        app = new JobScreens(backend, "09120000004");
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        StandInBackend.waitUntil(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) return true;
            return false;
        });
        for (Fragment f : parent.getChildFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private JsonObject basket() throws Exception {
        return backend.callAs(app.user, "api/cart/basketMobile");
    }

    @Test
    public void productDetailShowsItsPropertiesAndGoesIntoTheBasket() throws Exception {
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), ProductDetailFragment.newInstance(4), "DetailProductFragment", R.id.container_base);
        View product = app.await(R.id.container_base, ProductDetailFragment.class);
        TextView price = product.findViewById(R.id.real_price);
        StandInBackend.waitUntil(() -> price.getText().length() > 0);
        assertEquals("220000  تومان", price.getText().toString());
        View properties = child(app.in(R.id.container_base), ProductPropertiesFragment.class).getView();
        assertEquals("تعداد رنگ", ((TextView) properties.findViewById(R.id.property1)).getText().toString());
        assertEquals("۸۰۰ گرم", ((TextView) properties.findViewById(R.id.value2)).getText().toString());

        product.findViewById(R.id.btn_buy_product).performClick();
        app.await(R.id.container_base, BasketFragment.class);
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
        app.primary.replaceFragmentWithTag(app.primary.getSupportFragmentManager(), SeminarDetailFragment.newInstance(5), "DetailSeminarFragment", R.id.container_base);
        View seminar = app.await(R.id.container_base, SeminarDetailFragment.class);
        TextView place = seminar.findViewById(R.id.txt_place);
        StandInBackend.waitUntil(() -> place.getText().length() > 0);
        assertEquals("تهران، خیابان انقلاب", place.getText().toString());

        View tickets = child(app.in(R.id.container_base), TicketFragment.class).getView();
        RecyclerView list = JobScreens.list(tickets, R.id.rcl_ticket);
        Spinner count = JobScreens.row(list, 0).findViewById(R.id.spn_num);
        count.setSelection(2);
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
    }
}

/*
 * Shows one product. onCreateView binds the views, reads productId from the arguments and calls
 * loadProductDetail, which posts the user and product ids and leaves the reply to
 * ProductDetailCallback. That callback calls back into setupTabs and showDetail and fills the
 * gallery container, so those methods rely on bindViews having run. The buy button posts the
 * product to the cart through addToBasket and ProductAddToBasketCallback. The other buttons
 * collapse the header, go back, open the dialer or share a product link.
 */
package com.mibera.parisanasri.fragments;

import android.content.Intent;
import android.graphics.Paint;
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
import com.mibera.parisanasri.models.model.Detail;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.models.model.Fields;
import com.mibera.parisanasri.models.model.ProductDetailRequest;
import com.mibera.parisanasri.models.model.ProductDetailResponse;
import com.mibera.parisanasri.others.component.expandablelayout.ExpandableTextView;
import com.mibera.parisanasri.others.tools.FileUtils;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.ProductPagerAdapter;

import java.util.ArrayList;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;
import com.google.gson.GsonBuilder;

public class ProductDetailFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AppBarLayout appBarLayout;
    private ViewGroup showAllCourseButton;
    private ExpandableTextView descriptionText;
    private TextView titleText;
    private TextView discountPriceText;
    private TextView realPriceText;
    private ViewGroup buyButton;
    private ImageView callImage;
    private ImageView shareImage;
    private ImageView backImage;
    private TextView toolbarTitleText;
    /**
     * Created in bindViews and reused by ProductAddToBasketCallback each time an add succeeds.
     */
    BasketFragment basket;
    /**
     * Read from the "productId" argument before the detail request is sent; it is also used for
     * the cart request, the gallery slider and the shared link.
     */
    int productId;
    /**
     * Handed to MediaSliderFragment together with productId when the gallery is built.
     */
    Course course;

    /**
     * The description and toolbar title are replaced only when the new text is not blank, but the
     * main title is always set. With a discount, the list price goes into discountPriceText struck
     * through. The final price is always shown with a currency suffix appended.
     */
    void showDetail(Detail detail) {
        if (!Validator.isBlank(detail.getDiscription())) {
            descriptionText.setText(detail.getDiscription());
        }
        titleText.setText(detail.getName());
        if (detail.getHaveDiscount()) {
            discountPriceText.setText(detail.getPrice());
            // strike through the original price
            // OR-ing the flag keeps the flags already set.
            discountPriceText.setPaintFlags(discountPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (!Validator.isBlank(detail.getName())) {
            toolbarTitleText.setText(detail.getName());
        }
        realPriceText.setText(detail.getFinalPrice() + "  تومان");
    }

    void setupTabs(ArrayList<Comment> arrayList, String courseId, Fields fields) {
        // The adapter is attached before setupWithViewPager so that the tab row is built from its
        // pages, and the font is applied only after those tabs exist.
        ProductPagerAdapter pagerAdapter = new ProductPagerAdapter(getChildFragmentManager(), getContext(), arrayList, courseId, fields);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        FileUtils.applyFontToTabs(tabLayout, "fonts/irsans_n.ttf");
        // The second tab starts selected, which needs the adapter to supply at least two pages.
        tabLayout.getTabAt(1).select();
        tabLayout.setOnTabSelectedListener(this);
    }

    private void bindViews(View view) {
        tabLayout = view.findViewById(R.id.tablayout_detail_product);
        viewPager = view.findViewById(R.id.viewpager_detail_product);
        appBarLayout = view.findViewById(R.id.appbar);
        showAllCourseButton = view.findViewById(R.id.btn_show_all_course);
        descriptionText = view.findViewById(R.id.txt_description);
        titleText = view.findViewById(R.id.txt_title_product);
        discountPriceText = view.findViewById(R.id.discount_price);
        realPriceText = view.findViewById(R.id.real_price);
        buyButton = view.findViewById(R.id.btn_buy_product);
        callImage = view.findViewById(R.id.img_call);
        shareImage = view.findViewById(R.id.img_share);
        backImage = view.findViewById(R.id.img_back);
        toolbarTitleText = view.findViewById(R.id.txt_toolbar_title);
        basket = BasketFragment.newInstance();
        showAllCourseButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        callImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        descriptionText.setOnExpandStateChangeListener(new DescriptionExpandListener(this));
    }

    public static ProductDetailFragment newInstance(int productId) {
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("productId", productId);
        productDetailFragment.setArguments(arguments);
        return productDetailFragment;
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_detail_product, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        bindViews(view);
        // productId must be read before loadProductDetail, which puts it into the request; the
        // views are bound before that so the reply has somewhere to go.
        productId = getArguments().getInt("productId");
        loadProductDetail();
        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    /**
     * Posts one unit of the item to the cart for the signed-in user, sending both the user id and
     * the unique id. The type says what kind of item it is: 4 from this screen's buy button, which
     * matches the type CourseListFragment routes to this screen.
     */
    public void addToBasket(int id, int type) {
        BasketRequest request = new BasketRequest();
        request.setUid(UserSession.getInstance().getUser().getId());
        request.setUuid(UserSession.getInstance().getUser().getUniqueId());
        request.setPlatform("android");
        request.setQuantity("1");
        request.setConfirm(-1);
        request.setId(id);
        request.setType(type);
        // The loading UI shown here is dismissed in ProductAddToBasketCallback on both success and
        // failure.
        getMainActivity().showLoading(false);
        PostRequestBuilder requestBuilder = AndroidNetworking.post(String.format("https://app.example/%1$s", "api/cart/addToCartMobile"));
        requestBuilder.addApplicationJsonBody(request);
        requestBuilder.setTag("GET_MY_SUBSCRIPTION");
        requestBuilder.setPriority(Priority.MEDIUM);
        // The reply is parsed as ErrorFile and handed to ProductAddToBasketCallback along with
        // this fragment.
        requestBuilder.build().getAsObject(ErrorFile.class, new ProductAddToBasketCallback(this));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the first tab collapses the app bar with animation; reselecting any other
        // tab does nothing.
        if (tab.getPosition() == 0) {
            appBarLayout.setExpanded(false, true);
        }
    }

    /**
     * The user id goes into the id field and the unique id into the uid field, along with
     * productId. The loading dialog shown here is closed by ProductDetailCallback on every
     * outcome.
     */
    public void loadProductDetail() {
        ProductDetailRequest request = new ProductDetailRequest();
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        request.setProduct_id(productId);
        Logger.log(new GsonBuilder().create().toJson(request));
        Logger.log(String.format("https://app.example/%1$s", "api/product/productDetail"));
        getMainActivity().showLoading(false);
        PostRequestBuilder requestBuilder = AndroidNetworking.post(String.format("https://app.example/%1$s", "api/product/productDetail"));
        requestBuilder.addApplicationJsonBody(request);
        requestBuilder.setTag("TAG_DETELE_PRODUCT");
        requestBuilder.setPriority(Priority.MEDIUM);
        requestBuilder.build().getAsObject(ProductDetailResponse.class, new ProductDetailCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy_product:
                // The buy button always adds this screen's product with type 4.
                addToBasket(productId, 4);
                return;
            case R.id.btn_show_all_course:
                appBarLayout.setExpanded(false, true);
                return;
            case R.id.img_back:
                getMainActivity().onBackPressed();
                return;
            case R.id.img_call:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Uri uri = Uri.parse("tel:02100000000");
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                return;
            case R.id.img_share:
                // The shared text is a fixed greeting line, a line break, then the course page
                // link with productId as its last segment, so product 42 gives a link ending in
                // 42. It is offered through the system chooser.
                StringBuilder sb = new StringBuilder();
                sb.append("سلام این برنامه را ببین و لذت ببر!");
                sb.append("\n");
                sb.append(String.format("http://web.example/course/%1$s", productId));
                String shareText = sb.toString();
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("text/plain");
                intent2.putExtra(Intent.EXTRA_SUBJECT, ResourceUtils.getString(getContext(), R.string.app_name));
                intent2.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(intent2, "اشتراک گذاری "));
                return;
            default:
                return;
        }
    }
}

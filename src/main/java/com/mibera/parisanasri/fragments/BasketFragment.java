/*
 * A checkout screen that lists the basket, shows the price summary, manages saved delivery
 * addresses and collects ticket holder details before moving on to FinalizeOrderFragment.
 * onCreateView binds the views and posts the basket request. Each network call is an
 * AndroidNetworking JSON POST whose reply goes to a callback object built with this fragment. The
 * package-private show* methods fill the recyclers and the price fields. The continue button
 * checks the shared flags submitted and addressSelectionRequired, the ticket counters and
 * basketCount before it replaces this fragment with the order screen.
 */
package com.mibera.parisanasri.fragments;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.AddAddressRequest;
import com.mibera.parisanasri.models.model.Address;
import com.mibera.parisanasri.models.model.Basket;
import com.mibera.parisanasri.models.model.BasketResponse;
import com.mibera.parisanasri.models.model.DeleteAddressRequest;
import com.mibera.parisanasri.models.model.DeleteProductRequest;
import com.mibera.parisanasri.models.model.DeleteProductResponse;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.models.model.GetUserAddresslistResponse;
import com.mibera.parisanasri.models.model.ProfileRequest;
import com.mibera.parisanasri.models.model.SendInfoUserTicketRequest;
import com.mibera.parisanasri.models.model.State;
import com.mibera.parisanasri.models.model.StateRequest;
import com.mibera.parisanasri.models.model.StateResponse;
import com.mibera.parisanasri.models.model.Ticket;
import com.mibera.parisanasri.others.component.ElhamEditText;
import com.mibera.parisanasri.others.component.simplereycycleview.SimpleRecycleView;
import com.mibera.parisanasri.others.component.toast.CustomToast;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.ResourceUtils;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.others.tools.Validator;
import com.mibera.parisanasri.adapter.AddressAdapter;
import com.mibera.parisanasri.adapter.BasketAdapter;
import com.mibera.parisanasri.adapter.TicketInfoAdapter;
import com.mibera.parisanasri.dialog.NumberPickerDialog;

import java.util.ArrayList;

/**
 * Acts as the click listener for its own buttons and as the listener for basket rows, address rows
 * and ticket forms, so every user action on this screen ends up in one of the methods below.
 */
public class BasketFragment extends BaseFragment implements View.OnClickListener, BasketAdapter.OnBasketClickListener, AddressAdapter.OnAddressActionListener, TicketInfoAdapter.TicketFormListener {

    private FloatingActionButton continueButton;
    private ImageView backButton;

    private TextView priceText;

    /**
     * Holds the most recently created order screen; it is replaced each time continue succeeds.
     */
    private FinalizeOrderFragment order;

    /**
     * Set only by showPriceSummary, which takes them from the basket reply. They are handed on
     * unchanged to FinalizeOrderFragment.newInstance, and basketCount must parse as a decimal
     * integer once continue is pressed.
     */
    private String priceValue, discountValue, shippingValue, basketCount, totalValue;

    /**
     * When true, continue requires an address checked in addressAdapter and uses that address's
     * id. deleteProduct resets it to false.
     */
    boolean submitted = false;
    /**
     * When true, continue also requires ticketsSent to have reached tickets.size() before the
     * order screen opens.
     */
    boolean addressSelectionRequired = false;

    public static BasketFragment newInstance() {
        return new BasketFragment();
    }

    /**
     * Builds the view tree and starts the basket request at once, so the price and basket fields
     * stay empty until that reply arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root drops the layout_ attributes of the XML root, so the next
        // line sets match-parent LinearLayout params by hand.
        View v = inflater.inflate(R.layout.fragment_basket, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bindViews(v);
        loadBasket();
        return v;
    }

    private SimpleRecycleView basketRecycler;

    private ElhamEditText phoneEdit, mobileEdit, addressEdit, postalCodeEdit;
    private ProgressBar ticketProgress;

    /**
     * Snapshot of the address form taken by submitAddress. phoneText is later sent by onConfirm in
     * ticket mode 0, so it holds whatever phone was last submitted, or null if no address was
     * submitted.
     */
    private String addressText, phoneText, mobileText, usernameText, cityName, stateName;
    /**
     * Starts at 0. It is only overwritten from the checked address when submitted is true, so the
     * unsubmitted continue path passes the last stored value.
     */
    private int selectedAddressId;

    ExpandableRelativeLayout addAddressLayout;
    private ViewGroup addAddressToggle;
    private ImageView arrowDown1, arrowUp1, arrowDown2, arrowUp2;
    private ProgressBar provinceProgress;
    private ViewGroup provinceButton;
    private ProgressBar cityProgress;
    private ViewGroup cityButton;
    TextView provinceText, cityText;
    private TextView confirmButton;

    /**
     * Set by the picker confirm listeners. The city button and the confirm button both refuse to
     * proceed while they are null.
     */
    State selectedState, selectedCity;

    /**
     * Created by showAddresses. The continue path with submitted true reads the checked address
     * from it.
     */
    AddressAdapter addressAdapter;
    SimpleRecycleView addressRecycler;
    SimpleRecycleView ticketRecycler;

    CardView addAddressCard;

    private ElhamEditText usernameEdit;

    /**
     * Sent as the cart id with every ticket info request.
     */
    String cartId;

    /**
     * Counts confirmed ticket forms. With tickets.size() it decides whether continue may proceed
     * when addressSelectionRequired is true. For example, with 2 tickets and ticketsSent 1,
     * continue shows the incomplete ticket toast.
     */
    int ticketsSent;
    ArrayList<Ticket> tickets;
    /**
     * Passed to TicketInfoAdapter. In onConfirm, 0 sends the form to the server, and any other
     * value only counts and collapses it locally.
     */
    int ticketMode;

    /**
     * Looks up every view by id, then configures the form inputs. Next/done IME actions chain the
     * fields, and the numeric fields get length caps. Finally it attaches this fragment as the
     * click listener.
     */
    void bindViews(View v) {
        basketRecycler = v.findViewById(R.id.rcl_basket);
        continueButton = v.findViewById(R.id.btn_continue);
        priceText = v.findViewById(R.id.txt_price_sub);
        backButton = v.findViewById(R.id.img_back);

        addAddressLayout = v.findViewById(R.id.expand_add_address);
        addAddressToggle = v.findViewById(R.id.btn_add_address);
        arrowDown1 = v.findViewById(R.id.ic_arrow1);
        arrowUp1 = v.findViewById(R.id.ic_arrow_up1);
        arrowDown2 = v.findViewById(R.id.ic_arrow2);
        arrowUp2 = v.findViewById(R.id.ic_arrow_up2);

        addressRecycler = v.findViewById(R.id.rcl_address);

        addAddressCard = v.findViewById(R.id.view_add_address);

        usernameEdit = v.findViewById(R.id.edt_username);
        phoneEdit = v.findViewById(R.id.edt_phone);
        mobileEdit = v.findViewById(R.id.edt_mobile);
        addressEdit = v.findViewById(R.id.edt_address);
        postalCodeEdit = v.findViewById(R.id.edt_postal_cod);

        usernameEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        usernameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        // Caps mobile input at 11 digits, matching the numeric-only keyboard set below.
        mobileEdit.setMaxLength(11);
        mobileEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mobileEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        confirmButton = v.findViewById(R.id.btn_confirm);

        // Postal code is limited to 10 digits and is the last field, so its IME action is done
        // rather than next.
        postalCodeEdit.setMaxLength(10);
        postalCodeEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        postalCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        provinceProgress = v.findViewById(R.id.prg_province);
        provinceButton = v.findViewById(R.id.btn_province);
        provinceText = v.findViewById(R.id.txt_province);
        cityText = v.findViewById(R.id.txt_city);
        cityProgress = v.findViewById(R.id.prg_city);
        cityButton = v.findViewById(R.id.btn_city);

        ticketRecycler = v.findViewById(R.id.rcl_add_info_ticket);
        ticketProgress = v.findViewById(R.id.prg_ticket_info);

        // Starts the add-address form collapsed, so the arrow toggling in onClick begins from the
        // collapsed state.
        addAddressLayout.collapse();

        // Only these six views route to onClick. Each case there corresponds to one of them.
        backButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        addAddressToggle.setOnClickListener(this);
        cityButton.setOnClickListener(this);
        provinceButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the add-address panel and swaps the down and up arrow icons so only one of
            // them is visible.
            case R.id.btn_add_address:
                if (addAddressLayout.isExpanded()) {
                    addAddressLayout.collapse();
                    arrowDown1.setVisibility(View.VISIBLE);
                    arrowUp1.setVisibility(View.GONE);
                } else {
                    addAddressLayout.expand();
                    arrowDown1.setVisibility(View.GONE);
                    arrowUp1.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_city:
                // Cities are requested per province, so without a chosen province it shows a toast
                // and returns.
                if (selectedState == null) {
                    CustomToast.makeText(getContext(), "لطفا ابتدا استان را انتخاب نمایید .", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The province id is stored as a string and parsed here; a non-numeric id would
                // throw NumberFormatException.
                loadCities(Integer.parseInt(selectedState.getId()));
                break;

            // Checks fields in a fixed order and reports only the first problem. The order is:
            // empty name, phone, mobile, address, postal code; then an invalid mobile for country
            // code 98; then a missing province and a missing city. Only when all checks pass is
            // the address posted.
            case R.id.btn_confirm:
                if (usernameEdit.getTextLength() == 0) {
                    usernameEdit.setError("لطفا نام و نام خانوادگی وارد کنید", true, true);
                } else if (phoneEdit.getTextLength() == 0) {
                    phoneEdit.setError("لطفا شماره تلفن خود را وارد کنید", true, true);
                } else if (mobileEdit.getTextLength() == 0) {
                    mobileEdit.setError("لطفا موبایل خود را وارد کنید", true, true);
                } else if (addressEdit.getTextLength() == 0) {
                    addressEdit.setError("لطفا شماره آدرس خود را وارد کنید", true, true);
                } else if (postalCodeEdit.getTextLength() == 0) {
                    postalCodeEdit.setError("لطفا کد پستی خود را وارد کنید", true, true);
                } else if (!Validator.isValidPhone(mobileEdit.getText().toString(), "98")) {
                    mobileEdit.setError("شماره وارد شده صحیح نمی باشد", true, true);
                } else if (selectedState == null) {
                    CustomToast.makeText(getContext(), "لطفا ابتدا استان را انتخاب نمایید .", Toast.LENGTH_SHORT).show();
                } else if (selectedCity == null) {
                    CustomToast.makeText(getContext(), "لطفا ابتدا شهر را انتخاب نمایید .", Toast.LENGTH_SHORT).show();
                } else {
                    submitAddress();
                }

                break;

            case R.id.btn_province:
                loadStates();
                break;

            case R.id.img_back:
                getMainActivity().onBackPressed();
                break;

            // Checks run in order: basket reply present, then, if submitted, a checked address,
            // then ticket completeness if required, then a non-zero item count. A toast is built
            // for the first failure; success navigates and leaves toast null.
            case R.id.btn_continue:
                // Until the basket reply has set basketCount, continuing does nothing.
                if (basketCount == null) break;
                Toast toast;
                // Submitted path: the address id comes from the address checked in the adapter
                // rather than the stored selectedAddressId.
                if (submitted) {

                    if (addressAdapter.getCheckedAddress() == null) {
                        toast = CustomToast.makeText(getContext(), "لطفاآدرس خود را انتخاب کنید.", Toast.LENGTH_SHORT);
                    } else {
                        if (!addressSelectionRequired) {
                            selectedAddressId = addressAdapter.getCheckedAddress().getId();
                            if (Integer.parseInt(basketCount) != 0) {
                                order = FinalizeOrderFragment.newInstance(totalValue, priceValue, discountValue, shippingValue, selectedAddressId);
                                replaceFragment(getFragmentManager(), order, "FinalizeOrderFragment", R.id.container_base);
                                toast = null;
                            } else {
                                toast = CustomToast.makeText(getContext(), "سبد خرید شما خالی می باشد.", Toast.LENGTH_SHORT);
                            }
                        } else {
                            // All ticket forms must be confirmed. For example, 3 tickets need
                            // ticketsSent of 3 or more.
                            if (ticketsSent >= tickets.size()) {
                                selectedAddressId = addressAdapter.getCheckedAddress().getId();
                                if (Integer.parseInt(basketCount) != 0) {
                                    order = FinalizeOrderFragment.newInstance(totalValue, priceValue, discountValue, shippingValue, selectedAddressId);
                                    replaceFragment(getFragmentManager(), order, "FinalizeOrderFragment", R.id.container_base);
                                    toast = null;
                                } else {
                                    toast = CustomToast.makeText(getContext(), "سبد خرید شما خالی می باشد.", Toast.LENGTH_SHORT);
                                }
                            } else {
                                toast = CustomToast.makeText(getContext(), "اطلاعات وارد شده بلیط ناقص میباشد.", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                } else {
                    // Unsubmitted path: same checks without reading the adapter, so
                    // selectedAddressId keeps its stored value.
                    if (!addressSelectionRequired) {
                        if (Integer.parseInt(basketCount) != 0) {
                            order = FinalizeOrderFragment.newInstance(totalValue, priceValue, discountValue, shippingValue, selectedAddressId);
                            replaceFragment(getFragmentManager(), order, "FinalizeOrderFragment", R.id.container_base);
                            toast = null;
                        } else {
                            toast = CustomToast.makeText(getContext(), "سبد خرید شما خالی می باشد.", Toast.LENGTH_SHORT);
                        }
                    } else {
                        if (ticketsSent >= tickets.size()) {
                            if (Integer.parseInt(basketCount) != 0) {
                                order = FinalizeOrderFragment.newInstance(totalValue, priceValue, discountValue, shippingValue, selectedAddressId);
                                replaceFragment(getFragmentManager(), order, "FinalizeOrderFragment", R.id.container_base);
                                toast = null;
                            } else {
                                toast = CustomToast.makeText(getContext(), "سبد خرید شما خالی می باشد.", Toast.LENGTH_SHORT);
                            }
                        } else {
                            toast = CustomToast.makeText(getContext(), "اطلاعات وارد شده بلیط ناقص میباشد.", Toast.LENGTH_SHORT);
                        }
                    }
                }
                // Shows a toast only when one of the branches above rejected the step.
                if (toast != null)
                    toast.show();
                break;
        }
    }

    /**
     * Requests the cities of one province. The reply goes to CityListCallback, built with this
     * fragment.
     */
    private void loadCities(final int stateId) {
        StateRequest stateRequest = new StateRequest();
        stateRequest.setStateId(stateId);

        // Uses the same listState endpoint as loadStates; the stateId body is the only thing that
        // distinguishes the city request.
        com.androidnetworking.common.ANRequest.PostRequestBuilder request = com.androidnetworking.AndroidNetworking.post(String.format("https://shop.example/%1$s", "api/statecity/listState"));
        request.addApplicationJsonBody(stateRequest);
        // AndroidNetworking can cancel requests by tag, and this tag is shared with the state,
        // add-address and delete-address requests.
        request.setTag("TAG_GET_STATE");
        request.setPriority(com.androidnetworking.common.Priority.MEDIUM);

        request.build().getAsObject(StateResponse.class, new CityListCallback(this));
    }

    /**
     * Posts the user's id and unique id from UserSession and hands the BasketResponse to
     * BasketResponseCallback. It switches the address recycler, not the basket recycler, into its
     * loading state. UserSession must already hold a user.
     */
    final void loadBasket() {

        addressRecycler.setLoadingState(true);

        ProfileRequest profileRequest = new ProfileRequest();
        profileRequest.setId(UserSession.getInstance().getUser().getId());
        profileRequest.setUid(UserSession.getInstance().getUser().getUniqueId());

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(profileRequest));
        Logger.log(String.format("https://shop.example/%1$s", "api/cart/basketMobile"));

        com.androidnetworking.common.ANRequest.PostRequestBuilder request = com.androidnetworking.AndroidNetworking.post(String.format("https://shop.example/%1$s", "api/cart/basketMobile"));
        request.addApplicationJsonBody(profileRequest);
        request.setTag("TAG_GET_PRODUCT");
        request.setPriority(com.androidnetworking.common.Priority.MEDIUM);

        request.build().getAsObject(BasketResponse.class, new BasketResponseCallback(this));

    }

    /**
     * Same request shape as loadBasket, sent to the address list endpoint. The reply goes to
     * AddressListCallback, and the address recycler shows its loading state meanwhile.
     */
    final void loadAddresses() {
        addressRecycler.setLoadingState(true);

        ProfileRequest profileRequest = new ProfileRequest();
        profileRequest.setId(UserSession.getInstance().getUser().getId());
        profileRequest.setUid(UserSession.getInstance().getUser().getUniqueId());

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(profileRequest));
        Logger.log(String.format("https://shop.example/%1$s", "api/user/addressList"));

        com.androidnetworking.common.ANRequest.PostRequestBuilder request = com.androidnetworking.AndroidNetworking.post(String.format("https://shop.example/%1$s", "api/user/addressList"));
        request.addApplicationJsonBody(profileRequest);
        request.setTag("TAG_GET_USER_ADDRESS");
        request.setPriority(com.androidnetworking.common.Priority.MEDIUM);

        request.build().getAsObject(GetUserAddresslistResponse.class, new AddressListCallback(this));
    }

    /**
     * Sends no body, unlike loadCities. The province list reply goes to StateListCallback.
     */
    private void loadStates() {
        Logger.log(String.format("https://shop.example/%1$s", "api/statecity/listState"));

        com.androidnetworking.common.ANRequest.PostRequestBuilder request = com.androidnetworking.AndroidNetworking.post(String.format("https://shop.example/%1$s", "api/statecity/listState"));
        request.setTag("TAG_GET_STATE");
        request.setPriority(com.androidnetworking.common.Priority.MEDIUM);

        request.build().getAsObject(StateResponse.class, new StateListCallback(this));
    }

    /**
     * Asks the server to remove one basket row by id. The reply goes to DeleteProductCallback.
     */
    private void deleteProduct(String deleteId) {
        DeleteProductRequest deleteProductRequest = new DeleteProductRequest();
        deleteProductRequest.setId(UserSession.getInstance().getUser().getId());
        deleteProductRequest.setUid(UserSession.getInstance().getUser().getUniqueId());
        deleteProductRequest.setDelete_id(deleteId);

        // Clears the submitted flag before the delete goes out, so continue falls back to the path
        // that does not read the checked address.
        submitted = false;

        com.androidnetworking.common.ANRequest.PostRequestBuilder request = com.androidnetworking.AndroidNetworking.post(String.format("https://shop.example/%1$s", "api/cart/deleteMobile"));
        request.addApplicationJsonBody(deleteProductRequest);
        request.setTag("TAG_DETELE_PRODUCT");
        request.setPriority(com.androidnetworking.common.Priority.MEDIUM);

        request.build().getAsObject(DeleteProductResponse.class, new DeleteProductCallback(this));
    }

    /**
     * Builds the add-address request from the form and the chosen province and city. The onClick
     * confirm case guarantees both are non-null before calling this. The result goes to
     * AddressInsertCallback as an ErrorFile.
     */
    private void submitAddress() {
        AddAddressRequest addAddressRequest = new AddAddressRequest();
        addAddressRequest.setId(UserSession.getInstance().getUser().getId());
        addAddressRequest.setUid(UserSession.getInstance().getUser().getUniqueId());
        addAddressRequest.setAdrress(addressEdit.getText().toString());
        addAddressRequest.setLocation_city_id(selectedCity.getId());
        addAddressRequest.setLocation_state_id(selectedState.getId());
        addAddressRequest.setMobile(mobileEdit.getText().toString());
        addAddressRequest.setPhone(phoneEdit.getText().toString());
        addAddressRequest.setName(usernameEdit.getText().toString());
        addAddressRequest.setPostal_code(postalCodeEdit.getText().toString());

        // Keeps the submitted values in fields, so they survive later edits to the form.
        addressText = addressEdit.getText().toString();
        usernameText = usernameEdit.getText().toString();
        cityName = selectedCity.getName();
        stateName = selectedState.getName();
        phoneText = phoneEdit.getText().toString();
        mobileText = mobileEdit.getText().toString();

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(addAddressRequest));
        Logger.log(String.format("https://shop.example/%1$s", "api/user/addAddress"));

        com.androidnetworking.common.ANRequest.PostRequestBuilder request = com.androidnetworking.AndroidNetworking.post(String.format("https://shop.example/%1$s", "api/user/addAddress"));
        request.addApplicationJsonBody(addAddressRequest);
        request.setTag("TAG_GET_STATE");
        request.setPriority(com.androidnetworking.common.Priority.MEDIUM);

        request.build().getAsObject(ErrorFile.class, new AddressInsertCallback(this));
    }

    /**
     * Shows a bottom-sheet wheel whose values are list indexes. An empty or missing list shows a
     * "no results" message instead.
     */
    void showCityPicker(ArrayList<State> cities) {
        if (Validator.isEmptyList(cities)) {
            showMessage(ResourceUtils.getString(getContext(), R.string.no_results_found));
            return;
        }

        biz.kasual.materialnumberpicker.MaterialNumberPicker.Builder picker = new biz.kasual.materialnumberpicker.MaterialNumberPicker.Builder(getContext());

        picker.minValue(0);
        // Maps the wheel to list positions. With 3 cities the range is 0 to 2, and CityFormatter
        // receives the list to turn each index into a label.
        picker.maxValue(cities.size() - 1);
        picker.defaultValue(0);

        picker.formatter(new CityFormatter(this, cities));

        picker.textColor(ContextCompat.getColor(getContext(), R.color.text_dark));
        picker.backgroundColor(ContextCompat.getColor(getContext(), R.color.md_grey100));
        picker.textSize(16.0F);
        picker.enableFocusability(false);
        // Wrapping lets scrolling past the last index return to 0.
        picker.wrapSelectorWheel(true);

        biz.kasual.materialnumberpicker.MaterialNumberPicker numberPicker = picker.build();

        NumberPickerDialog dialogBuilder = new NumberPickerDialog(getContext());
        dialogBuilder.createBottomSheet(true);

        dialogBuilder.addCustomView(numberPicker);
        dialogBuilder.setMessage("شهر");
        // CityConfirmListener receives both the list and the picker, so it can read the chosen
        // index and look up the matching city.
        dialogBuilder.setOkButton("اعمال", new CityConfirmListener(this, cities, numberPicker));

        dialogBuilder.show();
    }

    /**
     * Same wheel as showCityPicker, built over the province list. StateConfirmListener receives
     * the list and the picker to resolve the choice.
     */
    void showStatePicker(ArrayList<State> states) {
        if (Validator.isEmptyList(states)) {
            showMessage(ResourceUtils.getString(getContext(), R.string.no_results_found));
            return;
        }

        biz.kasual.materialnumberpicker.MaterialNumberPicker.Builder picker = new biz.kasual.materialnumberpicker.MaterialNumberPicker.Builder(getContext());

        picker.minValue(0);
        picker.maxValue(states.size() - 1);
        picker.defaultValue(0);

        picker.formatter(new StateNameFormatter(this, states));

        picker.textColor(ContextCompat.getColor(getContext(), R.color.text_dark));
        picker.backgroundColor(ContextCompat.getColor(getContext(), R.color.md_grey100));
        picker.textSize(16.0F);
        picker.enableFocusability(false);
        picker.wrapSelectorWheel(true);

        biz.kasual.materialnumberpicker.MaterialNumberPicker numberPicker = picker.build();

        NumberPickerDialog dialogBuilder = new NumberPickerDialog(getContext());
        dialogBuilder.createBottomSheet(true);

        dialogBuilder.addCustomView(numberPicker);
        dialogBuilder.setMessage("استان");
        dialogBuilder.setOkButton("اعمال", new StateConfirmListener(this, states, numberPicker));

        dialogBuilder.show();
    }

    /**
     * Replaces the address adapter with a new one for the given list. The adapter is created
     * before being attached, so the continue button always reads checked state from the latest
     * list.
     */
    void showAddresses(ArrayList<Address> addresses) {
        addressAdapter = new AddressAdapter(addresses, getContext());

        addressRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        addressRecycler.setAdapter(addressAdapter);
        // The listener is set after setAdapter, so row delete and check events reach
        // onAddressClick and onAddressChecked.
        addressAdapter.setListener(this);
    }

    /**
     * Builds a fresh adapter for the given basket rows. Row clicks come back through
     * onBasketClick.
     */
    void showBasket(ArrayList<Basket> baskets) {

        BasketAdapter basketAdapter = new BasketAdapter(getContext(), baskets);

        basketRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        basketRecycler.setAdapter(basketAdapter);
        basketAdapter.setListener(this);
    }

    /**
     * Shows the total with the toman suffix and stores all five values for the order screen.
     * Setting basketCount here is what lets the continue button act.
     */
    void showPriceSummary(String totalValue, String priceValue, String discountValue, String shippingValue, String basketCount) {

        priceText.setText(totalValue + " تومان ");

        this.priceValue = priceValue;
        this.discountValue = discountValue;
        this.totalValue = totalValue;
        this.shippingValue = shippingValue;
        this.basketCount = basketCount;
    }

    /**
     * The adapter receives the current ticketMode, so ticketMode should be set before this runs.
     * Confirmed forms come back through onConfirm.
     */
    void showTickets(ArrayList<Ticket> tickets) {
        Logger.log(String.valueOf(ticketMode));
        TicketInfoAdapter ticketAdapter = new TicketInfoAdapter(getContext(), tickets, ticketMode);

        ticketRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ticketRecycler.setAdapter(ticketAdapter);
        ticketAdapter.setListener(this);
    }

    /**
     * A basket row click removes that row on the server.
     */
    @Override
    public void onBasketClick(Basket basket) {
        deleteProduct(basket.getId());
    }

    /**
     * Posts the address id for deletion. The row position travels with AddressDeleteCallback, so
     * the reply can be tied to that row.
     */
    private void deleteAddress(int addressId, int position) {
        DeleteAddressRequest deleteAddressRequest = new DeleteAddressRequest();

        deleteAddressRequest.setId(UserSession.getInstance().getUser().getId());
        deleteAddressRequest.setUid(UserSession.getInstance().getUser().getUniqueId());
        deleteAddressRequest.setAddressId(addressId);

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(deleteAddressRequest));
        Logger.log(String.format("https://shop.example/%1$s", "api/user/deleteAddress"));

        com.androidnetworking.common.ANRequest.PostRequestBuilder request = com.androidnetworking.AndroidNetworking.post(String.format("https://shop.example/%1$s", "api/user/deleteAddress"));
        request.addApplicationJsonBody(deleteAddressRequest);
        request.setTag("TAG_GET_STATE");
        request.setPriority(com.androidnetworking.common.Priority.MEDIUM);

        request.build().getAsObject(ErrorFile.class, new AddressDeleteCallback(this, position));
    }

    /**
     * A click on an address row deletes it.
     */
    @Override
    public void onAddressClick(Address address, int position) {
        deleteAddress(address.getId(), position);
    }

    /**
     * Intentionally does nothing; the checked address is read from the adapter when continue is
     * pressed.
     */
    @Override
    public void onAddressChecked(Address address) {
    }

    /**
     * Posts the holder's name and mobile with the user ids and cartId. The view holder goes to
     * SaveResultCallback, so the reply can update that ticket row.
     */
    private void sendTicketInfo(String name, final String phone, String mobile, final TicketInfoAdapter.TicketInfoViewHolder viewHolder) {
        SendInfoUserTicketRequest request = new SendInfoUserTicketRequest();

        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        request.setName(name);
        request.setMobile(mobile);
        request.setCart_id(cartId);

        Logger.log(new com.google.gson.GsonBuilder().create().toJson(request));
        Logger.log(String.format("https://shop.example/%1$s", "api/cart/changeplacaddress"));

        com.androidnetworking.common.ANRequest.PostRequestBuilder jsonRequest = com.androidnetworking.AndroidNetworking.post(String.format("https://shop.example/%1$s", "api/cart/changeplacaddress"));
        jsonRequest.addApplicationJsonBody(request);
        jsonRequest.setTag("TAG_SEND_INFO_USER_TICKET");
        jsonRequest.setPriority(com.androidnetworking.common.Priority.MEDIUM);

        jsonRequest.build().getAsObject(ErrorFile.class, new SaveResultCallback(this, viewHolder));
    }

    /**
     * Validates the name, then the mobile for country code 98, stopping at the first failure with
     * an alert. On success it writes the values into the row labels, then branches on ticketMode.
     */
    @Override
    public void onConfirm(final String name, final String mobile, String ticketNumber, String seatInfo, final TicketInfoAdapter.TicketInfoViewHolder viewHolder) {
        if (Validator.isBlank(name)) {
            showAlert("لطفا نام و نام خانوادگی خود را وارد کنید", false);
        } else if (!Validator.isValidPhone(mobile, "98")) {
            showAlert("شماره موبایل وارد شده صحیح نمیباشد.", false);
        } else if (Validator.isBlank(mobile)) {
            showAlert("لطفا شماره موبایل خود را وارد کنید", false);
        } else {
            viewHolder.usernameLabel.setText(name);
            viewHolder.phoneLabel.setText(mobile);
            viewHolder.ticketNumberLabel.setText("اطلاعات بلیط ( " + ticketNumber + " ) " + seatInfo);

            // Mode 0 defers to the server reply. Any other mode confirms locally: it counts the
            // ticket, hides the form and shows the edit button.
            if (ticketMode == 0) {
                sendTicketInfo(name, phoneText, mobile, viewHolder);
            } else {
                // This increment is what the continue button compares with tickets.size() when
                // addressSelectionRequired is true.
                ticketsSent++;

                viewHolder.infoPanel.setVisibility(View.GONE);
                viewHolder.editButton.setVisibility(View.VISIBLE);

                // From now on, a click on the row is handled by ItemHideClickListener, built with
                // this fragment and the view holder.
                viewHolder.rootView.setOnClickListener(new ItemHideClickListener(this, viewHolder));
            }
        }
    }
}

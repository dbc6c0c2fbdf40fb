/*
 * Drives the profile screen. onCreateView binds the views, sends every button to one click handler
 * and starts loadProfile. Each request carries the session user's id and unique id and gives its
 * reply to a small callback class that holds this fragment. The picture flow runs in order:
 * chooseImage, then onForwardedActivityResult copies the pick into the cache and sets imagePath,
 * then uploadImage sends that file. Adding money also runs in order: requestGateways, then
 * showPaymentDialog, then addMoney.
 */
package com.mibera.parisanasri.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.mibera.parisanasri.ApplicationLoader;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.dialog.PaymentDialog;
import com.mibera.parisanasri.models.model.ErrorFile;
import com.mibera.parisanasri.models.model.Payment;
import com.mibera.parisanasri.models.model.PaymentGateWayResponse;
import com.mibera.parisanasri.models.model.ProfileRequest;
import com.mibera.parisanasri.models.model.ProfileResponse;
import com.mibera.parisanasri.models.model.SendInfoProductPayRequest;
import com.mibera.parisanasri.models.model.SendInfoProductPayResponse;
import com.mibera.parisanasri.models.model.User;
import com.mibera.parisanasri.others.component.ElhamEditText;
import com.mibera.parisanasri.others.component.GifSizeFilter;
import com.mibera.parisanasri.others.component.GlideImageLoader;
import com.mibera.parisanasri.others.tools.UserSession;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's profile: picture, details and course count; editing name, family and password;
 * choosing and uploading a new picture; and adding money through a chosen gateway.
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener, PaymentDialog.PaymentCallback {

    /**
     * Passed to the picker and compared in onForwardedActivityResult, so results for other
     * requests are ignored.
     */
    private static final int REQUEST_CODE_CHOOSE = 1020;

    /**
     * These fields are package-private so the callbacks in this package, such as
     * ImageUploadCallback, can read and update them.
     */
    ProgressBar progressBar;
    ImageView userImage;
    TextView usernameText;
    ElhamEditText nameText, familyText, passwordEdit;
    View sendImageButton, changeImageButton;
    /**
     * Set only after a successful copy into the cache, and read by uploadImage and
     * ImageUploadCallback.
     */
    String imagePath;
    private TextView mobileText, courseCountText;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the root's XML layout size is not applied.
        // The next line sets it to fill both width and height.
        View view = inflater.inflate(R.layout.fragment_profile, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        progressBar = view.findViewById(R.id.prg_profile);
        userImage = view.findViewById(R.id.img_user);
        usernameText = view.findViewById(R.id.txt_username);
        mobileText = view.findViewById(R.id.txt_mobile);
        courseCountText = view.findViewById(R.id.txt_course_count);
        nameText = view.findViewById(R.id.edt_name);
        familyText = view.findViewById(R.id.edt_family);
        passwordEdit = view.findViewById(R.id.edt_password);
        sendImageButton = view.findViewById(R.id.btn_send_image);
        changeImageButton = view.findViewById(R.id.btn_change_image);
        sendImageButton.setOnClickListener(this);
        changeImageButton.setOnClickListener(this);
        view.findViewById(R.id.btn_save).setOnClickListener(this);
        view.findViewById(R.id.btn_add_money).setOnClickListener(this);
        view.findViewById(R.id.btn_my_comments).setOnClickListener(this);
        view.findViewById(R.id.btn_my_subscriptions).setOnClickListener(this);
        showMessage(getString(R.string.profile));
        // Starts as soon as the views are bound, so the fields below are filled by the profile
        // callback rather than here.
        loadProfile();
        return view;
    }

    private void loadProfile() {
        progressBar.setVisibility(View.VISIBLE);
        ProfileRequest request = new ProfileRequest();
        // Both ids come from UserSession, so a logged-in user must exist before this screen builds
        // its requests.
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/user/profileMobile"))
                .addApplicationJsonBody(request)
                .setTag("PROFILE")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(ProfileResponse.class, new ProfileCallback(this));
    }

    /**
     * The first and last names fill both the header line and the two edit fields. For example, a
     * coursesNumber of 4 shows "4 دوره".
     */
    void bindUser(User user, int coursesNumber) {
        usernameText.setText(user.getFirstName() + " " + user.getLastName());
        mobileText.setText(user.getMobile());
        courseCountText.setText(coursesNumber + " دوره");
        nameText.setText(user.getFirstName());
        familyText.setText(user.getLastName());
    }

    /**
     * Builds a new User holding only id, unique id, names and password. The password is whatever
     * passwordEdit holds, including empty text. ChangePasswordCallback handles the reply.
     */
    private void saveProfile() {
        User user = new User();
        user.setId(UserSession.getInstance().getUser().getId());
        user.setUniqueId(UserSession.getInstance().getUser().getUniqueId());
        user.setFirstName(nameText.getText().toString());
        user.setLastName(familyText.getText().toString());
        user.setPassword(passwordEdit.getText().toString());
        getMainActivity().showLoading(false);
        AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/user/updateProfileMobile"))
                .addApplicationJsonBody(user)
                .setTag("UPDATE_PROFILE")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(ErrorFile.class, new ChangePasswordCallback(this));
    }

    private void chooseImage() {
        // maxSelectable(1) limits the pick to one image, and onForwardedActivityResult uses only
        // the first returned URI.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .imageEngine(new GlideImageLoader())
                .setOnCheckedListener(new PickerCheckListener(this))
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * The chosen picture is copied into the app's cache, shown, and waits for the send button.
     */
    @Override
    public void onForwardedActivityResult(int requestCode, int resultCode, Intent data) {
        List<Uri> uris = Matisse.obtainResult(data);
        // A different request code, a cancelled pick or an empty selection returns with nothing
        // changed.
        if (requestCode != REQUEST_CODE_CHOOSE || resultCode != android.app.Activity.RESULT_OK || uris.isEmpty())
            return;
        // The file name is fixed, so each new pick overwrites the previous cached copy.
        File file = new File(getContext().getCacheDir(), "profile_picture");
        // try-with-resources closes both streams whether the copy finishes or throws.
        try (InputStream in = getContext().getContentResolver().openInputStream(uris.get(0));
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in chunks of up to 8192 bytes until read returns -1 at end of stream. For
            // example, a 20000-byte image can take reads of 8192, 8192 and 3616 bytes.
            for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
        } catch (Exception e) {
            // On any failure, imagePath and the buttons keep their previous state.
            showAlert(getString(R.string.message_error), true);
            return;
        }
        imagePath = file.getPath();
        showImage(imagePath, userImage);
        // Showing the send button makes the upload the next step, and ImageUploadCallback swaps
        // the buttons back after a successful upload.
        changeImageButton.setVisibility(View.GONE);
        sendImageButton.setVisibility(View.VISIBLE);
    }

    /**
     * Sends id, uid and the cached file as a multipart form. imagePath must already be set,
     * because new File(null) throws NullPointerException.
     */
    private void uploadImage() {
        getMainActivity().showLoading(false);
        progressBar.setVisibility(View.VISIBLE);
        AndroidNetworking.upload(String.format("https://courses.example/%1$s", "api/user/uploadPicMobile"))
                .addMultipartParameter("id", String.valueOf(UserSession.getInstance().getUser().getId()))
                .addMultipartParameter("uid", UserSession.getInstance().getUser().getUniqueId())
                .addMultipartFile("image", new File(imagePath))
                .setTag("UPLOAD_PICTURE")
                .setPriority(Priority.MEDIUM)
                .build()
                .setUploadProgressListener(new ImageUploadProgressListener(this))
                .getAsObject(ErrorFile.class, new ImageUploadCallback(this));
    }

    /**
     * Requests the gateway list with no body, and PaymentGatewayCallback receives the reply.
     */
    private void requestGateways() {
        getMainActivity().showLoading(false);
        AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/accounting/bankList"))
                .setTag("TAG_GET_GATEWAY")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(PaymentGateWayResponse.class, new PaymentGatewayCallback(this));
    }

    /**
     * Builds the amount dialog. Confirming goes to PaymentSelectListener, and cancelling goes to
     * this fragment's onPaymentConfirmed, which only dismisses it.
     */
    void showPaymentDialog(ArrayList<Payment> payments) {
        PaymentDialog dialog = new PaymentDialog(getContext());
        dialog.setTitle(getString(R.string.profile));
        dialog.setInputTitle("مبلغ مورد نظر");
        dialog.setInputHint("مبلغ به تومان وارد شود..");
        dialog.setPayments(payments);
        dialog.setOkButton("تایید", new PaymentSelectListener(this));
        dialog.setCancelButton("انصراف", this);
        // The dialog is shown through ShowPaymentDialogTask on the main handler after a 230 ms
        // delay, not at once.
        ApplicationLoader.mainHandler.postDelayed(new ShowPaymentDialogTask(this, dialog), 230);
    }

    /**
     * The cancel button of the payment dialog only closes it.
     */
    @Override
    public void onPaymentConfirmed(Dialog dialog, CharSequence text, Payment payment) {
        dialog.dismiss();
    }

    /**
     * amount must be decimal digits that fit an int. Integer.parseInt("50000") gives 50000, while
     * "" or "5,000" throws NumberFormatException. payId is sent as the pay type, and
     * ProfileSendInfoCallback handles the reply.
     */
    void addMoney(String amount, int payId) {
        SendInfoProductPayRequest request = new SendInfoProductPayRequest();
        request.setId(UserSession.getInstance().getUser().getId());
        request.setUid(UserSession.getInstance().getUser().getUniqueId());
        request.setPayType(payId);
        request.setPrice(Integer.parseInt(amount));
        AndroidNetworking.post(String.format("https://courses.example/%1$s", "api/accounting/addmoneyMobile"))
                .addApplicationJsonBody(request)
                .setTag("TAG_ADD_MONEY")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(SendInfoProductPayResponse.class, new ProfileSendInfoCallback(this));
    }

    /**
     * Opens url in whichever app handles ACTION_VIEW, and startActivity throws
     * ActivityNotFoundException if no app does.
     */
    void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onClick(View view) {
        // Each button registered in onCreateView has one case here, and an unmatched id does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_save:
                saveProfile();
                break;
            case R.id.btn_change_image:
                chooseImage();
                break;
            case R.id.btn_send_image:
                uploadImage();
                break;
            case R.id.btn_add_money:
                requestGateways();
                break;
            case R.id.btn_my_comments:
                // The comments and subscriptions screens open in main_container, not in
                // container_base as the detail screens do.
                replaceFragment(getActivity().getSupportFragmentManager(), MyCommentFragment.newInstance(), "MyCommentFragment", R.id.main_container);
                break;
            case R.id.btn_my_subscriptions:
                replaceFragment(getActivity().getSupportFragmentManager(), MySubscriptionFragment.newInstance(), "MySubscriptionFragment", R.id.main_container);
                break;
        }
    }
}

/*
 * SMS-code verification screen. It starts a two-minute countdown, lets the user submit the
 * received code and, once the countdown ends, lets them request a new one. submitVerification
 * posts the phone number and the entered code as JSON, and VerificationCallback handles the reply.
 * submitVerification is package-private, so the code-field and SMS listeners in this package, both
 * built with this activity, can call it. resendCode sends the login request again using the phone,
 * e-mail and password that came in the intent. Changing the number goes back to LoginActivity and
 * closes this screen.
 */
package com.mibera.parisanasri.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.bumptech.glide.Glide;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Login;
import com.mibera.parisanasri.models.model.LoginResponse;
import com.mibera.parisanasri.models.model.Verification;
import com.mibera.parisanasri.models.model.VerificationResponse;
import com.mibera.parisanasri.others.component.ElhamEditText;
import com.mibera.parisanasri.others.countdownview.CountdownView;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.SmsReceiver;
import com.mibera.parisanasri.others.tools.Validator;

public class VertificationActivity extends BaseActivity
    implements View.OnClickListener, CountdownView.OnCountdownEndListener {

  TextView resendButton;
  CountdownView countdownView;
  /**
   * Gates the resend button; it stays false until the countdown ends.
   */
  boolean resendEnabled = false;
  ElhamEditText codeEdit;
  String phoneNumber;
  /**
   * 2 * 60 * 1000 = 120000 ms, which is two minutes.
   */
  private final long countdownMillis = 2 * 60 * 1000;
  private ImageView backgroundImage;
  private TextView webText;
  private String url;
  private TextView changePhoneButton;
  private String password;
  private String email;

  /**
   * Reads phoneNumber when called, so it depends on onCreate having already copied the extras.
   */
  final void submitVerification() {
    showLoading(false);
    Verification verification = new Verification();
    verification.setPhoneNumber(phoneNumber);
    verification.setSmsCode(codeEdit.getText().toString());
    AndroidNetworking.post(
        String.format("https://academy.example/%1$s", "api/user/loginconfirm"))
        .addApplicationJsonBody(verification)
        .setTag("VERYFICATION")
        .setPriority(Priority.MEDIUM)
        .build()
        .getAsObject(VerificationResponse.class, new VerificationCallback(this));
  }

  private void loadBackground() {
    Glide.with(this).load(R.drawable.bg_login).into(backgroundImage);
  }

  /**
   * Starts the countdown and registers the SMS listener at once, before onCreate reads the extras.
   * The resend button starts in the light colour with resending disabled.
   */
  private void bindViews() {
    webText = (TextView) findViewById(R.id.txt_web);
    codeEdit = (ElhamEditText) findViewById(R.id.edt_vertification);
    backgroundImage = (ImageView) findViewById(R.id.bg_image);
    countdownView = (CountdownView) findViewById(R.id.count_down);
    resendButton = (TextView) findViewById(R.id.btn_resend_code);
    changePhoneButton = (TextView) findViewById(R.id.btn_change_phone_number);
    webText.setOnClickListener(this);
    countdownView.setVisibility(View.VISIBLE);
    resendButton.setTextColor(getResources().getColor(R.color.text_light));
    resendEnabled = false;
    countdownView.setOnCountdownEndListener(this);
    resendButton.setOnClickListener(this);
    changePhoneButton.setOnClickListener(this);
    countdownView.start(countdownMillis);
    codeEdit.setInputListener(new VerificationCodeListener(this));
    SmsReceiver.setListener(new VerificationSmsListener(this));
  }

  /**
   * Turns resend on in the accent colour, shows loading and posts a Login. The password fills both
   * password fields only when it is non-blank. The phone number is used as the identifier when
   * present; only when the phone is blank does the e-mail go into the phone-number field. If both
   * are blank, no identifier is set.
   */
  private void resendCode() {
    resendButton.setTextColor(getResources().getColor(R.color.colorAccent));
    resendEnabled = true;
    showLoading(false);
    Login login = new Login();
    if (!Validator.isBlank(password)) {
      login.setPassword(password);
      login.setPasswordRepeat(password);
    }
    if (!Validator.isBlank(phoneNumber)) {
      login.setPhoneNumber(phoneNumber);
    } else if (!Validator.isBlank(email)) {
      login.setPhoneNumber(email);
    }
    Logger.log(String.format("https://academy.example/%1$s", "api/user/login"));
    AndroidNetworking.post(String.format("https://academy.example/%1$s", "api/user/login"))
        .addApplicationJsonBody(login)
        .setTag("LOGIN")
        .setPriority(Priority.MEDIUM)
        .build()
        .getAsObject(LoginResponse.class, new ResendCodeCallback(this));
  }

  /**
   * Runs when the countdown reaches zero: it unlocks resend, switches the button to the accent
   * colour and hides the countdown.
   */
  @Override public void onEnd(CountdownView view) {
    resendButton.setTextColor(getResources().getColor(R.color.colorAccent));
    resendEnabled = true;
    countdownView.setVisibility(View.GONE);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_resend_code:
        // Taps before the countdown ends are ignored.
        if (resendEnabled) resendCode();
        break;
      case R.id.btn_change_phone_number:
        // finish() removes this screen, so backing out of the login screen does not return here.
        Intent i = new Intent(VertificationActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
        break;
      case R.id.txt_web:
        url = "http://academy.example";
        Intent in = new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse(url));
        startActivity(in);
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vertification);
    bindViews();
    loadBackground();

    // Fields stay null when an extra is absent; resendCode checks them with Validator.isBlank
    // before using them.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      phoneNumber = bundle.getString("mobile");
      email = bundle.getString("email");
      password = bundle.getString("password");
    }
  }
}

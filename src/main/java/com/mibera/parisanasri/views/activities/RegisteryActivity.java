/*
 * Registration screen. onCreate inflates the layout, binds the views and wires their listeners,
 * then sets each input's keyboard type and IME action. Tapping the next icon checks the fields in
 * a fixed order and stops at the first failure, showing either an inline error or a dialog;
 * register() runs only when every check passes. register() copies the fields into a Registery,
 * leaves empty optional fields unset, shows the loading view and posts the Registery as JSON.
 * RegisterCallback receives the parsed RegisteryResponse along with the same Registery.
 */
package com.mibera.parisanasri.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.bumptech.glide.Glide;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Registery;
import com.mibera.parisanasri.models.model.RegisteryResponse;
import com.mibera.parisanasri.others.component.ElhamEditText;
import com.mibera.parisanasri.others.component.smoothcheckbox.SmoothCheckBox;
import com.mibera.parisanasri.others.tools.Logger;
import com.mibera.parisanasri.others.tools.Validator;

public class RegisteryActivity extends BaseActivity implements View.OnClickListener {

  public SmoothCheckBox maleCheckBox;
  public SmoothCheckBox femaleCheckBox;
  ElhamEditText passwordEdit;
  ExpandableRelativeLayout passwordExpandLayout;
  private String url;
  private ImageView backgroundImage;
  private TextView webText;
  private ImageView nextIcon;
  private ElhamEditText nameEdit;
  private ElhamEditText familyEdit;
  private ElhamEditText phoneEdit;
  private ElhamEditText mailEdit;
  private ElhamEditText invitationEdit;
  /**
   * Must run after bindViews, because every field used here is assigned there. The phone field is
   * capped at 11 characters and uses a numeric keyboard. The password field combines the text
   * class with the password variation so its input is masked. The invitation field gets DONE, so
   * the keyboard's last action closes the keyboard instead of moving to another field.
   */
  private void setupInputs() {
    Glide.with(this).load(R.drawable.bg_reg).into(backgroundImage);
    nameEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    nameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
    familyEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    familyEdit.setInputType(InputType.TYPE_CLASS_TEXT);
    phoneEdit.setMaxLength(11);
    phoneEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    mailEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    mailEdit.setInputType(InputType.TYPE_CLASS_TEXT);
    passwordEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    invitationEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
    invitationEdit.setInputType(InputType.TYPE_CLASS_TEXT);
  }

  /**
   * Looks up each view by id; the casts depend on the layout using these widget types.
   */
  private void bindViews() {
    backgroundImage = (ImageView) findViewById(R.id.bg_image);
    nextIcon = (ImageView) findViewById(R.id.ic_next);
    webText = (TextView) findViewById(R.id.txt_web);
    maleCheckBox = (SmoothCheckBox) findViewById(R.id.chB_man);
    femaleCheckBox = (SmoothCheckBox) findViewById(R.id.chB_woman);

    nameEdit = (ElhamEditText) findViewById(R.id.edt_name);
    familyEdit = (ElhamEditText) findViewById(R.id.edt_family);
    mailEdit = (ElhamEditText) findViewById(R.id.edt_mail);
    passwordEdit = (ElhamEditText) findViewById(R.id.edt_password);
    phoneEdit = (ElhamEditText) findViewById(R.id.edt_phone);
    passwordExpandLayout = (ExpandableRelativeLayout) findViewById(R.id.expand_password);
    invitationEdit = (ElhamEditText) findViewById(R.id.edt_invitation);
    nextIcon.setOnClickListener(this);
    webText.setOnClickListener(this);
    maleCheckBox.setOnCheckedChangeListener(null);
    femaleCheckBox.setOnCheckedChangeListener(null);
    mailEdit.getEditText().addTextChangedListener(new RegisteryTextWatcher(this));
    maleCheckBox.setOnCheckedChangeListener(new UncheckFemaleListener(this));
    femaleCheckBox.setOnCheckedChangeListener(new UncheckMaleListener(this));
  }

  /**
   * Builds the request from the current field values. First and last name are always set. Phone,
   * e-mail, password and invitation are set only when they are non-empty, so an empty field stays
   * unset instead of being sent as an empty string. The single password field fills both password
   * and repeat. The second gender string is used whenever the male box is unchecked, so the caller
   * must have already ensured that one box is checked.
   */
  private void register() {
    Registery registery = new Registery();
    registery.setFirstName(nameEdit.getText().toString());
    registery.setLastName(familyEdit.getText().toString());
    if (phoneEdit.getTextLength() != 0) {
      registery.setMobile(phoneEdit.getText().toString());
    }
    if (mailEdit.getTextLength() != 0) {
      registery.setEmail(mailEdit.getText().toString());


    } if (passwordEdit.getTextLength() != 0) {
      registery.setPassword(passwordEdit.getText().toString());
      registery.setPasswordRepeat(passwordEdit.getText().toString());
    } if (invitationEdit.getTextLength() != 0){
      registery.setReagent(invitationEdit.getText().toString());

    }
    if (maleCheckBox.isChecked()) {
      registery.setGender("آقا");
    } else {
      registery.setGender("خانم");
    }

    Logger.log(String.format("https://academy.example/%1$s", "api/user/register"));
    // The loading view is shown before the post, so it covers the whole request.
    showLoading(false);
    // The Registery becomes the JSON body. The tag names the request inside AndroidNetworking, and
    // the callback gets the Registery that was sent.
    AndroidNetworking.post(String.format("https://academy.example/%1$s", "api/user/register"))
            .addApplicationJsonBody(registery)
            .setTag("REGISTERY")
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(RegisteryResponse.class, new RegisterCallback(this, registery));
  }

  @Override public void onBackPressed() {
    super.onBackPressed();

  }

  /**
   * Checks run in this order: name, family name, phone presence, phone format, password when an
   * e-mail is given, then gender. Each failure shows its message and returns. For example, a
   * filled name with an empty family name stops at the second check, even if the phone is also
   * empty.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ic_next:
        if (nameEdit.getTextLength() == 0) {
          nameEdit.setError("لطفا نام خود را وارد کنید", true, true);
          return;
        }
        if (familyEdit.getTextLength() == 0) {
          familyEdit.setError("لطفا نام خانوادگی خود را وارد کنید", true, true);
          return;
        }
        if (phoneEdit.getTextLength() == 0) {
          phoneEdit.setError("لطفا شماره خود را وارد کنید", true, true);
          return;
        }
        // The format check runs only after presence is confirmed, so an empty phone always gets
        // the presence error rather than the format error.
        if (!Validator.isValidPhone(phoneEdit.getText().toString(), "98")) {
          phoneEdit.setError("شماره وارد شده صحیح نمی باشد", true, true);
          return;
        }
        // An e-mail address needs a password as well
        if (mailEdit.getTextLength() != 0 && passwordEdit.getTextLength() == 0) {
          passwordEdit.setError("رمز خود را وارد کنید.", true, true);
          return;
        }
        // If neither box is checked, registration is blocked. The message goes to a dialog because
        // there is no text field to attach it to.
        if (!maleCheckBox.isChecked() && !femaleCheckBox.isChecked()) {
          showMessageDialog("لطفا جنسیت خود را مشخص نمایید.", true);
          return;
        }
        register();
        break;
      // Opens the site in whichever app handles ACTION_VIEW for that URI.
      case R.id.txt_web:
        url = "http://academy.example";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_registery);
    bindViews();
    setupInputs();
  }

  /**
   * Request code 1000 calls register() without looking at grantResults; every code still passes on
   * to the superclass.
   */
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    switch (requestCode) {
      case 1000:
        register();
        break;
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}

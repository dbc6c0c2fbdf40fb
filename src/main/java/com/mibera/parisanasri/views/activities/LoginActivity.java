/*
 * Tab position decides the whole flow. showMode resets the field for the selected tab, and login
 * reads the tab again at submit time to pick its checks and what goes into the Login. The first
 * failing check puts an error on its field and stops, so nothing is sent. A request that passes is
 * posted as JSON, and its reply is handled by LoginResponseCallback, which also gets the Login
 * that was sent.
 */
package com.mibera.parisanasri.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Login;
import com.mibera.parisanasri.models.model.LoginResponse;
import com.mibera.parisanasri.others.component.ElhamEditText;
import com.mibera.parisanasri.others.tools.Validator;

/**
 * Sign-in by mobile number, which goes on to the SMS code, or by email and password, which signs
 * the user in directly; and a way to registration.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    /** The two ways to sign in: tab 0 the mobile number, tab 1 email and password. */
    TabLayout loginTabs;
    /** The email tab; hidden once the server says the account is not registered. */
    View emailTabView;
    /**
     * One field serves both tabs: it holds a mobile number or an email, depending on the tab.
     */
    private ElhamEditText userEdit;
    private ElhamEditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginTabs = findViewById(R.id.tab_login);
        userEdit = findViewById(R.id.edt_phone);
        passwordEdit = findViewById(R.id.edt_password);
        // A custom view, unlike setText, gives a handle on the tab's own view, which is kept in
        // emailTabView.
        TextView emailTab = new TextView(this);
        emailTab.setText("ایمیل");
        emailTab.setGravity(Gravity.CENTER);
        emailTabView = emailTab;
        // The order of adding sets the positions: mobile is position 0, which showMode and login
        // both take as the mobile mode.
        loginTabs.addTab(loginTabs.newTab().setText("شماره موبایل"));
        loginTabs.addTab(loginTabs.newTab().setCustomView(emailTab));
        loginTabs.addOnTabSelectedListener(this);
        // The first tab is selected when it is added, before the listener is attached, so its
        // field is set up here by hand.
        showMode(0);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showMode(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void showMode(int position) {
        // Clearing keeps text typed in one mode from being sent in the other.
        userEdit.setText("");
        userEdit.setHint(position == 0 ? "شماره موبایل" : "ایمیل");
        userEdit.setInputType(position == 0 ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The password field is gone in mobile mode, and login skips its check there.
        passwordEdit.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    private void login() {
        String user = userEdit.getText().toString().trim();
        // Read from the selected tab at submit time, not from a stored field.
        boolean byMobile = loginTabs.getSelectedTabPosition() == 0;
        if (byMobile && !Validator.isValidPhone(user, "98")) {
            userEdit.setError("شماره وارد شده صحیح نمی باشد", true, false);
            return;
        }
        if (!byMobile && !Validator.isValidEmail(user)) {
            userEdit.setError("ایمیل وارد شده صحیح نمی باشد", true, false);
            return;
        }
        // Only the length is checked; any non-empty password passes.
        if (!byMobile && passwordEdit.getTextLength() == 0) {
            passwordEdit.setError("رمز خود را وارد کنید.", true, false);
            return;
        }
        Login login = new Login();
        // In email mode the email goes into this same phone-number field.
        login.setPhoneNumber(user);
        if (!byMobile) {
            login.setPassword(passwordEdit.getText().toString());
            // Both password fields get the same text, as the field is entered only once.
            login.setPasswordRepeat(passwordEdit.getText().toString());
        }
        showLoading(false);
        // The "LOGIN" tag lets AndroidNetworking find this request by tag, for example to cancel
        // it.
        AndroidNetworking.post(String.format("https://academy.example/%1$s", "api/user/login"))
                .addApplicationJsonBody(login)
                .setTag("LOGIN")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(LoginResponse.class, new LoginResponseCallback(this, login));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, RegisteryActivity.class));
                break;
        }
    }
}

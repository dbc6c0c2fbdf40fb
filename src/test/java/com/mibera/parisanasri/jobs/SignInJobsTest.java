/*
 * Drives the sign-in screens through Robolectric against the StandInBackend rule: each flow types
 * into the real views, triggers the same click or keyboard action a user would, then follows the
 * intent the screen starts. Login by phone hands the number to VertificationActivity, and a
 * correct code (typed or read from an SMS) leads to WelcomeActivity. Registration leads there as
 * well. Codes come from the rule's server, which records the last one it issued per number, and
 * request bodies are checked through sent(). Replies arrive asynchronously, so every check after a
 * request polls with waitUntil instead of asserting at once. UserSession and PreferenceStore carry
 * the signed-in state the assertions read.
 */
package com.mibera.parisanasri.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.StandInBackend;
import com.mibera.parisanasri.others.component.ElhamEditText;
import com.mibera.parisanasri.others.tools.PreferenceStore;
import com.mibera.parisanasri.others.tools.UserSession;
import com.mibera.parisanasri.views.activities.LoginActivity;
import com.mibera.parisanasri.views.activities.VertificationActivity;
import com.mibera.parisanasri.views.activities.WelcomeActivity;

import com.mibera.parisanasri.others.countdownview.CountdownView;
import com.mibera.parisanasri.others.component.smoothcheckbox.SmoothCheckBox;
import com.mibera.parisanasri.others.tools.SmsReceiver;
import com.mibera.parisanasri.views.activities.RegisteryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * JUnit builds a new test-class instance per test method, so each test gets its own backend.
     * Its server field gives the codes it issued, and sent(path) gives the bodies of the requests
     * posted to that path.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    /**
     * Waits until the activity has queued a start, then takes that intent off the queue. The peek
     * does not consume the intent, so the following get returns that same one. Because get removes
     * it, a second call on the same activity waits for the next start.
     */
    private static Intent next(Activity activity) {
        StandInBackend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Types the number, presses login and checks that the next screen is VertificationActivity
     * with the number under "mobile". It then builds that screen from the very intent the app
     * sent, so the screen reads its extras as it would in the app.
     */
    private VertificationActivity loginByPhone(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ElhamEditText) login.findViewById(R.id.edt_phone)).setText(mobile);
        login.findViewById(R.id.btn_login).performClick();
        Intent verify = next(login);
        assertEquals(VertificationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(mobile, verify.getStringExtra("mobile"));
        return Robolectric.buildActivity(VertificationActivity.class, verify).setup().get();
    }

    @Test
    public void phoneLoginWithTheTypedCodeSignsInAndShowsTheWelcomeSlides() {
        VertificationActivity verify = loginByPhone("09121112233");
        ElhamEditText code = verify.findViewById(R.id.edt_vertification);
        // Uses the last code the server issued for this exact number, so the test never needs to
        // know the code itself.
        code.setText(backend.server.lastCode("09121112233"));
        // Fires the done action on the inner EditText, which is the path the keyboard's done key
        // takes to submit the code.
        code.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);

        // Waiting for the started intent before checking the session means the verification reply
        // has been handled by then.
        Intent welcome = next(verify);
        assertTrue(UserSession.getInstance().isLoggedIn());
        WelcomeActivity slides = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        TextView title = slides.findViewById(R.id.txt_title);
        // The slide title is filled in after setup, so the test waits for any text before
        // comparing it.
        StandInBackend.waitUntil(() -> title.getText().length() > 0);
        assertEquals("به آکادمی خوش آمدید", title.getText().toString());
    }

    /** An SMS as the radio delivers it: GSM 7-bit text from the given sender. */
    private static byte[] pdu(String from, String text) {
        // Bytes are written in order: the header values shown, the sender's digit count (not its
        // byte count), the packed digits, more fixed values, the text's character count, then the
        // packed text.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        out.write(from.length());
        out.write(0x81);
        // Packs two digits per byte, the first in the low nibble. "55500000" gives 0x55, 0x05,
        // 0x00, 0x00. For an odd count the last high nibble is 0xF, so "123" gives 0x21 then 0xF3.
        for (int i = 0; i < from.length(); i += 2)
            out.write((from.charAt(i) - '0') | ((i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF) << 4));
        out.write(0x00);
        out.write(0x00);
        for (int i = 0; i < 7; i++) out.write(0x11);
        out.write(text.length());
        // Packs each char as seven bits, low bits first, into a running value and writes out every
        // full byte. For "ab" (97, 98), the value becomes 97 and then 12641 (0x3161), so 0x61 is
        // written and 0x31 stays with 6 bits.
        int bits = 0, value = 0;
        for (char c : text.toCharArray()) {
            value |= c << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(value & 0xFF);
                value >>= 8;
                bits -= 8;
            }
        }
        // Flushes the leftover bits. In the "ab" example this writes 0x31, so two chars take two
        // bytes.
        if (bits > 0) out.write(value & 0xFF);
        return out.toByteArray();
    }

    @Test
    public void theCodeIsReadFromTheAcademysSms() {
        VertificationActivity verify = loginByPhone("09124445566");
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The message holds the number's last issued code after "code ". The receiver is called
        // directly with the application context rather than through a broadcast.
        sms.putExtra("pdus", new Object[]{pdu("55500000", "code " + backend.server.lastCode("09124445566"))});
        new SmsReceiver().onReceive(RuntimeEnvironment.getApplication(), sms);

        // The SMS is the only input here, so reaching WelcomeActivity shows that the code taken
        // from the message was submitted on the open verification screen.
        assertEquals(WelcomeActivity.class.getName(), next(verify).getComponent().getClassName());
    }

    @Test
    public void aCodeCanBeResentOnceTheCountdownEnds() {
        VertificationActivity verify = loginByPhone("09127778899");
        String first = backend.server.lastCode("09127778899");
        CountdownView countdown = verify.findViewById(R.id.count_down);
        // Advances the paused main looper's clock by 121 seconds so that the countdown's scheduled
        // ticks run. By then the test expects the countdown hidden and resend usable.
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        assertEquals(android.view.View.GONE, countdown.getVisibility());

        verify.findViewById(R.id.btn_resend_code).performClick();
        // The countdown becomes visible again only after the resend is handled, so waiting on it
        // ensures a new code exists before lastCode is read.
        StandInBackend.waitUntil(() -> countdown.getVisibility() == android.view.View.VISIBLE);
        ElhamEditText code = verify.findViewById(R.id.edt_vertification);
        code.setText(backend.server.lastCode("09127778899"));
        code.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(WelcomeActivity.class.getName(), next(verify).getComponent().getClassName());
        // The first code is only checked to have existed. The test does not require the resent
        // code to differ from it.
        assertTrue(first != null);
    }

    @Test
    public void aResentCodeRequestCarriesThePasswordTheScreenWasGiven() {
        // Built straight from an intent carrying both extras, with no LoginActivity before it.
        // This isolates what the resend request takes from the screen's own extras.
        VertificationActivity verify = Robolectric.buildActivity(VertificationActivity.class, new Intent()
                .putExtra("mobile", "09127778800").putExtra("password", "secret7")).setup().get();
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        verify.findViewById(R.id.btn_resend_code).performClick();
        // Exactly one login request is expected, since this screen was never reached through a
        // login click.
        StandInBackend.waitUntil(() -> backend.sent("api/user/login").size() == 1);
        // A substring check on the posted JSON body, so field order and the other fields do not
        // matter.
        assertTrue(backend.sent("api/user/login").get(0).contains("\"password\":\"secret7\""));
    }

    @Test
    public void registrationCreatesTheAccountAndSignsIn() {
        RegisteryActivity register = Robolectric.buildActivity(RegisteryActivity.class).setup().get();
        ((ElhamEditText) register.findViewById(R.id.edt_name)).setText("مریم");
        ((ElhamEditText) register.findViewById(R.id.edt_family)).setText("رضایی");
        ((ElhamEditText) register.findViewById(R.id.edt_phone)).setText("09351234567");
        ((ElhamEditText) register.findViewById(R.id.edt_password)).setText("secret7");
        ((SmoothCheckBox) register.findViewById(R.id.chB_woman)).setChecked(true);
        register.findViewById(R.id.ic_next).performClick();

        // Reaching WelcomeActivity and finding the typed mobile on the session user shows that the
        // registration reply was saved as the signed-in user.
        assertEquals(WelcomeActivity.class.getName(), next(register).getComponent().getClassName());
        assertEquals("09351234567", UserSession.getInstance().getUser().getMobile());
        String kept = PreferenceStore.getString("password", null);
        // A password must be stored under "password", but never the typed text itself.
        assertTrue(kept != null && !kept.contains("secret7"));
    }

    @Test
    public void codeErrorsAreShownOnTheField() {
        VertificationActivity verify = loginByPhone("09120001122");
        ElhamEditText code = verify.findViewById(R.id.edt_vertification);
        TextView error = code.findViewById(R.id.txt_error);
        // An empty field fails at once without a request, so the error text can be asserted
        // without waiting.
        code.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("لطفا کد ارسالی وارد کنید", error.getText().toString());

        code.setText("00000");
        code.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A wrong code fails only after the server answers, hence the wait.
        StandInBackend.waitUntil(() -> error.getText().toString().equals("کد وارد شده صحیح نمی باشد"));

        // The error is cleared first so the wait below can only pass on a fresh failure of the
        // same code.
        error.setText("");
        code.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        StandInBackend.waitUntil(() -> error.getText().toString().equals("کد وارد شده صحیح نمی باشد"));
        // After two failed submissions, the latest dialog's custom-view container holds one child,
        // so a repeated failure must not add a second view to it.
        assertEquals(1, ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.container_custom_view)).getChildCount());
    }

    @Test
    public void noReplyFromTheServerShowsTheOfflineDialog() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The server is stopped after the screen is set up but before the click, so only the login
        // request goes unanswered.
        backend.server.stop();
        ((ElhamEditText) login.findViewById(R.id.edt_phone)).setText("09121112233");
        login.findViewById(R.id.btn_login).performClick();
        StandInBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).getVisibility() == android.view.View.VISIBLE);
    }
}

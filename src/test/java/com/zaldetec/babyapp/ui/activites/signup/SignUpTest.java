/*
 * Walks e-mail sign-up from the login screen's link through the e-mail, password,
 * country-and-consent and code screens. Codes are read from standard output: freshInstall copies
 * every byte printed into the mail buffer, codes() pulls this address's six-digit codes in order,
 * and code(n) waits for the n-th. signUp returns the code screen after checking the intents in
 * between and the policy links. The tests check the confirmed account's attributes and profile,
 * that each new code makes the earlier ones useless, and that a wrong code leaves the account
 * unconfirmed. The package-visible static helpers drive screens and read alerts.
 */
package com.zaldetec.babyapp.ui.activites.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.graphql.UserProfileQuery;
import cn.zaldetec.babyapp.R;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.zaldetec.babyapp.Accounts;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.data.CreateAccount;
import com.zaldetec.babyapp.ui.activites.profile.BabyProfileActivity;
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity;
import com.zaldetec.babyapp.ui.activites.login.LoginActivity;
import com.zaldetec.babyapp.ui.activites.profile.ChangePasswordActivity;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.WeChatPreferences;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** E-mail sign-up through its screens: e-mail, password, country and consent, the mailed code. */
@RunWith(AppTestRunner.class)
public class SignUpTest {
  @Rule
  public final TestRule backend = Live.backend();

  private static final String PASSWORD = "Secret#123";
  /**
   * The six one-digit fields, in the order the code's digits go into them.
   */
  private static final int[] DIGITS =
      {R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour, R.id.etFive, R.id.etSix};

  /**
   * A new address per instance; codes() matches only this address, so output for other accounts is
   * ignored.
   */
  private final String email = "anna-" + UUID.randomUUID() + "@example.com";
  /** What the AWSMobileClient stand-in printed: the mail the user reads the codes from. */
  private final ByteArrayOutputStream mail = new ByteArrayOutputStream();
  /**
   * The original System.out, kept so restoreConsole can put it back.
   */
  private PrintStream console;

  @Before
  public void freshInstall() {
    // Preferences, stored login data and the client's session are all cleared, as on a new
    // install.
    AppPreferences.INSTANCE.clear();
    WeChatPreferences.INSTANCE.clear();
    AWSMobileClient.getInstance().signOut();
    console = System.out;
    // Each byte goes to the real console and to the buffer. The buffer is locked because printing
    // may happen on another thread while codes() reads it. Autoflush is on.
    System.setOut(new PrintStream(new OutputStream() {
      @Override
      public void write(int b) {
        console.write(b);
        synchronized (mail) {
          mail.write(b);
        }
      }
    }, true));
  }

  @After
  public void restoreConsole() {
    // Without this, later tests' output would keep going into this test's buffer.
    System.setOut(console);
  }

  /** Idles the main looper past the screens' delays; returns the next screen activity started. */
  static Intent next(Activity activity) {
    // Returns null when nothing was started, which the mismatched-code test relies on.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    return shadowOf(activity).getNextStartedActivity();
  }

  static Intent awaitNext(Activity activity) {
    Intent[] started = new Intent[1];
    // Waits as long as Calls.idleUntil allows, for screens that start the next one only after a
    // network answer.
    Calls.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return started[0];
  }

  static <T extends Activity> T open(Class<T> screen, Intent intent) {
    // The intent must target the expected screen before that screen is built from it.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  static void clickLink(Activity screen, int textId) {
    TextView text = screen.findViewById(textId);
    Spanned spanned = (Spanned) text.getText();
    // Clicks the first clickable span, as a tap on the link would.
    spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
  }

  /** The codes mailed to this test's address so far, the latest last. */
  private String[] codes() {
    String text;
    synchronized (mail) {
      text = mail.toString();
    }
    // The address is quoted because it contains regex characters such as dots. For example,
    // "sign-up code for <email>: 123456" yields 123456.
    Matcher m =
        Pattern.compile("sign-up code for " + Pattern.quote(email) + ": (\\d{6})").matcher(text);
    StringBuilder codes = new StringBuilder();
    while (m.find()) {
      codes.append(codes.length() == 0 ? "" : " ").append(m.group(1));
    }
    // The empty case is needed because "".split(" ") returns one empty string, not an empty array.
    return codes.length() == 0 ? new String[0] : codes.toString().split(" ");
  }

  /** Waits until the count-th code arrived and returns it. */
  private String code(int count) {
    // Waits for at least count codes, then requires exactly count, so an extra code fails the
    // test.
    Calls.idleUntil(() -> codes().length >= count);
    assertEquals(count, codes().length);
    return codes()[count - 1];
  }

  /** Types the code digit by digit; taps Next if typing the last digit did not submit it. */
  static void typeCode(VerificationCodeActivity screen, String code) {
    // The code must have six characters, or substring throws.
    for (int i = 0; i < DIGITS.length; i++) {
      ((EditText) screen.findViewById(DIGITS[i])).setText(code.substring(i, i + 1));
    }
    View submit = screen.findViewById(R.id.mbVerifyCodeNext);
    // If the last digit already submitted the code and hid the button, no second tap is made.
    if (submit.getVisibility() == View.VISIBLE) {
      submit.performClick();
    }
  }

  static String alertShown(FragmentActivity screen) {
    DialogFragment alert =
        (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dismissable_alert");
    // null when no alert is shown.
    return alert == null ? null : alert.requireArguments().getString("message");
  }

  /** Waits for the screen's answer to a code: the alert that it is not the code sent. */
  static void assertRefused(VerificationCodeActivity screen) {
    Calls.idleUntil(() -> alertShown(screen) != null);
    assertEquals(screen.getString(R.string.alert_invalid_verification_code), alertShown(screen));
  }

  /** From the login screen's sign-up link to the code screen, choosing country number country. */
  private VerificationCodeActivity signUp(int country) {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    clickLink(login, R.id.tvLoginSignUp);
    SignUpEmailActivity emailScreen = open(SignUpEmailActivity.class, next(login));

    ((EditText) emailScreen.findViewById(R.id.etSignUpEmail)).setText(email.toUpperCase());
    emailScreen.findViewById(R.id.mbSignUpNext).performClick();
    Intent choosePassword = next(emailScreen);
    assertTrue(choosePassword.getBooleanExtra("fromSignUp", false));
    ChangePasswordActivity passwordScreen = open(ChangePasswordActivity.class, choosePassword);

    ((EditText) passwordScreen.findViewById(R.id.etForgotPwdEmail)).setText(PASSWORD);
    passwordScreen.findViewById(R.id.mbChangePwdDone).performClick();
    Intent chooseCountry = next(passwordScreen);
    CreateAccount account = chooseCountry.getParcelableExtra("account");
    assertEquals(email, account.getEmail());
    SignUpSelectCountryActivity countryScreen =
        open(SignUpSelectCountryActivity.class, chooseCountry);

    // The policy links open the pages the sign-up link query gives for the phone's country.
    Calls.idleUntil(() -> countryScreen.findViewById(R.id.tvPrivacyPolicy).isClickable());
    clickLink(countryScreen, R.id.tvPrivacyPolicy);
    Intent privacy = next(countryScreen);
    assertEquals(SignUpPolicyActivity.class.getName(), privacy.getComponent().getClassName());
    assertEquals("https://example.com/us/privacy-policy", privacy.getStringExtra("url"));
    clickLink(countryScreen, R.id.tvTermsOfUse);
    assertEquals("https://example.com/us/terms-of-use", next(countryScreen).getStringExtra("url"));

    countryScreen.findViewById(R.id.tvSelectCountry).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View dialog = ((DialogFragment) countryScreen.getSupportFragmentManager()
        .findFragmentByTag("select country")).requireView();
    // The option for index country is found by the view id country + 1.
    dialog.findViewById(country + 1).performClick();
    dialog.findViewById(R.id.btPositive).performClick();

    View signUp = countryScreen.findViewById(R.id.mbSignUp);
    ((CompoundButton) countryScreen.findViewById(R.id.cbTermsOfUse)).performClick();
    assertFalse(signUp.isEnabled());
    ((CompoundButton) countryScreen.findViewById(R.id.cbPrivacyPolicy)).performClick();
    assertTrue(signUp.isEnabled());
    signUp.performClick();
    Intent verify = awaitNext(countryScreen);
    // The intent is the failure message, so a wrong target shows its extras.
    assertTrue(String.valueOf(verify), verify.getBooleanExtra("re_confirm_email", false));
    return open(VerificationCodeActivity.class, verify);
  }

  /** What the user pool says when the account signs in. */
  private Object signInOutcome() {
    try {
      // Returns either the sign-in result or the exception it threw, so a test can assert on the
      // refusal's type.
      return Accounts.<SignInResult>await(
          callback -> AWSMobileClient.getInstance().signIn(email, PASSWORD, null, callback));
    } catch (Exception e) {
      return e;
    }
  }

  @Test
  public void signUpCreatesTheAccountWithItsCountryConfirmsItWithTheMailedCodeAndSignsIn()
      throws Exception {
    VerificationCodeActivity verify = signUp(2);
    // Signing up mails exactly one code before any resend.
    assertEquals(1, codes().length);
    assertEquals(email, verify.getIntent().getStringExtra("sign_up_email"));

    typeCode(verify, code(1));
    Intent profile = awaitNext(verify);
    assertEquals(BabyProfileActivity.class.getName(), profile.getComponent().getClassName());
    assertTrue(profile.getBooleanExtra("is_sign_up", false));

    AWSMobileClient users = AWSMobileClient.getInstance();
    assertEquals(email, users.getUsername());
    Map<String, String> attributes = users.getUserAttributes();
    assertEquals(verify.getString(R.string.country_china_text), attributes.get("custom:country"));
    assertEquals("US", attributes.get("custom:countryCode"));
    assertEquals("EN", attributes.get("custom:languageCode"));
    assertEquals("true", attributes.get("email_verified"));
    // The profile the server returns has the signed-in identity's id, so a profile exists for the
    // new account.
    assertEquals(users.getIdentityId(),
        Live.network(UserProfileQuery.builder().build()).getUser().getId());
  }

  @Test
  public void resendMailsANewCodeThatConfirmsWhereTheOldOneNoLongerDoes() throws Exception {
    VerificationCodeActivity verify = signUp(0);
    String first = code(1);

    // Resend is checked as enabled only after five seconds of idle time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    View resend = verify.findViewById(R.id.tvVerifyResend);
    assertTrue(resend.isEnabled());
    resend.performClick();
    String second = code(2);
    String sent = verify.getString(R.string.alert_verification_code_send);
    Calls.idleUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()));

    // After a resend, the first code must be refused.
    typeCode(verify, first);
    assertRefused(verify);

    // Signing in unconfirmed leads to the code screen again, which mails yet another code.
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.etEmail)).setText(email);
    ((EditText) login.findViewById(R.id.etPassword)).setText(PASSWORD);
    login.findViewById(R.id.mbLogin).performClick();
    Intent again = awaitNext(login);
    // Login marks the account as unconfirmed, and opening the code screen this way mails a third
    // code.
    assertTrue(again.getBooleanExtra("user_not_confirmed", false));
    VerificationCodeActivity verifyAgain = open(VerificationCodeActivity.class, again);
    String third = code(3);

    // Only the latest code works: the second is refused and the third confirms.
    typeCode(verifyAgain, second);
    assertRefused(verifyAgain);
    typeCode(verifyAgain, third);
    Intent profile = awaitNext(verifyAgain);
    assertEquals(BabyProfileActivity.class.getName(), profile.getComponent().getClassName());
    assertEquals(email, AWSMobileClient.getInstance().getUsername());
  }

  @Test
  public void aMismatchedCodeIsRefusedAndTheAccountStaysUnconfirmed() {
    VerificationCodeActivity verify = signUp(0);
    String code = code(1);
    // Adds one and wraps within six digits: 004211 becomes 004212, and 999999 becomes 000000.
    // parseInt accepts the leading zeros and %06d puts them back.
    String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);

    typeCode(verify, wrong);
    assertRefused(verify);
    // No screen follows a refused code.
    assertNull(next(verify));
    Object signIn = signInOutcome();
    assertTrue(String.valueOf(signIn), signIn instanceof UserNotConfirmedException);
    // The refused sign-in leaves the client without a username.
    assertNull(AWSMobileClient.getInstance().getUsername());
  }
}

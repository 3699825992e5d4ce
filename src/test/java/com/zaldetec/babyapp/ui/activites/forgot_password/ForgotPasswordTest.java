/*
 * Tests of the forgot-password flow through the real screens and the shared AWSMobileClient,
 * reading each account code from what the client prints to System.out. mailed swaps System.out for
 * the mail buffer while a step runs and then finds the six-digit code for a purpose and this
 * account's email; toNewPassword walks from login to the new-password screen, and signUp and
 * confirmedAccount prepare the account. An account must be signed up, and for the reset tests
 * confirmed, before toNewPassword runs. The @Before method clears stored preferences and signs the
 * client out so that no session carries over between tests.
 */
package com.zaldetec.babyapp.ui.activites.forgot_password;

import static com.zaldetec.babyapp.Accounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import cn.zaldetec.babyapp.R;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity;
import com.zaldetec.babyapp.ui.activites.login.LoginActivity;
import com.zaldetec.babyapp.ui.activites.profile.ChangePasswordActivity;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.WeChatPreferences;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Forgot password: from the login screen by the code mailed to the account to a new password. */
@RunWith(AppTestRunner.class)
public class ForgotPasswordTest {
  /**
   * One client instance for every test, which is why each test starts by signing it out.
   */
  private static final AWSMobileClient CLIENT = AWSMobileClient.getInstance();
  /**
   * A fresh address per test, so each sign-up makes a new account.
   */
  private final String email = "mei-" + UUID.randomUUID() + "@example.com";
  /** What the client "mailed" (printed) while a step ran. */
  private final ByteArrayOutputStream mail = new ByteArrayOutputStream();

  /** Runs step with System.out read as the mailbox, and returns the code mailed for purpose. */
  private String mailed(String purpose, Runnable step) {
    PrintStream console = System.out;
    // Auto-flush makes each println reach the buffer at once.
    System.setOut(new PrintStream(mail, true));
    try {
      step.run();
    } finally {
      System.setOut(console);
    }
    // The email is quoted because its dots would otherwise match any character; printed text such
    // as "password reset code for <email>: 123456" yields group 1 "123456".
    Matcher code = Pattern.compile(purpose + " code for " + Pattern.quote(email) + ": (\\d{6})")
        .matcher(mail.toString());
    // The failure message is the whole captured output, so a missing code shows what was printed
    // instead.
    assertTrue(mail.toString(), code.find());
    // find returns the earliest match in the buffer, so an older code for the same purpose would
    // be the one returned.
    return code.group(1);
  }

  private SignInResult signIn(String password) throws Exception {
    // await turns the callback call into a returned result or a thrown error, which is how a
    // refused password reaches the caller as NotAuthorizedException.
    return await(callback -> CLIENT.signIn(email, password, null, callback));
  }

  /** Runs the main looper until activity starts another screen, and opens it. */
  private static <T extends Activity> T next(Activity activity, Class<T> screen) {
    Intent[] started = new Intent[1];
    // Same wait as BabyDay.awaitNext, followed by a check of the target class and the building of
    // that screen.
    Calls.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    assertEquals(screen.getName(), started[0].getComponent().getClassName());
    return Robolectric.buildActivity(screen, started[0]).setup().get();
  }

  /**
   * Walks from the login screen through "forgot password" to the new-password screen, entering
   * (the mailed code as changed by typed) on the verification screen.
   */
  private ChangePasswordActivity toNewPassword(UnaryOperator<String> typed) {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.findViewById(R.id.btLoginForgotPwd).performClick();
    ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);

    ((EditText) forgot.findViewById(R.id.etForgotPwdEmail)).setText(email);
    // The array lets the lambda hand out the verification screen it opens.
    VerificationCodeActivity[] verify = new VerificationCodeActivity[1];
    // The tap and the wait for the verification screen both run while System.out is redirected, so
    // the code printed by the reset request is captured.
    String code = mailed("password reset", () -> {
      forgot.findViewById(R.id.mbForgotPwdNext).performClick();
      verify[0] = next(forgot, VerificationCodeActivity.class);
    });

    // typed leaves the code as it is or changes it, which is how one walk serves both the
    // right-code and the wrong-code tests.
    String entered = typed.apply(code);
    type(verify[0], entered);
    ChangePasswordActivity change = next(verify[0], ChangePasswordActivity.class);
    // The verification screen passes the entered code on unchecked; it is checked only after Done
    // on the change screen, which is where the wrong-code alert appears.
    assertEquals(entered, change.getIntent().getStringExtra("verification_code"));
    ((EditText) change.findViewById(R.id.etForgotPwdEmail)).setText("New#2345");
    change.findViewById(R.id.mbChangePwdDone).performClick();
    return change;
  }

  @Before
  public void online() {
    AppPreferences.INSTANCE.clear();
    WeChatPreferences.INSTANCE.clear();
    CLIENT.signOut();
    // Fully qualified because the class does not import Live.
    com.zaldetec.babyapp.Live.online();
  }

  /** Signs the account up with the old password and returns the sign-up code mailed. */
  private String signUp() {
    // Runnable cannot throw checked exceptions, so a failed sign-up is rethrown as an
    // AssertionError.
    return mailed("sign-up", () -> {
      try {
        await((Callback<SignUpResult> callback) ->
            CLIENT.signUp(email, "Old#2345", new HashMap<>(), null, callback));
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
  }

  private void confirmedAccount() throws Exception {
    String code = signUp();
    // Confirming with the printed code makes the account one that can have its password reset.
    await((Callback<SignUpResult> callback) -> CLIENT.confirmSignUp(email, code, callback));
  }

  /** Types the code into the six digit fields, the last of which submits it. */
  private static void type(VerificationCodeActivity verify, String code) {
    int[] digits = {R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etFour, R.id.etFive, R.id.etSix};
    // The code must have at least six characters, one per field; a shorter one throws
    // StringIndexOutOfBoundsException.
    for (int i = 0; i < digits.length; i++) {
      ((EditText) verify.findViewById(digits[i])).setText(code.substring(i, i + 1));
    }
  }

  @Test
  public void theMailedCodeSetsANewPasswordAndLeadsBackToLogin() throws Exception {
    confirmedAccount();
    ChangePasswordActivity change = toNewPassword(code -> code);

    // Arriving back at the login screen is the sign the change went through.
    next(change, LoginActivity.class);
    assertEquals(SignInState.DONE, signIn("New#2345").getSignInState());
    // Signed out first so the old password is tried as a new sign-in; if it succeeds the
    // AssertionError fails the test.
    CLIENT.signOut();
    try {
      signIn("Old#2345");
      throw new AssertionError("the old password still signs in");
    } catch (NotAuthorizedException refused) {
      // as the service answers a wrong password
    }
  }

  @Test
  public void aWrongCodeIsRefusedWithAnAlertAndThePasswordStays() throws Exception {
    confirmedAccount();
    // Adding one modulo a million and padding to six digits always gives a different six-digit
    // code: "012345" becomes "012346", and "999999" wraps to "000000".
    ChangePasswordActivity change =
        toNewPassword(code -> String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));

    // The refusal comes back asynchronously, so the test waits for the alert to be added.
    Calls.idleUntil(() -> change.getSupportFragmentManager()
        .findFragmentByTag("dismissable_alert") != null);
    Fragment alert = change.getSupportFragmentManager().findFragmentByTag("dismissable_alert");
    assertEquals(change.getString(R.string.alert_invalid_verification_code),
        alert.getArguments().getString("message"));
    // No screen was started, so the user stays on the change screen.
    assertNull(shadowOf(change).getNextStartedActivity());
    assertEquals(SignInState.DONE, signIn("Old#2345").getSignInState());
  }

  @Test
  public void anUnconfirmedAccountIsConfirmedFirstAndThenGetsItsResetCode() throws Exception {
    // Signed up but not confirmed.
    signUp();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.findViewById(R.id.btLoginForgotPwd).performClick();
    ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
    ((EditText) forgot.findViewById(R.id.etForgotPwdEmail)).setText(email);
    forgot.findViewById(R.id.mbForgotPwdNext).performClick();

    // The for-result record of every start is kept, so the ones before are passed over.
    ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
    // The wait also requires the verification screen as target, skipping any other for-result
    // start recorded before it.
    Calls.idleUntil(() -> (asked[0] = shadowOf(forgot).getNextStartedActivityForResult()) != null
        && asked[0].intent.getComponent().getClassName()
            .equals(VerificationCodeActivity.class.getName()));
    // The request code the forgot screen uses when it sends an unconfirmed account to
    // verification.
    assertEquals(111, asked[0].requestCode);
    // The buffer still holds the first sign-up code printed by signUp(); without the reset, find
    // would return that code instead of the one sent now.
    mail.reset();
    VerificationCodeActivity[] verify = new VerificationCodeActivity[1];
    // Building the verification screen sends a new sign-up code; the wait inside the step keeps
    // System.out redirected until that code is printed.
    String code = mailed("sign-up", () -> {
      verify[0] = Robolectric.buildActivity(VerificationCodeActivity.class, asked[0].intent)
          .setup().get();
      Calls.idleUntil(() -> mail.toString().contains("sign-up code for " + email));
    });
    type(verify[0], code);
    // The screen finishes once the code is accepted, with 110 as its result code.
    Calls.idleUntil(verify[0]::isFinishing);
    assertEquals(110, shadowOf(verify[0]).getResultCode());

    // Now confirmed, the same tap leads to verification and a reset code is printed; mailed fails
    // if none appears.
    mailed("password reset", () -> {
      forgot.findViewById(R.id.mbForgotPwdNext).performClick();
      next(forgot, VerificationCodeActivity.class);
    });
  }
}

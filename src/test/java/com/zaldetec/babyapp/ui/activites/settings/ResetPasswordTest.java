/*
 * Tests changing the password while signed in. signedIn creates and confirms a new account, then
 * signs it in on the shared AWSMobileClient. typed goes from Settings to the change-password
 * screen and fills in both fields. Each test then checks the user pool directly by signing in
 * again. The valid case shows all rules green, finishes with a toast, and swaps which password
 * works. A wrong old password gets the screen's alert, and a rule-breaking new password never
 * reaches the pool; both leave the old password working.
 */
package com.zaldetec.babyapp.ui.activites.settings;

import static com.zaldetec.babyapp.Accounts.await;
import static com.zaldetec.babyapp.Accounts.confirmedAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import cn.zaldetec.babyapp.R;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.util.AppPreferences;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Change password while signed in: Settings, its change-password item, the change-password screen. */
@RunWith(AppTestRunner.class)
public class ResetPasswordTest {
  /**
   * One client instance is shared by the test and the screens, so they act on the same signed-in
   * session.
   */
  private static final AWSMobileClient CLIENT = AWSMobileClient.getInstance();

  @Rule
  public final TestRule backend = Live.backend();

  /**
   * A random address gives each test instance a new account, so accounts made by earlier tests
   * never collide.
   */
  private final String email = "lin-" + UUID.randomUUID() + "@example.com";

  /**
   * Blocks until the callback answers. A refused sign-in comes back as a thrown exception, which
   * the first test catches as NotAuthorizedException.
   */
  private SignInResult signIn(String password) throws Exception {
    return await(callback -> CLIENT.signIn(email, password, null, callback));
  }

  /** Signs an e-mail account up with "Old#2345", confirms it with the printed code, signs it in. */
  @Before
  public void signedIn() throws Exception {
    // Signing out first means no session from a previous test carries over.
    AppPreferences.INSTANCE.clear();
    CLIENT.signOut();
    confirmedAccount(email, "Old#2345");
    assertEquals(SignInState.DONE, signIn("Old#2345").getSignInState());
  }

  /**
   * Opens Settings, taps its change-password item and types both passwords on the screen it opens.
   * Settings keeps the item INVISIBLE (this build signs in by WeChat); its listener runs all the same.
   */
  private ResetPasswordActivity typed(String oldPassword, String newPassword) {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    settings.findViewById(R.id.tvSettingChangePwd).performClick();
    // Ten seconds of idle time let any delayed start happen before the started activity is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    Intent started = shadowOf(settings).getNextStartedActivity();
    assertEquals(ResetPasswordActivity.class.getName(), started.getComponent().getClassName());
    ResetPasswordActivity change =
        Robolectric.buildActivity(ResetPasswordActivity.class, started).setup().get();
    ((EditText) change.findViewById(R.id.etResetPwdOld)).setText(oldPassword);
    // The new-password field gets focus before its text is set, in the order a user would type.
    change.findViewById(R.id.etResetPwdNew).requestFocus();
    ((EditText) change.findViewById(R.id.etResetPwdNew)).setText(newPassword);
    return change;
  }

  /** The colour of a rule's text on the screen. */
  private static int colour(ResetPasswordActivity change, int rule) {
    // Returns the colour of the first TextView in the rule's row; a row with no text fails the
    // test.
    ViewGroup row = change.findViewById(rule);
    for (int i = 0; i < row.getChildCount(); i++) {
      if (row.getChildAt(i) instanceof TextView) {
        return ((TextView) row.getChildAt(i)).getCurrentTextColor();
      }
    }
    throw new AssertionError("no text in the rule row");
  }

  @Test
  public void fromSettingsTheNewPasswordSignsInAndTheOldNoLonger() throws Exception {
    // New#2345 has no spaces, letters including a capital, digits and a special character, and is
    // eight characters long, so every rule row must turn green.
    ResetPasswordActivity change = typed("Old#2345", "New#2345");
    int green = change.getColor(R.color.password_text_green);
    for (int rule : new int[] {R.id.rst_change_pw_spaces, R.id.rst_change_pw_letters,
        R.id.rst_change_pw_numbers, R.id.rst_change_pw_charaters, R.id.rst_change_pw_limit}) {
      assertEquals(green, colour(change, rule));
    }

    change.findViewById(R.id.mbResetPwdDone).performClick();
    // The screen finishes once the change succeeds; the toast confirms it.
    Calls.idleUntil(change::isFinishing);
    assertEquals(change.getString(R.string.message_password_changed),
        ShadowToast.getTextOfLatestToast());

    // Signing out before each attempt makes the client perform a fresh sign-in.
    CLIENT.signOut();
    assertEquals(SignInState.DONE, signIn("New#2345").getSignInState());
    CLIENT.signOut();
    // Only NotAuthorizedException counts as refusal; any other exception fails the test.
    try {
      signIn("Old#2345");
      fail("the old password still signs in");
    } catch (NotAuthorizedException expected) {
      // refused
    }
  }

  @Test
  public void aWrongOldPasswordIsRefusedWithTheScreensMessage() throws Exception {
    // The new password is valid, so the request reaches the pool and only the old one is wrong.
    ResetPasswordActivity change = typed("Wrong#2345", "New#2345");
    change.findViewById(R.id.mbResetPwdDone).performClick();
    // The wait ends when the alert exists; its message argument must be the incorrect-password
    // text, and the screen stays open.
    Calls.idleUntil(
        () -> change.getSupportFragmentManager().findFragmentByTag("dismissable_alert") != null);
    Fragment alert = change.getSupportFragmentManager().findFragmentByTag("dismissable_alert");
    assertEquals(change.getString(R.string.alert_current_pwd_incorrect),
        alert.getArguments().getString("message"));
    assertEquals(false, change.isFinishing());

    CLIENT.signOut();
    // The old password still signs in, so nothing was changed.
    assertEquals(SignInState.DONE, signIn("Old#2345").getSignInState());
  }

  @Test
  public void aNewPasswordBreakingTheShownRulesIsNotSent() throws Exception {
    // new#2345 differs from the valid case only by its lowercase first letter, and the letters row
    // shows the error colour.
    ResetPasswordActivity change = typed("Old#2345", "new#2345");
    assertEquals(change.getColor(R.color.password_validation_error),
        colour(change, R.id.rst_change_pw_letters));
    change.findViewById(R.id.mbResetPwdDone).performClick();
    // Ten seconds of idle time would give a request time to answer. No alert plus the field error
    // show the screen stopped before sending.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    assertEquals(change.getString(R.string.error_pwd_do_not_match),
        String.valueOf(((TextInputLayout) change.findViewById(R.id.tilChangePwdNew)).getError()));
    assertNull(change.getSupportFragmentManager().findFragmentByTag("dismissable_alert"));

    CLIENT.signOut();
    assertEquals(SignInState.DONE, signIn("Old#2345").getSignInState());
  }
}

/*
 * Drives the login screen against the live backend rule, using a freshly confirmed account for
 * each test. Each test fills in the email and password fields and clicks login. It then runs the
 * main looper through Calls.idleUntil until another activity starts or an alert fragment appears.
 * A correct password must lead to Home, set the username and store a user id. Bad credentials must
 * show the matching alert and give the buttons back. A server-side migration state must send the
 * user to the migration screen instead.
 */
package com.zaldetec.babyapp.ui.activites.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import cn.zaldetec.babyapp.R;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.zaldetec.babyapp.Accounts;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.ui.activites.HomeActivity;
import com.zaldetec.babyapp.ui.activites.migration.MigrationAcitvity;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.WeChatPreferences;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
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

@RunWith(AppTestRunner.class)
public class LoginActivityTest {
  @Rule
  public final TestRule backend = Live.backend();

  /**
   * Random per test instance, so each test signs up its own account and never meets one left from
   * an earlier run.
   */
  private final String email = "mei-" + UUID.randomUUID() + "@example.com";

  @Before
  public void anEmailAccount() throws Exception {
    AppPreferences.INSTANCE.clear();
    WeChatPreferences.INSTANCE.clear();
    AWSMobileClient.getInstance().signOut();
    Accounts.confirmedAccount(email, "Secret#123");
  }

  private static LoginActivity signIn(String email, String password) {
    // A new activity is built on every call, and the click only starts sign-in, so callers must
    // idle the looper before they expect any result.
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.etEmail)).setText(email);
    ((EditText) login.findViewById(R.id.etPassword)).setText(password);
    login.findViewById(R.id.mbLogin).performClick();
    return login;
  }

  private static String alert(LoginActivity login) {
    // Throws if no fragment is shown under this tag, which is why every caller first waits for the
    // alert to appear.
    return login.getSupportFragmentManager().findFragmentByTag("dismissable_alert")
        .requireArguments().getString("message");
  }

  @Test
  public void theRightPasswordSignsInAndLoadsTheProfileToHome() {
    LoginActivity login = signIn(email, "Secret#123");
    // A one-element array lets the lambda, which may only capture effectively final locals, hand
    // back the intent it saw.
    Intent[] next = new Intent[1];
    com.zaldetec.babyapp.Calls.idleUntil(
        () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);

    assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
    assertEquals(email, AWSMobileClient.getInstance().getUsername());
    // The empty default makes a missing id fail the length check.
    assertTrue(AppPreferences.INSTANCE.getString("user_id", "").length() > 0);
  }

  @Test
  public void aWrongPasswordOrAnUnknownUserIsToldAndTheButtonsComeBack() {
    LoginActivity wrong = signIn(email, "Wrong#1234");
    com.zaldetec.babyapp.Calls.idleUntil(
        () -> wrong.getSupportFragmentManager().findFragmentByTag("dismissable_alert") != null);
    assertEquals(wrong.getString(R.string.alert_email_address_pwd_wrong), alert(wrong));
    assertEquals(View.VISIBLE, wrong.findViewById(R.id.mbLogin).getVisibility());
    assertTrue(wrong.findViewById(R.id.btLoginForgotPwd).isEnabled());

    // Prefixing the fresh address gives one with no account, which reaches the unknown-user alert
    // rather than the wrong-password one.
    LoginActivity unknown = signIn("nobody-" + email, "Secret#123");
    com.zaldetec.babyapp.Calls.idleUntil(
        () -> unknown.getSupportFragmentManager().findFragmentByTag("dismissable_alert") != null);
    assertEquals(unknown.getString(R.string.alert_no_account), alert(unknown));
    // Two more seconds of idling with still no started activity shows that a failed sign-in leaves
    // the user on the login screen.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertNull(shadowOf(unknown).getNextStartedActivity());
  }

  @Test
  public void aProfileAwaitingMigrationSendsTheSignInToMigration() throws Exception {
    AWSMobileClient users = AWSMobileClient.getInstance();
    // Signs in outside the screen only to get the identity id the migration state is keyed on.
    // Signing out afterward makes the screen do its own full sign-in.
    Accounts.<SignInResult>await(c -> users.signIn(email, "Secret#123", null, c));
    Live.server().setMigrationState(users.getIdentityId(), "TODO");
    users.signOut();

    LoginActivity login = signIn(email, "Secret#123");
    Intent[] next = new Intent[1];
    com.zaldetec.babyapp.Calls.idleUntil(
        () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
    assertEquals(MigrationAcitvity.class.getName(), next[0].getComponent().getClassName());
  }
}

/*
 * Walks the launch path from the splash screen through the privacy policy and onboarding to WeChat
 * sign-in. The rule chain starts the backend and a local WeChat OAuth service for this walk. next
 * advances the looper ten seconds and takes the next started activity. open checks that an intent
 * targets the expected screen and then builds that screen. askWeChat captures the intent the app
 * sends to the WeChat app. The WeChatApp helper turns that intent into a consent or a refusal,
 * which the test delivers back with newIntent.
 */
package com.zaldetec.babyapp.ui.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import cn.zaldetec.babyapp.R;
import cn.zaldetec.babyapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.ui.activites.china.ChinaPrivacyPolicyActivity;
import com.zaldetec.babyapp.ui.activites.onboarding.OnBoardingActivity;
import java.time.Duration;
import java.util.function.Consumer;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.WeChatPreferences;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stub.wechat.WeChatApp;

@RunWith(AppTestRunner.class)
public class LauncherPathTest {
  /**
   * The outer rule starts the backend first and stops it last.
   */
  @Rule
  public final TestRule servers = RuleChain.outerRule(Live.backend()).around(Live.weChat());

  /**
   * The client points at the OAuth service that the weChat rule runs.
   */
  static final WeChatApp WECHAT = new WeChatApp("http://localhost:8948");

  /** Runs the activity's main looper far enough for its animations and delays, then returns what it started. */
  static Intent next(Activity activity) {
    // Ten seconds of looper time covers the screens' animations and delays. Returns null if the
    // activity started nothing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    return shadowOf(activity).getNextStartedActivity();
  }

  static <T extends Activity> T open(Class<T> screen, Intent intent) {
    // Fails straight away when the previous screen started a different activity.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** Walks from the launcher through privacy and onboarding to the WeChat sign-in screen. */
  static ActivityController<WXEntryActivity> toWeChatSignIn(Consumer<Activity> seen) {
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    // seen gets each screen as it is created; the tests here pass a no-op.
    seen.accept(splash);
    ChinaPrivacyPolicyActivity privacy = open(ChinaPrivacyPolicyActivity.class, next(splash));
    seen.accept(privacy);

    privacy.findViewById(R.id.mbChinaPrivacyAgree).performClick();
    OnBoardingActivity onboarding = open(OnBoardingActivity.class, next(privacy));
    seen.accept(onboarding);

    onboarding.findViewById(R.id.mbOnBoardSignUp).performClick();
    Intent signIn = next(onboarding);
    assertEquals(WXEntryActivity.class.getName(), signIn.getComponent().getClassName());
    // The controller is returned so a test can deliver the WeChat reply with newIntent.
    ActivityController<WXEntryActivity> controller =
        Robolectric.buildActivity(WXEntryActivity.class, signIn).setup();
    seen.accept(controller.get());
    return controller;
  }

  /** Taps WeChat sign-in: the request the app opened the WeChat app with. */
  static Intent askWeChat(WXEntryActivity signIn) {
    signIn.findViewById(R.id.weChatLoginIv).performClick();
    // Read from the application's shadow, since the request is checked by the WeChat package it
    // was sent to.
    Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(WeChatApp.PACKAGE, request.getComponent().getPackageName());
    return request;
  }

  /** Runs the main looper until the activity starts another screen, and returns its intent. */
  static Intent awaitNext(Activity activity) {
    Intent[] started = new Intent[1];
    // Polls because the move to the next screen waits on network replies, within Calls' ten-second
    // limit. The array lets the lambda hand back the intent it found.
    Calls.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return started[0];
  }

  @Before
  public void freshInstall() {
    AppPreferences.INSTANCE.clear();
    WeChatPreferences.INSTANCE.clear();
  }

  @Test
  public void theLauncherLeadsThroughPrivacyOnboardingAndWeChatSignInToHome() throws Exception {
    ActivityController<WXEntryActivity> signIn = toWeChatSignIn(screen -> { });
    // The consent comes back as a new intent, the way the WeChat app returns to the sign-in
    // screen.
    signIn.newIntent(WECHAT.consent(signIn.get(), askWeChat(signIn.get()), "Mei"));

    HomeActivity home = open(HomeActivity.class, awaitNext(signIn.get()));
    assertEquals("Mei", WeChatPreferences.INSTANCE.getString("user_nick_name", null));
    // The open id stored after sign-in starts with "o".
    assertTrue(WeChatPreferences.INSTANCE.getString("open_id", "").startsWith("o"));
    // Home does not start any other screen within ten seconds.
    assertNull(next(home));
  }

  @Test
  public void aRefusedWeChatSignInStaysOnTheSignInScreen() {
    ActivityController<WXEntryActivity> signIn = toWeChatSignIn(screen -> { });
    // A refusal carrying ERR_AUTH_DENIED instead of consent.
    signIn.newIntent(
        WECHAT.refuse(signIn.get(), askWeChat(signIn.get()), BaseResp.ErrCode.ERR_AUTH_DENIED));

    assertNull(next(signIn.get()));
    // After a refusal the login button is shown again and the loading indicator is hidden.
    assertEquals(View.VISIBLE, signIn.get().findViewById(R.id.weChatLoginIv).getVisibility());
    assertEquals(View.GONE, signIn.get().findViewById(R.id.we_chat_loading_status).getVisibility());
  }

  @Test
  public void aDeniedPrivacyPolicyLeadsNowhere() {
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    ChinaPrivacyPolicyActivity privacy = open(ChinaPrivacyPolicyActivity.class, next(splash));

    privacy.findViewById(R.id.mbChinaPrivacyDisagree).performClick();
    // Disagreeing starts no next screen.
    assertNull(next(privacy));
  }
}

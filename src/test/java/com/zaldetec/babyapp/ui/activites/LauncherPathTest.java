package com.zaldetec.babyapp.ui.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import cn.zaldetec.babyapp.R;
import cn.zaldetec.babyapp.wxapi.WXEntryActivity;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.ui.activites.china.ChinaPrivacyPolicyActivity;
import com.zaldetec.babyapp.ui.activites.onboarding.OnBoardingActivity;
import java.time.Duration;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.WeChatPreferences;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class LauncherPathTest {
  /** Runs the activity's main looper far enough for its animations and delays, then returns what it started. */
  private static Intent next(Activity activity) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    return shadowOf(activity).getNextStartedActivity();
  }

  private static <T extends Activity> T open(Class<T> screen, Intent intent) {
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  @Before
  public void freshInstall() {
    AppPreferences.INSTANCE.clear();
    WeChatPreferences.INSTANCE.clear();
  }

  @Test
  public void theLauncherLeadsThroughPrivacyAndOnboardingToTheWeChatSignIn() {
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    ChinaPrivacyPolicyActivity privacy = open(ChinaPrivacyPolicyActivity.class, next(splash));

    privacy.findViewById(R.id.mbChinaPrivacyAgree).performClick();
    OnBoardingActivity onboarding = open(OnBoardingActivity.class, next(privacy));

    onboarding.findViewById(R.id.mbOnBoardSignUp).performClick();
    assertEquals(WXEntryActivity.class.getName(), next(onboarding).getComponent().getClassName());
  }

  @Test
  public void aDeniedPrivacyPolicyLeadsNowhere() {
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    ChinaPrivacyPolicyActivity privacy = open(ChinaPrivacyPolicyActivity.class, next(splash));

    privacy.findViewById(R.id.mbChinaPrivacyDisagree).performClick();
    assertNull(next(privacy));
  }
}

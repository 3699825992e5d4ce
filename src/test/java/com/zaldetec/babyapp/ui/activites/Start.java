/*
 * Runs the whole app once from its launcher, as a walkthrough rather than a check. It starts the
 * backend and OAuth servers, saves two babies for the account, clears local state and installs a
 * WeChat package. The LauncherPathTest helpers then drive each screen in order up to Home,
 * printing every screen along the way, and Home's rendered window is written to a PNG. The servers
 * are stopped in a finally block, so a failure anywhere still shuts them down.
 */
package com.zaldetec.babyapp.ui.activites;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.zaldetec.babyapp.wxapi.WXEntryActivity;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.WeChatPreferences;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import stub.appsync.AppSyncBackend;
import stub.wechat.WeChatApp;
import stub.wechat.WeChatOAuth;

/**
 * The app's start (README), not a test: starts the stand-in servers, boots ZaldetecApp in
 * Robolectric and goes from the launcher as a user would (privacy consent, onboarding, WeChat
 * sign-in and the WeChat app's consent) to Home, printing each screen's name and visible texts;
 * writes Home as a PNG (target/home.png) and stops the servers.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  @Test
  public void start() throws Exception {
    AppSyncBackend backend = AppSyncBackend.start(8947);
    WeChatOAuth weChat = WeChatOAuth.start(8948);
    try {
      // Mei keeps two babies on the backend already, saved from another phone.
      WeChatPreferences.INSTANCE.edit(editor -> editor.putString("open_id", weChat.openid("Mei")));
      Live.saveBaby("baby-lily", "Lily");
      Live.saveBaby("baby-leo", "Leo");
      // The open id is stored only while the babies are saved. Both preference stores are then
      // cleared, so the launcher starts like a new install.
      AppPreferences.INSTANCE.clear();
      WeChatPreferences.INSTANCE.clear();
      // Registering this package info makes the package manager report the WeChat app as
      // installed.
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
          .installPackage(WeChatApp.packageInfo());

      // toWeChatSignIn walks the launcher screens up to the sign-in screen and passes each one to
      // print. The consent answer is then delivered to that screen as a new intent.
      ActivityController<WXEntryActivity> signIn = LauncherPathTest.toWeChatSignIn(Start::print);
      signIn.newIntent(
          LauncherPathTest.WECHAT.consent(signIn.get(), LauncherPathTest.askWeChat(signIn.get()), "Mei"));
      HomeActivity home =
          LauncherPathTest.open(HomeActivity.class, LauncherPathTest.awaitNext(signIn.get()));
      // The screen Home starts next is read and dropped before Home itself is printed.
      LauncherPathTest.next(home);
      print(home);
      // The two baby names found in preferences show that the backend profile reached the app.
      System.out.println("  babies from the backend: " + AppPreferences.INSTANCE.getString("first_baby_name", null)
          + ", " + AppPreferences.INSTANCE.getString("second_baby_name", null));

      View screen = home.getWindow().getDecorView();
      // Native graphics mode lets the decor view draw real pixels into an ARGB_8888 bitmap the
      // size of the window. The quality argument has no effect on PNG, which is lossless.
      Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
      screen.draw(new android.graphics.Canvas(picture));
      File png = new File("target/home.png");
      try (OutputStream out = new FileOutputStream(png)) {
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Home written to " + png.getAbsolutePath());
    } finally {
      weChat.stop();
      backend.stop();
    }
  }

  private static void print(Activity screen) {
    System.out.println("== " + screen.getClass().getSimpleName());
    printTexts(screen.getWindow().getDecorView());
  }

  /**
   * Walks the view tree depth first and skips any subtree that is not shown. It prints the text of
   * each non-empty TextView and descends into every ViewGroup.
   */
  private static void printTexts(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}

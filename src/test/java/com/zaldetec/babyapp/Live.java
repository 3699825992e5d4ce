/*
 * Drives the app's view models against a locally started AppSync backend and reads results the way
 * the screens do. backend() starts the server, marks the phone online and stores a WeChat open id
 * before each test; afterwards it stops the server and clears the shared client's caches. The
 * static running field lets server() hand the current instance to tests. observe, ok and network
 * wait on the main looper through Calls. ok and network also wait for the client's mutation queue
 * to drain, so later reads see what was written. oneBabyInOunces and saveBaby build test data
 * through the same view models the screens use.
 */
package com.zaldetec.babyapp;

import static com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.NETWORK_ONLY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import androidx.lifecycle.LiveData;
import app.baby.BabyProfile;
import app.baby.VolumeUnit;
import app.graphql.UserProfileQuery;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.zaldetec.babyapp.overview.BabyViewModel;
import com.zaldetec.babyapp.repository.OnAppSyncSuccess;
import com.zaldetec.babyapp.repository.SyncResult;
import com.zaldetec.babyapp.ui.activites.BabyPreferencesWriter;
import com.zaldetec.babyapp.ui.activites.MetricPreferenceEditor;
import com.zaldetec.babyapp.units.ImperialMeasurement;
import com.zaldetec.babyapp.units.UnitSettings;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.AppSyncClientHolder;
import com.zaldetec.babyapp.util.WeChatPreferences;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import stub.appsync.AppSyncBackend;
import stub.wechat.WeChatApp;
import stub.wechat.WeChatOAuth;

/** Observes view-model results as the screens do, and reads the backend past the app's cache. */
public final class Live {
  private Live() {
  }

  /**
   * Set in before and never cleared, so between tests it still refers to the last backend, which
   * has been stopped.
   */
  private static AppSyncBackend running;

  /** The backend the rule runs. */
  public static AppSyncBackend server() {
    return running;
  }

  /** Runs the AppSync backend for a test, signed in the WeChat way as "mother-1". */
  public static TestRule backend() {
    return new ExternalResource() {
      private AppSyncBackend backend;

      @Override
      protected void before() throws Throwable {
        backend = AppSyncBackend.start(8947);
        running = backend;
        // Done before each test because the screens check for internet before they call the
        // backend.
        online();
        // The app reads this open id as the signed-in WeChat user.
        WeChatPreferences.INSTANCE.edit(editor -> editor.putString("open_id", "mother-1"));
      }

      @Override
      protected void after() {
        backend.stop();
        // The app's cache of this backend's answers goes with it (the client outlives a test).
        AppSyncClientHolder.getClient().clearCaches();
      }
    };
  }

  /** Gives the phone's active network the internet capability that the screens check for. */
  public static void online() {
    ConnectivityManager connectivity =
        RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // Only the currently active network gets the capability. A check made against another network
    // finds none.
    Shadows.shadowOf(connectivity)
        .setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
  }

  /** Runs the WeChat OAuth service for a test, with the WeChat app installed on the phone. */
  public static TestRule weChat() {
    return new ExternalResource() {
      private WeChatOAuth service;

      @Override
      protected void before() throws Throwable {
        service = WeChatOAuth.start(8948);
        // Installing the package lets the app find the WeChat app on the phone before it opens
        // sign-in.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
            .installPackage(WeChatApp.packageInfo());
      }

      @Override
      protected void after() {
        service.stop();
      }
    };
  }

  /** Observes live and runs the main looper until its latest value satisfies done. */
  public static <T> T observe(LiveData<T> live, Predicate<T> done) {
    // Keeps only the latest emitted value; each emission overwrites the one before it.
    AtomicReference<T> last = new AtomicReference<>();
    live.observeForever(last::set);
    // A null value never counts as done, so the wait lasts until the first non-null value that
    // passes done.
    Calls.idleUntil(() -> last.get() != null && done.test(last.get()));
    return last.get();
  }

  /** The response a success result carries. */
  public static Response<?> answer(SyncResult result) {
    // A result that is not a success fails the test, with the result's own text as the message.
    assertTrue(String.valueOf(result), result instanceof OnAppSyncSuccess);
    return (Response<?>) ((OnAppSyncSuccess<?>) result).getResponse();
  }

  /**
   * The first result of live, an answer without errors, once the mutations sent with it (whose
   * outcome the repositories only log) have answered too.
   */
  public static Response<?> ok(LiveData<SyncResult> live) {
    // Accepts the first non-null result, whatever it holds; answer then requires it to be a
    // success.
    Response<?> response = answer(observe(live, r -> true));
    assertEquals(Collections.emptyList(), response.errors());
    // The result can arrive while the repositories' mutations are still queued. Waiting for the
    // queue keeps a later read from missing those writes.
    Calls.idleUntil(AppSyncClientHolder.getClient()::isMutationQueueEmpty);
    return response;
  }

  /** The backend's answer to query, once the mutations the app has queued have answered. */
  public static <T> T network(Query<?, T, ?> query) {
    Calls.idleUntil(AppSyncClientHolder.getClient()::isMutationQueueEmpty);
    Response<T> response =
        Calls.response(AppSyncClientHolder.getClient().query(query).responseFetcher(NETWORK_ONLY));
    assertEquals(Collections.emptyList(), response.errors());
    return response.data();
  }

  /**
   * The mother measures in ounces, set as the settings screen sets it, and has one baby, stored as
   * Home stores the babies of the profile it loads.
   */
  public static void oneBabyInOunces(String id, String name) {
    // Clearing first means the unit and the babies come only from this method.
    AppPreferences.INSTANCE.clear();
    BabyViewModel settings = new BabyViewModel();
    settings.setVolumeUnit(VolumeUnit.OZ);
    // The unit is saved on the backend through the view model, and ok waits for that save before
    // the local preferences are set.
    ok(settings.getStatusCheckResult());
    AppPreferences.INSTANCE.edit(MetricPreferenceEditor.IMPERIAL);
    UnitSettings.setMeasurement(ImperialMeasurement.INSTANCE);
    saveBaby(id, name);
    // The profile is read from the backend after the save, so the babies stored locally match the
    // server's list.
    AppPreferences.INSTANCE.edit(
        new BabyPreferencesWriter(network(UserProfileQuery.builder().build()).user().baby()));
  }

  /** Saves a baby as the baby profile screen does. */
  public static void saveBaby(String id, String name) {
    BabyViewModel viewModel = new BabyViewModel();
    viewModel.saveBabyProfile(BabyProfile.builder().setProfileId(id).setName(name));
    ok(viewModel.getBabyUpdateResult());
  }
}

/*
 * Exercises the client from AppSyncClientHolder against a local AppSyncBackend. Each test stores a
 * WeChat open_id as its sign-in, then round-trips mutations and queries through the shared client.
 * NETWORK_ONLY makes a query go to the server, while CACHE_ONLY reads only the client's store.
 * Calls.answers(call, 1) gives the first thing delivered to a call, which may be a failure rather
 * than a Response.
 */
package com.zaldetec.babyapp.util;

import static com.zaldetec.babyapp.Calls.answers;
import static com.zaldetec.babyapp.Calls.response;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.baby.BabyProfile;
import app.baby.FeedingType;
import app.baby.ScheduledActivity;
import app.baby.VolumeEvent;
import app.graphql.CreateBottleFeedMutation;
import app.graphql.CreateUserReminderMutation;
import app.graphql.DeleteUserReminderMutation;
import app.graphql.GetBabyEventsQuery;
import app.graphql.GetUserRemindersQuery;
import app.graphql.SaveBabyMutation;
import app.graphql.UserProfileQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.zaldetec.babyapp.AppTestRunner;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import stub.appsync.AppSyncBackend;

import static com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.CACHE_ONLY;
import static com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.NETWORK_ONLY;

@RunWith(AppTestRunner.class)
public class AppSyncClientHolderTest {
  private AppSyncBackend backend;
  private AWSAppSyncClient client;

  @Before
  public void signInAndStartTheBackend() throws Exception {
    // A fixed port is used rather than 0 (any free port); the test never passes backend.port() to
    // the client. The server is up and the open_id stored before getClient is called.
    backend = AppSyncBackend.start(8947);
    signIn("mother-1");
    client = AppSyncClientHolder.getClient();
  }

  @After
  public void stopTheBackend() {
    backend.stop();
  }

  /** What the WeChat sign-in stores, and the developer identity provider reads. */
  private static void signIn(String openId) {
    // An empty open_id is used in the last test for a caller with no identity.
    WeChatPreferences.INSTANCE.edit(editor -> editor.putString("open_id", openId));
  }

  private void saveBaby(String id, String name) {
    Response<SaveBabyMutation.Data> saved = response(client.mutate(SaveBabyMutation.builder()
        .setBaby(BabyProfile.builder().setProfileId(id).setName(name).build()).build()));
    // Errors are checked here, so a failed save shows at the save rather than in a later read.
    assertEquals(Collections.emptyList(), saved.errors());
  }

  @Test
  public void aBottleFeedComesBackInItsBabysEvents() {
    saveBaby("b1", "Mia");
    response(client.mutate(CreateBottleFeedMutation.builder().bottlefeed(VolumeEvent.builder()
        .setEventId("e1").setBabyId("b1").setActivityType(FeedingType.BOTTLEFEED)
        .setEventTime("2026-12-14T08:00:00.000Z").setVolume(120.0).setNotes("calm").build()).build()));

    Response<GetBabyEventsQuery.Data> events =
        response(client.query(new GetBabyEventsQuery("b1")).responseFetcher(NETWORK_ONLY));
    List<GetBabyEventsQuery.GetBabyEvent> list = events.data().getBabyEvents2();
    assertEquals(1, list.size());
    assertEquals("e1", list.get(0).id());
    assertEquals(120.0, list.get(0).asBottleFeedEvent().volume(), 0.0);
    assertEquals("calm", list.get(0).asBottleFeedEvent().notes());
  }

  @Test
  public void aSavedBabyShowsInTheProfile() {
    saveBaby("b2", "Leo");
    Response<UserProfileQuery.Data> profile =
        response(client.query(UserProfileQuery.builder().build()).responseFetcher(NETWORK_ONLY));
    // The profile's id is the open_id stored by signIn, so the identity is carried from sign-in
    // through to the backend.
    assertEquals("mother-1", profile.data().getUser().getId());
    assertEquals("Leo", profile.data().getUser().getBaby().get(0).getName());
  }

  @Test
  public void aDeletedReminderIsGone() {
    response(client.mutate(CreateUserReminderMutation.builder().userReminderInput(
        ScheduledActivity.builder().setId("r1").setActivityType(FeedingType.WATER_INTAKE)
            .setStartDate("2026-12-14").setEndDate("2026-12-31")
            .setEventTime("2026-12-14T08:00:00.000Z").build()).build()));
    // Each count is read from the network, so the second read sees the deletion on the server.
    assertEquals(1, response(client.query(GetUserRemindersQuery.builder().build())
        .responseFetcher(NETWORK_ONLY)).data().getUserReminders().size());

    response(client.mutate(DeleteUserReminderMutation.builder().reminderId("r1").build()));
    assertEquals(0, response(client.query(GetUserRemindersQuery.builder().build())
        .responseFetcher(NETWORK_ONLY)).data().getUserReminders().size());
  }

  @Test
  public void aCacheOnlyReadReturnsWhatTheStoreKeeps() {
    GetBabyEventsQuery query = new GetBabyEventsQuery("b3");
    GetBabyEventsQuery.Data data = new GetBabyEventsQuery.Data(Collections.emptyList());
    // The data is written straight into the client's store with a null callback; nothing is sent
    // to the server.
    client.getStore().write(query, data).enqueue(null);

    Response<GetBabyEventsQuery.Data> cached = response(client.query(query).responseFetcher(CACHE_ONLY));
    // assertSame demands the very object written, not an equal copy.
    assertSame(data, cached.data());
    assertTrue(cached.fromCache());
  }

  @Test
  public void serverErrorsReachTheCallbackAndAnUnreachableServerFails() {
    com.amazonaws.mobile.client.AWSMobileClient.getInstance().signOut();
    signIn("");
    Response<UserProfileQuery.Data> refused =
        response(client.query(UserProfileQuery.builder().build()).responseFetcher(NETWORK_ONLY));
    // A missing identity comes back as a Response carrying errors, delivered like any answer, not
    // as a failure.
    assertEquals("Unauthorized", refused.errors().get(0).message());

    // With the server stopped, the call fails outright and an ApolloException reaches the callback
    // instead of a Response.
    backend.stop();
    Object failure = answers(client.query(UserProfileQuery.builder().build())
        .responseFetcher(NETWORK_ONLY), 1).get(0);
    assertTrue(failure instanceof ApolloException);
  }
}

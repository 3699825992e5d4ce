/*
 * Drives Robolectric's main looper from the test thread so that asynchronous app code can deliver
 * its results. idleUntil is the polling loop that answers and the other test helpers rely on. idle
 * moves the clock forward in one-millisecond steps. answers enqueues an Apollo call and collects
 * each response or failure in the order it arrives.
 */
package com.zaldetec.babyapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import java.util.ArrayList;
import java.util.List;

/** Runs the main looper, as the app's main thread would, until the calls under test answer. */
public final class Calls {
  private Calls() {
  }

  public static void idleUntil(java.util.function.BooleanSupplier done) {
    // The ten-second deadline is measured in wall-clock time, not looper time.
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean()) {
      // Checked before each pass, so a condition that never holds fails the test with "timed out".
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
      // Lets other threads, such as network callbacks, run and post work to the looper between
      // passes.
      Thread.yield();
    }
  }

  /**
   * Runs the main looper a millisecond at a time, as the timer ticks. A screen's meters show the
   * last tick before a frame, so the tests wait a few frames past the whole second they read.
   */
  public static void idle(long millis) {
    for (long ms = 0; ms < millis; ms++) {
      // One-millisecond steps let every tick that falls in the span run at its own time;
      // idle(3000) makes 3000 steps.
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1));
    }
  }

  /** Enqueues the call and returns its answers (a failure as an ApolloException). */
  public static <T> List<Object> answers(GraphQLCall<T> call, int count) {
    List<Object> answers = new ArrayList<>();
    call.enqueue(new GraphQLCall.Callback<T>() {
      @Override
      public void onResponse(Response<T> response) {
        answers.add(response);
      }

      @Override
      public void onFailure(ApolloException e) {
        answers.add(e);
      }
    });
    // Returns once count answers have arrived. Any later answers are still added to the same list.
    idleUntil(() -> answers.size() >= count);
    return answers;
  }

  @SuppressWarnings("unchecked")
  public static <T> Response<T> response(GraphQLCall<T> call) {
    // Takes the first answer only. If that answer is an ApolloException, the cast throws
    // ClassCastException.
    return (Response<T>) answers(call, 1).get(0);
  }
}

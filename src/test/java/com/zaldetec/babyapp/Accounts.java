/*
 * Creates confirmed e-mail accounts through AWSMobileClient for tests that need a signed-up user.
 * await turns the client's callback methods into one blocking call. confirmedAccount uses await
 * twice. It first signs up while System.out is captured, then confirms with the six-digit code
 * found in that captured output. The code only exists once sign-up has answered, so the two calls
 * must run in that order.
 */
package com.zaldetec.babyapp;

import static org.junit.Assert.assertTrue;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignUpResult;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** E-mail accounts made straight in the Cognito stand-in, for the screens that need one. */
public final class Accounts {
  private Accounts() {
  }

  /** Runs call with a callback and returns its result, or throws its error. */
  public static <R> R await(Consumer<Callback<R>> call) throws Exception {
    CompletableFuture<R> result = new CompletableFuture<>();
    call.accept(new Callback<R>() {
      @Override
      public void onResult(R r) {
        result.complete(r);
      }

      @Override
      public void onError(Exception e) {
        result.completeExceptionally(e);
      }
    });
    try {
      // The wait is bounded, so a callback that never fires ends in a TimeoutException after ten
      // seconds instead of hanging the test.
      return result.get(10, TimeUnit.SECONDS);
    } catch (ExecutionException e) {
      // Rethrows the exception given to onError, not the ExecutionException wrapping it.
      throw (Exception) e.getCause();
    }
  }

  /** Signs email up with password and confirms it with the code the stand-in printed. */
  public static void confirmedAccount(String email, String password) throws Exception {
    AWSMobileClient client = AWSMobileClient.getInstance();
    PrintStream console = System.out;
    ByteArrayOutputStream mail = new ByteArrayOutputStream();
    // Autoflush makes each printed line reach the buffer at once.
    System.setOut(new PrintStream(mail, true));
    try {
      Accounts.<SignUpResult>await(c -> client.signUp(email, password, new HashMap<>(), null, c));
    } finally {
      // Runs even when sign-up fails, so later output goes to the console again.
      System.setOut(console);
    }
    // Quoting the address makes characters such as '.' or '+' match literally. Only the first
    // six-digit code after that address is used.
    Matcher code = Pattern.compile("sign-up code for " + Pattern.quote(email) + ": (\\d{6})")
        .matcher(mail.toString());
    // When no code is found, the failure message is the whole captured output.
    assertTrue(mail.toString(), code.find());
    Accounts.<SignUpResult>await(c -> client.confirmSignUp(email, code.group(1), c));
  }
}

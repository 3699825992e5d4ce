/*
 * Runs the e-mail account flow through AccountViewModel: sign-up, then confirmation with the code
 * captured from System.out. After that come a sign-in refused for a wrong password and a sign-in
 * that succeeds. Each step is read by observing the view model's LiveData. The sign-in LiveData is
 * reused for both attempts, so the second observation waits for a value other than the refusal.
 */
package com.zaldetec.babyapp.overview;

import static com.zaldetec.babyapp.Live.observe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.ErrorResult;
import com.zaldetec.babyapp.ResultBase;
import com.zaldetec.babyapp.SuccessResult;
import com.zaldetec.babyapp.data.CreateAccount;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class AccountViewModelTest {
  /**
   * Fails unless the result is a SuccessResult, then returns that result's body.
   */
  private static Object body(ResultBase result) {
    assertTrue(String.valueOf(result), result instanceof SuccessResult);
    return ((SuccessResult<?>) result).getBody();
  }

  @Test
  public void signUpConfirmWithTheMailedCodeAndSignInWithThePasswordOnly() throws Exception {
    // A random address means each run creates an account the backend has not seen.
    String email = "anna-" + UUID.randomUUID() + "@example.com";
    AccountViewModel viewModel = new AccountViewModel();
    PrintStream console = System.out;
    ByteArrayOutputStream mail = new ByteArrayOutputStream();
    // Output is captured only while signing up; the finally block restores the console even if an
    // assertion fails.
    System.setOut(new PrintStream(mail, true));
    try {
      viewModel.createAccount(new CreateAccount(email, "Secret#123",
          new HashMap<>(Map.of("custom:countryCode", "CN"))));
      SignUpResult signedUp = (SignUpResult) body(observe(viewModel.getSignUpData(), r -> true));
      // A newly signed-up account starts out unconfirmed.
      assertEquals(false, signedUp.getConfirmationState());
    } finally {
      System.setOut(console);
    }
    // The code is read from the output the same way confirmedAccount reads it.
    Matcher code = Pattern.compile("sign-up code for " + Pattern.quote(email) + ": (\\d{6})")
        .matcher(mail.toString());
    assertTrue(mail.toString(), code.find());

    viewModel.setConfirmSignUpData(Map.of("username", email, "verification_code", code.group(1)));
    SignUpResult confirmed =
        (SignUpResult) body(observe(viewModel.getConfirmSignUpData(), r -> true));
    assertEquals(true, confirmed.getConfirmationState());

    // Taken once, so both sign-in attempts post to the same LiveData.
    LiveData<ResultBase> signIn = viewModel.getSignInData();
    viewModel.setSignInData(Map.of("username", email, "password", "Wrong#1234"));
    ResultBase refused = observe(signIn, r -> true);
    assertTrue(String.valueOf(refused), ((ErrorResult) refused).getException()
        instanceof NotAuthorizedException);
    viewModel.setSignInData(Map.of("username", email, "password", "Secret#123"));
    // The refusal is still the latest value after the first attempt, so the predicate waits for a
    // different object, compared by identity.
    SignInResult signedIn = (SignInResult) body(observe(signIn, r -> r != refused));
    assertEquals(SignInState.DONE, signedIn.getSignInState());
    // Shows the signed-in session belongs to the newly created account.
    assertEquals(email, AWSMobileClient.getInstance().getUserAttributes().get("email"));
  }
}

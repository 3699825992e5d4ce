/*
 * Stand-in for AWS Mobile Client, the client of the Cognito user pool sign-in service, which can't
 * be reached here. It keeps its state in memory on this device and calls no server: the accounts
 * it signs up, their passwords and attributes, and the user signed in. A confirmation code (sign-up
 * or password reset) is a random 6-digit code that it prints to System.out, standing for the e-mail
 * the service would send, and keeps until it is used or replaced.
 *
 * Like the real client it is also the credentials provider of AppSync calls: the identity id it
 * gives is the signed-in user's own one (from the account's sub) or, before sign-in, a guest
 * identity of this process. It holds no AWS keys, so it signs no request.
 */
package com.amazonaws.mobile.client;

import android.content.Context;
import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobile.client.results.ForgotPasswordState;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AWSMobileClient extends CognitoCredentialsProvider {
    private static final Regions REGION = Regions.CN_NORTH_1;
    /** No request goes to the identity pool: identity ids are made here. */
    private static final String IDENTITY_POOL_ID = REGION.getName() + ":stand-in";

    /** Wrong entries of one code before the service refuses further tries with it. */
    private static final int MAX_WRONG_CODE_ATTEMPTS = 5;

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    /** One account of the user pool. */
    private static final class Account {
        final String username;
        final String sub = UUID.randomUUID().toString();
        final Map<String, String> attributes = new HashMap<>();
        String password;
        boolean confirmed;
        /** The sign-up code still to be entered; null once confirmed. */
        String signUpCode;
        /** The password-reset code last sent; null when no reset is pending. */
        String resetCode;
        /** Wrong codes entered since the last code was sent. */
        int wrongCodeAttempts;

        Account(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * A new guest identity is made in every process, whereas the AWS SDK's client caches the
     * identity id on the device.
     */
    private final String guestIdentityId = REGION.getName() + ":" + UUID.randomUUID();
    /** Callbacks come on this thread, as the real client's come on a worker thread. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AWSMobileClient");
        thread.setDaemon(true);
        return thread;
    });

    private String signedInUser;
    private final List<UserStateListener> userStateListeners = new CopyOnWriteArrayList<>();
    /** The user of the last forgotPassword call, whom confirmForgotPassword resets. */
    private String forgotPasswordUser;

    private AWSMobileClient() {
        super(IDENTITY_POOL_ID, REGION);
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the context and calls back at once on the caller's thread, whereas the AWS SDK's
     * client reads its configuration and calls back from a worker thread; accounts and sign-in
     * live only in memory, so every process starts signed out with no accounts.
     */
    public void initialize(Context context, Callback<UserStateDetails> callback) {
        callback.onResult(currentUserState());
    }

    private UserStateDetails currentUserState() {
        if (signedInUser == null) {
            return new UserStateDetails(UserState.SIGNED_OUT, Collections.<String, String>emptyMap());
        }
        return new UserStateDetails(UserState.SIGNED_IN, Collections.singletonMap("username", signedInUser));
    }

    /** The work of one call, run on the callback thread; what it returns goes to onResult. */
    private interface Operation<R> {
        R run() throws Exception;
    }

    private <R> void submit(Callback<R> callback, Operation<R> operation) {
        executor.execute(() -> {
            R result;
            try {
                synchronized (AWSMobileClient.this) {
                    result = operation.run();
                }
            } catch (Exception e) {
                callback.onError(e);
                return;
            }
            callback.onResult(result);
        });
    }

    /**
     * Creates an unconfirmed account named username (the e-mail address) and sends it a sign-up
     * code; validationData is not used.
     */
    public void signUp(String username, String password, Map<String, String> userAttributes,
            Map<String, String> validationData, Callback<SignUpResult> callback) {
        submit(callback, () -> {
            requireText(username, "username");
            requireText(password, "password");
            if (accounts.containsKey(username)) {
                throw new UsernameExistsException("An account with the given email already exists.");
            }
            checkPasswordPolicy(password);
            Account account = new Account(username, password);
            if (userAttributes != null) {
                account.attributes.putAll(userAttributes);
            }
            account.attributes.put("sub", account.sub);
            if (!account.attributes.containsKey("email")) {
                account.attributes.put("email", username);
            }
            account.attributes.put("email_verified", "false");
            accounts.put(username, account);
            account.signUpCode = sendCode(account, "sign-up");
            return new SignUpResult(false, deliveryDetails(account), account.sub);
        });
    }

    /** Confirms the account with the sign-up code sent to it. */
    public void confirmSignUp(String username, String signUpChallengeResponse, Callback<SignUpResult> callback) {
        submit(callback, () -> {
            Account account = account(username);
            if (account.confirmed) {
                throw new NotAuthorizedException("User cannot be confirmed. Current status is CONFIRMED");
            }
            checkCodeAttempts(account);
            if (signUpChallengeResponse == null || !signUpChallengeResponse.equals(account.signUpCode)) {
                account.wrongCodeAttempts++;
                throw new CodeMismatchException("Invalid verification code provided, please try again.");
            }
            account.confirmed = true;
            account.signUpCode = null;
            account.attributes.put("email_verified", "true");
            return new SignUpResult(true, null, account.sub);
        });
    }

    /** Sends a new sign-up code to an account not yet confirmed; the old code no longer works. */
    public void resendSignUp(String username, Callback<SignUpResult> callback) {
        submit(callback, () -> {
            Account account = account(username);
            if (account.confirmed) {
                throw new InvalidParameterException("User is already confirmed.");
            }
            account.signUpCode = sendCode(account, "sign-up");
            return new SignUpResult(false, deliveryDetails(account), account.sub);
        });
    }

    /** Signs the user in with the password; validationData is not used. */
    public void signIn(String username, String password, Map<String, String> validationData,
            Callback<SignInResult> callback) {
        // Always ends in SignInState.DONE; the Cognito service can instead ask for a new password
        // or an MFA code.
        submit(callback, () -> {
            requireText(username, "username");
            requireText(password, "password");
            Account account = account(username);
            if (!account.password.equals(password)) {
                throw new NotAuthorizedException("Incorrect username or password.");
            }
            if (!account.confirmed) {
                throw new UserNotConfirmedException("User is not confirmed.");
            }
            setSignedInUser(account.username);
            return new SignInResult(SignInState.DONE, Collections.<String, String>emptyMap(), null);
        });
    }

    /**
     * Sends a password-reset code to a confirmed account and remembers the user for
     * confirmForgotPassword.
     */
    public void forgotPassword(String username, Callback<ForgotPasswordResult> callback) {
        submit(callback, () -> {
            Account account = account(username);
            if (!account.confirmed) {
                throw new InvalidParameterException(
                        "Cannot reset password for the user as there is no registered/verified email or phone_number");
            }
            account.resetCode = sendCode(account, "password reset");
            forgotPasswordUser = account.username;
            ForgotPasswordResult result = new ForgotPasswordResult(ForgotPasswordState.CONFIRMATION_CODE);
            result.setParameters(deliveryDetails(account));
            return result;
        });
    }

    /** Sets the new password of the user of the last forgotPassword call, given the code sent. */
    public void confirmForgotPassword(String password, String forgotPasswordChallengeResponse,
            Callback<ForgotPasswordResult> callback) {
        submit(callback, () -> {
            if (forgotPasswordUser == null) {
                throw new IllegalStateException("confirmForgotPassword called before forgotPassword");
            }
            Account account = account(forgotPasswordUser);
            checkCodeAttempts(account);
            if (account.resetCode == null || !account.resetCode.equals(forgotPasswordChallengeResponse)) {
                account.wrongCodeAttempts++;
                throw new CodeMismatchException("Invalid verification code provided, please try again.");
            }
            requireText(password, "password");
            checkPasswordPolicy(password);
            account.password = password;
            account.resetCode = null;
            forgotPasswordUser = null;
            return new ForgotPasswordResult(ForgotPasswordState.DONE);
        });
    }

    /** Changes the signed-in user's password; the result carries no value. */
    public void changePassword(String oldPassword, String newPassword, Callback<Void> callback) {
        submit(callback, () -> {
            Account account = signedInAccount();
            if (oldPassword == null || !account.password.equals(oldPassword)) {
                throw new NotAuthorizedException("Incorrect username or password.");
            }
            requireText(newPassword, "proposedPassword");
            checkPasswordPolicy(newPassword);
            account.password = newPassword;
            return null;
        });
    }

    /** The signed-in user's attributes ("sub", "email", and those given at sign-up). */
    public synchronized Map<String, String> getUserAttributes() throws Exception {
        return new HashMap<>(signedInAccount().attributes);
    }

    /** Whether a user is signed in to the user pool. */
    public synchronized boolean isSignedIn() {
        return signedInUser != null;
    }

    /** The signed-in user's name (the e-mail address given at sign-up), or null when signed out. */
    public synchronized String getUsername() {
        return signedInUser;
    }

    /** Signs the user out on this device; the account stays. */
    public void signOut() {
        synchronized (this) {
            setSignedInUser(null);
        }
    }

    /** The listener is told each later change of the sign-in state, on the callback thread. */
    public void addUserStateListener(UserStateListener listener) {
        userStateListeners.add(listener);
    }

    public boolean removeUserStateListener(UserStateListener listener) {
        return userStateListeners.remove(listener);
    }

    /** Sets the signed-in user (null: signed out) and tells the listeners when the state changed. */
    private void setSignedInUser(String username) {
        boolean changed = username == null ? signedInUser != null : !username.equals(signedInUser);
        signedInUser = username;
        if (changed) {
            UserStateDetails details = currentUserState();
            executor.execute(() -> {
                for (UserStateListener listener : userStateListeners) {
                    listener.onUserStateChanged(details);
                }
            });
        }
    }

    /** The signed-in user's identity, or this process's guest identity before sign-in. */
    @Override
    public synchronized String getIdentityId() {
        if (signedInUser == null) {
            return guestIdentityId;
        }
        // Made from the account's sub, whereas the Cognito identity pool assigns its own identity
        // ids, which are not the user pool's sub.
        return REGION.getName() + ":" + accounts.get(signedInUser).sub;
    }

    /** Identity ids are made here, so there is nothing to fetch again. */
    @Override
    public void refresh() {
    }

    @Override
    public AWSSessionCredentials getCredentials() {
        // Always throws, so no AWS request can be signed with this provider; the AWS SDK's client
        // returns temporary credentials from the identity pool.
        throw new AmazonClientException("No AWS credentials: the Cognito identity pool can't be reached here");
    }

    private Account account(String username) throws UserNotFoundException {
        Account account = username == null ? null : accounts.get(username);
        if (account == null) {
            throw new UserNotFoundException("User does not exist.");
        }
        return account;
    }

    private Account signedInAccount() throws Exception {
        if (signedInUser == null) {
            throw new Exception("Operation requires a signed-in state");
        }
        return accounts.get(signedInUser);
    }

    /** As the service does, a code takes only so many wrong tries; then a new code must be sent. */
    private static void checkCodeAttempts(Account account) {
        if (account.wrongCodeAttempts >= MAX_WRONG_CODE_ATTEMPTS) {
            throw new LimitExceededException("Attempt limit exceeded, please try after some time.");
        }
    }

    private static void requireText(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new InvalidParameterException("Missing required parameter " + name);
        }
    }

    /** The policy the app shows when a password is chosen: 8 characters, an upper-case letter, a number, a symbol. */
    private static void checkPasswordPolicy(String password) {
        // The policy is fixed here, whereas the Cognito service applies the policy configured for
        // the user pool.
        String problem = null;
        if (password.length() < 8) {
            problem = "Password not long enough";
        } else if (!password.matches(".*[A-Z].*")) {
            problem = "Password must have uppercase characters";
        } else if (!password.matches(".*[0-9].*")) {
            problem = "Password must have numeric characters";
        } else if (!password.matches(".*[^A-Za-z0-9\\s].*")) {
            problem = "Password must have symbol characters";
        }
        if (problem != null) {
            throw new InvalidPasswordException("Password did not conform with policy: " + problem);
        }
    }

    /** Makes a new 6-digit code and "sends" it: prints it for the user of this device to read. */
    private String sendCode(Account account, String purpose) {
        // A code here never expires until it is used or replaced, whereas the Cognito service's
        // codes expire after a time.
        String code = String.format("%06d", random.nextInt(1_000_000));
        account.wrongCodeAttempts = 0;
        System.out.println("AWSMobileClient: " + purpose + " code for " + account.username + ": " + code);
        return code;
    }

    private static UserCodeDeliveryDetails deliveryDetails(Account account) {
        return new UserCodeDeliveryDetails(mask(account.attributes.get("email")), "EMAIL", "email");
    }

    /** "anna@example.com" becomes "a***@e***.com", as the service shows an address. */
    private static String mask(String email) {
        if (email == null || email.isEmpty()) {
            return email;
        }
        int at = email.indexOf('@');
        int dot = email.lastIndexOf('.');
        if (at <= 0 || dot <= at + 1) {
            return email.charAt(0) + "***";
        }
        return email.charAt(0) + "***@" + email.charAt(at + 1) + "***" + email.substring(dot);
    }
}

/*
 * Handles clicks on the sign-up country screen, with selector choosing the role: 1 opens the
 * country picker and 0 submits sign-up. Submission first stops with a toast if a forced app update
 * is required, then checks the network. With a connection it shows loading, attaches country and
 * locale attributes to the activity's pending account, and passes that account to the account view
 * model's createAccount. Without a connection it opens the system connectivity panel or, on older
 * releases, an alert.
 */
package com.zaldetec.babyapp.ui.activites.signup;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import cn.zaldetec.babyapp.R;

import com.zaldetec.babyapp.RestApi.weChatAuthService;
import com.zaldetec.babyapp.data.CreateAccount;
import com.zaldetec.babyapp.ui.activites.BaseActivity;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpClickListener implements View.OnClickListener {
   /**
    * 0 for the submit control, 1 for the country selector; any other value throws on click.
    */
   public final int selector;
   /**
    * The SignUpSelectCountryActivity this listener acts on, cast on each use.
    */
   public final Object target;

   @Override
   public final void onClick(View view) {
      int which = this.selector;
      if (which != 0) {
         if (which != 1) {
            throw null;
         } else {
            SignUpSelectCountryActivity.showCountryDialog((SignUpSelectCountryActivity)this.target);
         }
      } else if (SignUpSelectCountryActivity.isForceUpdateRequired((SignUpSelectCountryActivity)this.target)) {
         SignUpSelectCountryActivity activity = (SignUpSelectCountryActivity)this.target;
         String message = activity.getString(R.string.toast_newversion_text);
         Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.toast_newversion_text)");
         weChatAuthService.INSTANCE.showToast(activity, message, 0, 2);
      } else if (((SignUpSelectCountryActivity)this.target).isNetworkAvailable()) {
         // Loading is switched on before the request is made; nothing in this listener switches it
         // off again.
         SignUpSelectCountryActivity.setLoading((SignUpSelectCountryActivity)this.target, true);
         HashMap<String, String> attributes = new HashMap<>();
         // Every attribute key carries the custom: prefix; the country is the one the user picked,
         // while countryCode and languageCode come from the device default locale.
         attributes.put("custom:country", SignUpSelectCountryActivity.getSelectedCountry((SignUpSelectCountryActivity)this.target));
         Locale countryLocale = Locale.getDefault();
         Intrinsics.checkExpressionValueIsNotNull(countryLocale, "Locale.getDefault()");
         String countryCode = countryLocale.getCountry();
         Intrinsics.checkExpressionValueIsNotNull(countryCode, "Locale.getDefault().country");
         Locale countryRoot = Locale.ROOT;
         Intrinsics.checkExpressionValueIsNotNull(countryRoot, "Locale.ROOT");
         // Uppercasing with Locale.ROOT ignores locale-specific case rules, so language "it"
         // becomes "IT" even under a Turkish default locale, where plain uppercasing would give a
         // dotted capital I.
         countryCode = countryCode.toUpperCase(countryRoot);
         Intrinsics.checkExpressionValueIsNotNull(countryCode, "(this as java.lang.String).toUpperCase(locale)");
         attributes.put("custom:countryCode", countryCode);
         Locale languageLocale = Locale.getDefault();
         Intrinsics.checkExpressionValueIsNotNull(languageLocale, "Locale.getDefault()");
         String languageCode = languageLocale.getLanguage();
         Intrinsics.checkExpressionValueIsNotNull(languageCode, "Locale.getDefault().language");
         Locale languageRoot = Locale.ROOT;
         Intrinsics.checkExpressionValueIsNotNull(languageRoot, "Locale.ROOT");
         languageCode = languageCode.toUpperCase(languageRoot);
         Intrinsics.checkExpressionValueIsNotNull(languageCode, "(this as java.lang.String).toUpperCase(locale)");
         attributes.put("custom:languageCode", languageCode);
         CreateAccount account = SignUpSelectCountryActivity.getAccount((SignUpSelectCountryActivity)this.target);
         // When no account is held, the attributes are dropped, yet createAccount is still called
         // below with that null account.
         if (account != null) {
            account.setAttributes(attributes);
         }

         SignUpSelectCountryActivity.getAccountViewModel((SignUpSelectCountryActivity)this.target).createAccount(SignUpSelectCountryActivity.getAccount((SignUpSelectCountryActivity)this.target));
      } else {
         // Android 10 and later can open the connectivity panel directly
         if (Build.VERSION.SDK_INT >= 29) {
            SignUpSelectCountryActivity activity = (SignUpSelectCountryActivity)this.target;
            activity.startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
         } else {
            SignUpSelectCountryActivity activity = (SignUpSelectCountryActivity)this.target;
            BaseActivity.showAlert(activity, activity.getString(R.string.alert_check_for_internet), null, null, null, null, null, 62, null);
         }

      }
   }

   public SignUpClickListener(int selector, Object target) {
      this.selector = selector;
      this.target = target;
   }
}

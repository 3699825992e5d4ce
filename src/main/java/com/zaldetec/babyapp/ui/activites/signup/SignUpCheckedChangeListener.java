/*
 * Relays checkbox toggles on the sign-up country screen into the activity: selector 0 records
 * terms acceptance and selector 1 records privacy acceptance. Either way, the sign-up button state
 * is refreshed right after, so it reflects both flags.
 */
package com.zaldetec.babyapp.ui.activites.signup;

import android.widget.CompoundButton;

// One listener class for both consent checkboxes; selector picks which one it serves.
public final class SignUpCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int selector;
   public final Object target;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      int which = this.selector;
      if (which != 0) {
         if (which != 1) {
            throw null;
         } else {
            ((SignUpSelectCountryActivity)this.target).setPrivacyAccepted(isChecked);
            // The button refresh follows the flag update so it reads the value just set.
            SignUpSelectCountryActivity.updateSignUpButton((SignUpSelectCountryActivity)this.target);
         }
      } else {
         ((SignUpSelectCountryActivity)this.target).setTermsAccepted(isChecked);
         SignUpSelectCountryActivity.updateSignUpButton((SignUpSelectCountryActivity)this.target);
      }
   }

   public SignUpCheckedChangeListener(int selector, Object target) {
      this.selector = selector;
      this.target = target;
   }
}

/*
 * Handles the clicks on the baby profile screen. Each instance runs one of nine actions, chosen by
 * id, against the BabyProfileActivity held in owner. Ids 0 and 8 show and hide the secondBaby
 * group and switch the add button between its two looks. Ids 1 to 6 clear one field's error and
 * open a gender or date picker for it. Id 7 hides the keyboard and then validates and saves.
 */
package com.zaldetec.babyapp.ui.activites.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cn.zaldetec.babyapp.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class holds no state beyond id and owner, so whoever attaches an instance must pass an id
 * from 0 to 8 and the profile activity as owner.
 */
public final class BabyProfileClickListener implements View.OnClickListener {
    // Selects which of the profile screen's click handlers this instance runs
    public final int id;
    /**
     * Every case casts this to BabyProfileActivity, so an owner of any other type fails with a
     * ClassCastException on the first click.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        // Each case ends in its own return, so none falls through into the next.
        switch (this.id) {
            case 0:
                // Id 0 makes the add button unclickable, so further taps do nothing while the
                // section is open, then recolours it to the title colour with a white stroke.
                Button button = (MaterialButton) ((BabyProfileActivity) this.owner).findCachedView(R.id.tvAddBaby);
                // Throws, naming tvAddBaby, if the lookup returned null; this happens before any
                // view is changed.
                Intrinsics.checkExpressionValueIsNotNull(button, "tvAddBaby");
                button.setClickable(false);
                ((MaterialButton) ((BabyProfileActivity) this.owner).findCachedView(R.id.tvAddBaby)).setTextColor(((BabyProfileActivity) this.owner).getColor(R.color.title));
                ((MaterialButton) ((BabyProfileActivity) this.owner).findCachedView(R.id.tvAddBaby)).setText(R.string.add_baby_label);
                ((MaterialButton) ((BabyProfileActivity) this.owner).findCachedView(R.id.tvAddBaby)).setStrokeColorResource(R.color.white);
                // The secondBaby group is shown only after the button has been disabled; case 8
                // undoes both steps.
                View secondBaby = (Group) ((BabyProfileActivity) this.owner).findCachedView(R.id.secondBaby);
                Intrinsics.checkExpressionValueIsNotNull(secondBaby, "secondBaby");
                secondBaby.setVisibility(View.VISIBLE);
                return;
            case 1:
                // Ids 1 and 2 run the same flow, for tilGender2/tvGender2/etGender2 and for
                // tilGender/tvGender/etGender. The old error is switched off first, so it is not
                // left showing while a new value is picked.
                TextInputLayout textInputLayout = (TextInputLayout) ((BabyProfileActivity) this.owner).findCachedView(R.id.tilGender2);
                Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "tilGender2");
                textInputLayout.setErrorEnabled(false);
                BabyProfileActivity activity = (BabyProfileActivity) this.owner;
                TextView textView = (TextView) activity.findCachedView(R.id.tvGender2);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvGender2");
                TextInputEditText textInputEditText = (TextInputEditText) ((BabyProfileActivity) this.owner).findCachedView(R.id.etGender2);
                Intrinsics.checkExpressionValueIsNotNull(textInputEditText, "etGender2");
                // showGenderPicker is static, so the activity is passed in explicitly along with
                // the label and the edit field.
                BabyProfileActivity.showGenderPicker(activity, textView, textInputEditText);
                return;
            case 2:
                TextInputLayout textInputLayout2 = (TextInputLayout) ((BabyProfileActivity) this.owner).findCachedView(R.id.tilGender);
                Intrinsics.checkExpressionValueIsNotNull(textInputLayout2, "tilGender");
                textInputLayout2.setErrorEnabled(false);
                BabyProfileActivity activity2 = (BabyProfileActivity) this.owner;
                TextView textView2 = (TextView) activity2.findCachedView(R.id.tvGender);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "tvGender");
                TextInputEditText textInputEditText2 = (TextInputEditText) ((BabyProfileActivity) this.owner).findCachedView(R.id.etGender);
                Intrinsics.checkExpressionValueIsNotNull(textInputEditText2, "etGender");
                BabyProfileActivity.showGenderPicker(activity2, textView2, textInputEditText2);
                return;
            case 3:
                // Ids 3 to 6 each clear the error on one date layout and open a date picker for
                // its text view: 3 is tilActualDate/tvProfileActual, 4 is
                // tilActualDate2/tvProfileActual2, 5 is tilExpectedDate/tvProfileExpected and 6 is
                // tilExpectedDate2/tvProfileExpected2.
                TextInputLayout textInputLayout3 = (TextInputLayout) ((BabyProfileActivity) this.owner).findCachedView(R.id.tilActualDate);
                Intrinsics.checkExpressionValueIsNotNull(textInputLayout3, "tilActualDate");
                textInputLayout3.setErrorEnabled(false);
                BabyProfileActivity activity3 = (BabyProfileActivity) this.owner;
                TextView textView3 = (TextView) activity3.findCachedView(R.id.tvProfileActual);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "tvProfileActual");
                // Unlike the gender picker, the date picker receives only the TextView, with no
                // separate edit field.
                BabyProfileActivity.showDatePicker(activity3, textView3);
                return;
            case 4:
                TextInputLayout textInputLayout4 = (TextInputLayout) ((BabyProfileActivity) this.owner).findCachedView(R.id.tilActualDate2);
                Intrinsics.checkExpressionValueIsNotNull(textInputLayout4, "tilActualDate2");
                textInputLayout4.setErrorEnabled(false);
                BabyProfileActivity activity4 = (BabyProfileActivity) this.owner;
                TextView textView4 = (TextView) activity4.findCachedView(R.id.tvProfileActual2);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "tvProfileActual2");
                BabyProfileActivity.showDatePicker(activity4, textView4);
                return;
            case 5:
                TextInputLayout textInputLayout5 = (TextInputLayout) ((BabyProfileActivity) this.owner).findCachedView(R.id.tilExpectedDate);
                Intrinsics.checkExpressionValueIsNotNull(textInputLayout5, "tilExpectedDate");
                textInputLayout5.setErrorEnabled(false);
                BabyProfileActivity activity5 = (BabyProfileActivity) this.owner;
                TextView textView5 = (TextView) activity5.findCachedView(R.id.tvProfileExpected);
                Intrinsics.checkExpressionValueIsNotNull(textView5, "tvProfileExpected");
                BabyProfileActivity.showDatePicker(activity5, textView5);
                return;
            case 6:
                TextInputLayout textInputLayout6 = (TextInputLayout) ((BabyProfileActivity) this.owner).findCachedView(R.id.tilExpectedDate2);
                Intrinsics.checkExpressionValueIsNotNull(textInputLayout6, "tilExpectedDate2");
                textInputLayout6.setErrorEnabled(false);
                BabyProfileActivity activity6 = (BabyProfileActivity) this.owner;
                TextView textView6 = (TextView) activity6.findCachedView(R.id.tvProfileExpected2);
                Intrinsics.checkExpressionValueIsNotNull(textView6, "tvProfileExpected2");
                BabyProfileActivity.showDatePicker(activity6, textView6);
                return;
            // Id 7 dismisses the soft keyboard before validateAndSave runs, so the save step
            // starts with the keyboard already closed.
            case 7:
                ((BabyProfileActivity) this.owner).hideKeyboard();
                BabyProfileActivity.validateAndSave((BabyProfileActivity) this.owner);
                return;
            case 8:
                // Id 8 reverses id 0. The add button becomes clickable again, with the primary
                // colour and an accent stroke.
                Button button2 = (MaterialButton) ((BabyProfileActivity) this.owner).findCachedView(R.id.tvAddBaby);
                Intrinsics.checkExpressionValueIsNotNull(button2, "tvAddBaby");
                button2.setClickable(true);
                ((MaterialButton) ((BabyProfileActivity) this.owner).findCachedView(R.id.tvAddBaby)).setTextColor(((BabyProfileActivity) this.owner).getColor(R.color.colorPrimary));
                ((MaterialButton) ((BabyProfileActivity) this.owner).findCachedView(R.id.tvAddBaby)).setText(R.string.add_baby_label);
                ((MaterialButton) ((BabyProfileActivity) this.owner).findCachedView(R.id.tvAddBaby)).setStrokeColorResource(R.color.colorAccent);
                ((TextInputEditText) ((BabyProfileActivity) this.owner).findCachedView(R.id.etBabyName2)).setText(((BabyProfileActivity) this.owner).getString(R.string.profile_baby_2));
                // The name field has been reset to the profile_baby_2 string, and both 2-suffixed
                // date labels are now emptied. A reopened section therefore starts without the old
                // dates.
                TextView textView7 = (TextView) ((BabyProfileActivity) this.owner).findCachedView(R.id.tvProfileActual2);
                Intrinsics.checkExpressionValueIsNotNull(textView7, "tvProfileActual2");
                textView7.setText("");
                TextView textView8 = (TextView) ((BabyProfileActivity) this.owner).findCachedView(R.id.tvProfileExpected2);
                Intrinsics.checkExpressionValueIsNotNull(textView8, "tvProfileExpected2");
                textView8.setText("");
                // GONE, not INVISIBLE, so the hidden group also gives up its space in the layout.
                View secondBabyView = (Group) ((BabyProfileActivity) this.owner).findCachedView(R.id.secondBaby);
                Intrinsics.checkExpressionValueIsNotNull(secondBabyView, "secondBaby");
                secondBabyView.setVisibility(View.GONE);
                return;
            default:
                // Any id outside 0 to 8 reaches throw null, which raises a NullPointerException.
                throw null;
        }
    }

    /**
     * Only stores the action id and the owner; neither is checked until a click arrives.
     */
    public BabyProfileClickListener(int i, Object obj) {
        this.id = i;
        this.owner = obj;
    }
}

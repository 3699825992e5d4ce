/*
 * Handles the two buttons of a DiaperCameraBottomSheet, and both first dismiss the sheet through
 * its dismissDialog. Type 0 then asks the system to pick an image from internal storage, and type
 * 1 tells the sheet's ProgressViewModel to hide its loading state.
 */
package com.zaldetec.babyapp.ui.custom;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.zaldetec.babyapp.overview.ProgressViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
   public final int type;
   public final Object target;

   // Type 0 opens the image picker, type 1 resets the loading state.
   @Override
   public final void onClick(View view) {
      int clickType = this.type;
      if(clickType != 0) {
         if(clickType != 1) {
            // Types other than 0 and 1 throw a NullPointerException via throw null.
            throw null;
         } else {
            DiaperCameraBottomSheet.dismissDialog((DiaperCameraBottomSheet)this.target);
            ProgressViewModel viewModel = ((DiaperCameraBottomSheet)this.target).viewModel;
            if(viewModel == null) {
               // An unset viewModel is reported with Kotlin's UninitializedPropertyAccessException
               // instead of a bare NullPointerException.
               Intrinsics.throwUninitializedPropertyAccessException("mDiaperViewModel");
               throw null;
            }
            viewModel.hideLoading();
         }
      } else {
         DiaperCameraBottomSheet.dismissDialog((DiaperCameraBottomSheet)this.target);
         Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI);
         intent.setType("image/*");
         ((DiaperCameraBottomSheet)this.target).requireActivity().startActivityForResult(intent, 2);
      }
   }

   public ClickHandler(int type, Object target) {
      this.type = type;
      this.target = target;
   }
}

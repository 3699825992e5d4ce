/*
 * Dispatches each tap on the diaper entry form to static helpers of a DiapersActivity held as
 * target, choosing the action by kind. The texture kinds come in pairs that run identical code, so
 * two views lead to one texture choice, while each colour kind stands alone. Kinds 10, 18 and 19
 * set the pee and poo flags kept by the activity and then enable or dim the poo inputs. Kinds 16
 * and 17 open either the camera dialog or the photo preview, depending on whether a bitmap exists.
 */
package com.zaldetec.babyapp.ui.activites.diapers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.zaldetec.babyapp.R;

import app.baby.DiaperColor;
import app.baby.DiaperTexture;

import kotlin.jvm.internal.Intrinsics;

public final class DiapersActivityClickListener implements View.OnClickListener {
    /**
     * Values 0 to 25 each map to one case below.
     */
    public final int kind;
    /**
     * Held as Object and cast to DiapersActivity in every case, so a listener built with another
     * type fails on its first click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Texture cases pass the enum value, its drawable, and that option's icon and label views,
        // looked up by id on each click through findCachedView.
        switch (this.kind) {
            // Kinds 0 and 1 are identical, as are 2/3, 4/5, 6/7, 20/21, 22/23 and 24/25; a change
            // to one of a pair must be copied to the other or the two views will disagree.
            case 0:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.SLIMEY_MUCUS, (int) R.drawable.ic_poo_slimey_mucus, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.textureMucusIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.textureMucusTv));
                return;
            case 1:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.SLIMEY_MUCUS, (int) R.drawable.ic_poo_slimey_mucus, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.textureMucusIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.textureMucusTv));
                return;
            case 2:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.CHUNKY, (int) R.drawable.ic_poo_chunky, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.textureChunkedIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.textureChunkedTv));
                return;
            case 3:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.CHUNKY, (int) R.drawable.ic_poo_chunky, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.textureChunkedIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.textureChunkedTv));
                return;
            case 4:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.FORMED, (int) R.drawable.ic_poo_formed, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.textureFormedIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.textureFormedTv));
                return;
            case 5:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.FORMED, (int) R.drawable.ic_poo_formed, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.textureFormedIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.textureFormedTv));
                return;
            case 6:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.FROTHY, (int) R.drawable.ic_poo_forthy, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.textureForthyIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.textureForthyTv));
                return;
            case 7:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.FROTHY, (int) R.drawable.ic_poo_forthy, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.textureForthyIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.textureForthyTv));
                return;
            // Colour cases pass the enum value, a colour resource id and only the swatch view;
            // unlike the textures they have no label view and no duplicate kind.
            case 8:
                DiapersActivity.selectColor(((DiapersActivity) this.target), DiaperColor.BROWN, (int) R.color.poo_brown, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.colorBrownIv));
                return;
            case 9:
                DiapersActivity.selectColor(((DiapersActivity) this.target), DiaperColor.GREEN, (int) R.color.poo_green, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.colorGreenIv));
                return;
            case 10:
                // Pee only: poo is cleared before the save state is re-evaluated, so the check
                // sees the final pair of flags, pee=true and poo=false.
                DiapersActivity.setPeeSelected((DiapersActivity) this.target, true);
                DiapersActivity.setPooSelected((DiapersActivity) this.target, false);
                DiapersActivity.updateSaveEnabledFor((DiapersActivity) this.target);
                // The poo icon goes back to the plain circle background, which also undoes the
                // blue circle that the white colour case sets.
                AppCompatImageView ivPoo = (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.ivPoo);
                Intrinsics.checkNotNullExpressionValue(ivPoo, "ivPoo");
                ivPoo.setBackground(((DiapersActivity) this.target).getDrawable(R.drawable.diaper_circle_background));
                // Falls back to the default texture tint when no color has been chosen
                Integer selectedColor = DiapersActivity.colorValueOf((DiapersActivity) this.target);
                ((AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.ivPoo)).setColorFilter(selectedColor != null ? selectedColor.intValue() : ((DiapersActivity) this.target).getColor(R.color.diaper_texture_img_color));
                // Poo inputs are turned off with 0.2f, where kinds 18 and 19 turn them on with
                // 1.0f.
                DiapersActivity.setInputsEnabled((DiapersActivity) this.target, false, 0.2f);
                return;
            case 11:
                DiapersActivity.selectColor(((DiapersActivity) this.target), DiaperColor.YELLOW, (int) R.color.poo_yellow, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.colorYellowIv));
                return;
            case 12:
                DiapersActivity.selectColor(((DiapersActivity) this.target), DiaperColor.BLACK, (int) R.color.poo_black, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.colorBlackIv));
                return;
            case 13:
                DiapersActivity.selectColor(((DiapersActivity) this.target), DiaperColor.ORANGE, (int) R.color.poo_orange, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.colorOrangeIv));
                return;
            case 14:
                DiapersActivity.selectColor(((DiapersActivity) this.target), DiaperColor.RED, (int) R.color.poo_red, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.colorRedIv));
                return;
            // White is the only colour that also changes the poo icon background, swapping in the
            // blue circle; choosing pee only later restores the plain one.
            case 15:
                DiapersActivity.selectColor(((DiapersActivity) this.target), DiaperColor.WHITE, (int) R.color.poo_white, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.colorWhiteIv));
                AppCompatImageView whiteIvPoo = (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.ivPoo);
                Intrinsics.checkNotNullExpressionValue(whiteIvPoo, "ivPoo");
                whiteIvPoo.setBackground(((DiapersActivity) this.target).getDrawable(R.drawable.diaper_blue_circle));
                return;
            case 16:
                // With no photo taken yet the tap opens the camera dialog; once a bitmap exists it
                // opens the preview instead.
                if (DiapersActivity.bitmapOf((DiapersActivity) this.target) == null) {
                    DiapersActivity.showCameraDialog((DiapersActivity) this.target);
                    return;
                }
                // The result comes back to the activity tagged with request code 43, and the slide
                // transition is set right after the start call so that it applies to this launch.
                Intent intent = new Intent((DiapersActivity) this.target, DiaperImagePreviewActivity.class);
                ((DiapersActivity) this.target).startActivityForResult(intent, 43);
                ((DiapersActivity) this.target).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                return;
            case 17:
                ((AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.diaperImage)).performClick();
                return;
            case 18:
                // Poo only: the reverse of kind 10, except that the poo button state is refreshed
                // instead of the save state and the inputs are fully enabled at 1.0f.
                DiapersActivity.setPooSelected((DiapersActivity) this.target, true);
                DiapersActivity.setPeeSelected((DiapersActivity) this.target, false);
                DiapersActivity.updatePooButtonStateFor((DiapersActivity) this.target);
                DiapersActivity.setInputsEnabled((DiapersActivity) this.target, true, 1.0f);
                return;
            case 19:
                // Both pee and poo: the same refresh and enabling as kind 18, differing only in
                // leaving the pee flag set.
                DiapersActivity.setPeeSelected((DiapersActivity) this.target, true);
                DiapersActivity.setPooSelected((DiapersActivity) this.target, true);
                DiapersActivity.updatePooButtonStateFor((DiapersActivity) this.target);
                DiapersActivity.setInputsEnabled((DiapersActivity) this.target, true, 1.0f);
                return;
            case 20:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.SEEDY, (int) R.drawable.ic_poo_seedy, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.textureSeedyIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.textureSeedyTv));
                return;
            case 21:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.SEEDY, (int) R.drawable.ic_poo_seedy, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.textureSeedyIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.textureSeedyTv));
                return;
            case 22:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.WATERY, (int) R.drawable.ic_poo_watery, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.textureWateryIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.textureWateryTv));
                return;
            case 23:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.WATERY, (int) R.drawable.ic_poo_watery, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.textureWateryIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.textureWateryTv));
                return;
            case 24:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.PEBBLE, (int) R.drawable.ic_poo_pebble, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.texturePebbleIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.texturePebbleTv));
                return;
            case 25:
                DiapersActivity.selectTexture(((DiapersActivity) this.target), DiaperTexture.PEBBLE, (int) R.drawable.ic_poo_pebble, (AppCompatImageView) ((DiapersActivity) this.target).findCachedView(R.id.texturePebbleIv), (AppCompatTextView) ((DiapersActivity) this.target).findCachedView(R.id.texturePebbleTv));
                return;
            default:
                throw null;
        }
    }

    /**
     * Both fields are final, so a listener keeps one action and one activity for its whole life.
     */
    public DiapersActivityClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}

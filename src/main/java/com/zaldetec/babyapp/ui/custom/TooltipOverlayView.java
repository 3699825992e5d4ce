/*
 * Draws a full-size dimmed layer with a transparent hole cut around an anchor view. dispatchDraw
 * paints the layer into a cached ARGB_8888 bitmap and then copies that bitmap to the canvas. The
 * bitmap is rebuilt only when needsRedraw is set, which onLayout does, or when the bitmap is
 * missing or recycled. The hole follows the anchor's position relative to this view, padded on
 * every side and shaped by the shape value.
 */
package com.zaldetec.babyapp.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import cn.zaldetec.babyapp.R;

import com.zaldetec.babyapp.RestApi.weChatAuthService;

@SuppressLint("ViewConstructor")
public class TooltipOverlayView extends View {
   private View anchorView;
   /**
    * Dimming colour; its alpha is replaced at draw time by the simpletooltip_overlay_alpha integer
    * resource.
    */
   private final int overlayColor;
   /**
    * Extra pixels added on every side of the anchor's bounds when the hole is cut.
    */
   private final float padding;
   /**
    * Cached overlay, reused across draws and recycled before a replacement is created.
    */
   private Bitmap overlayBitmap;
   private boolean needsRedraw = true;
   /**
    * 1 cuts a rectangular hole; any other value cuts an oval inscribed in the same padded
    * rectangle.
    */
   private final int shape;

   TooltipOverlayView(Context context, View anchorView, int shape, float padding, int overlayColor) {
      super(context);
      this.anchorView = anchorView;
      this.padding = padding;
      this.shape = shape;
      this.overlayColor = overlayColor;
   }

   @Override
   protected void dispatchDraw(Canvas canvas) {
      if(this.needsRedraw || this.overlayBitmap == null || this.overlayBitmap.isRecycled()) {
         int width = this.getMeasuredWidth();
         int height = this.getMeasuredHeight();
         // Before measuring the size is 0, so nothing is built and needsRedraw stays true, letting
         // a later draw try again.
         if(width > 0 && height > 0) {
            Bitmap oldBitmap = this.overlayBitmap;
            if(oldBitmap != null && !oldBitmap.isRecycled()) {
               this.overlayBitmap.recycle();
            }

            this.overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas overlayCanvas = new Canvas(this.overlayBitmap);
            RectF rect = new RectF(0.0F, 0.0F, (float)width, (float)height);
            Paint paint = new Paint(1);
            paint.setColor(this.overlayColor);
            paint.setAntiAlias(true);
            paint.setAlpha(this.getResources().getInteger(R.integer.simpletooltip_overlay_alpha));
            overlayCanvas.drawRect(rect, paint);
            // Cut a hole around the anchor view out of the dimmed overlay.
            paint.setColor(0);
            // With SRC_OUT and a fully transparent source colour, the drawn shape clears the
            // dimmed pixels under it, leaving a see-through hole.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            RectF anchorRect = weChatAuthService.Companion.calculateRectOnScreen(this.anchorView);
            RectF overlayRect = weChatAuthService.Companion.calculateRectOnScreen(this);
            // Both rects are in screen coordinates, so subtracting this view's origin gives anchor
            // coordinates local to the overlay. For example, an anchor at screen left 100 and
            // width 50, an overlay at left 20 and padding 10 give a hole from x 70 to x 140.
            float left = anchorRect.left - overlayRect.left;
            rect = new RectF(left - this.padding, anchorRect.top - overlayRect.top - this.padding, left + (float)this.anchorView.getMeasuredWidth() + this.padding, anchorRect.top - overlayRect.top + (float)this.anchorView.getMeasuredHeight() + this.padding);
            if(this.shape == 1) {
               overlayCanvas.drawRect(rect, paint);
            } else {
               overlayCanvas.drawOval(rect, paint);
            }

            this.needsRedraw = false;
         }
      }

      if(this.overlayBitmap != null && !this.overlayBitmap.isRecycled()) {
         canvas.drawBitmap(this.overlayBitmap, 0.0F, 0.0F, (Paint)null);
      }

   }

   public View getAnchorView() {
      return this.anchorView;
   }

   @Override
   public boolean isInEditMode() {
      return true;
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // A new layout may move the anchor or resize this view, so the cached bitmap is marked to be
      // rebuilt on the next draw.
      this.needsRedraw = true;
   }

   public void setAnchorView(View anchorView) {
      this.anchorView = anchorView;
      this.invalidate();
   }
}

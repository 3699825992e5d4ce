/*
 * Draws a filled triangle in a single colour, pointing in one of four directions. The triangle's
 * path is rebuilt from the bounds whenever they change, and lazily on the first draw if they never
 * did. Colour, alpha and colour filter all go to one shared Paint, which both drawing and
 * getOpacity read.
 */
package com.zaldetec.babyapp.ui.custom;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;

public class TriangleDrawable extends ColorDrawable {
   /**
    * Always 0, a fully transparent colour, so the drawColor call in draw does not change the
    * canvas.
    */
   private final int backgroundColor;
   private final int direction;
   private final Paint paint;
   /**
    * Coordinates come only from the bounds' width and height, starting at (0, 0), so the bounds'
    * left and top offsets are not applied.
    */
   private Path path;

   TriangleDrawable(@ColorInt int color, int direction) {
      this.backgroundColor = 0;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the slanted edges.
      Paint paint = new Paint(1);
      this.paint = paint;
      paint.setColor(color);
      this.direction = direction;
   }

   // Builds a triangle pointing in the configured direction (0 left, 1 up, 2 right, 3 down).
   private synchronized void buildPath(Rect bounds) {
      // A new Path replaces the old one on every call, and a direction outside 0 to 3 leaves it
      // empty, so nothing is drawn. For direction 1 in a 20 by 10 box the points are (0,10),
      // (10,0) and (20,10), putting the tip at the top centre; odd sizes round the midpoint down,
      // as 15 / 2 = 7.
      Path newPath = new Path();
      this.path = newPath;
      int direction = this.direction;
      if(direction != 0) {
         if(direction != 1) {
            if(direction != 2) {
               if(direction == 3) {
                  newPath.moveTo(0.0F, 0.0F);
                  this.path.lineTo((float)(bounds.width() / 2), (float)bounds.height());
                  this.path.lineTo((float)bounds.width(), 0.0F);
                  this.path.lineTo(0.0F, 0.0F);
               }
            } else {
               newPath.moveTo(0.0F, 0.0F);
               this.path.lineTo((float)bounds.width(), (float)(bounds.height() / 2));
               this.path.lineTo(0.0F, (float)bounds.height());
               this.path.lineTo(0.0F, 0.0F);
            }
         } else {
            newPath.moveTo(0.0F, (float)bounds.height());
            this.path.lineTo((float)(bounds.width() / 2), 0.0F);
            this.path.lineTo((float)bounds.width(), (float)bounds.height());
            this.path.lineTo(0.0F, (float)bounds.height());
         }
      } else {
         newPath.moveTo((float)bounds.width(), (float)bounds.height());
         this.path.lineTo(0.0F, (float)(bounds.height() / 2));
         this.path.lineTo((float)bounds.width(), 0.0F);
         this.path.lineTo((float)bounds.width(), (float)bounds.height());
      }

      this.path.close();
   }

   @Override
   public void draw(Canvas canvas) {
      canvas.drawColor(this.backgroundColor);
      // Covers the case where draw comes before any onBoundsChange.
      if(this.path == null) {
         this.buildPath(this.getBounds());
      }

      canvas.drawPath(this.path, this.paint);
   }

   @Override
   public int getOpacity() {
      int opacity;
      if(this.paint.getColorFilter() != null) {
         opacity = -3;
      } else {
         // The colour's top byte is its alpha. 0 gives PixelFormat.TRANSPARENT (-2) and 255 gives
         // OPAQUE (-1). Anything between, such as 0x80 = 128, gives TRANSLUCENT (-3), which is
         // also returned whenever a colour filter is set.
         opacity = this.paint.getColor() >>> 24;
         if(opacity != 0) {
            if(opacity != 255) {
               opacity = -3;
            } else {
               opacity = -1;
            }
         } else {
            opacity = -2;
         }
      }

      return opacity;
   }

   @Override
   protected void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      // Rebuilding here keeps the triangle matched to the new size.
      this.buildPath(bounds);
   }

   @Override
   public void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
   }

   @Override
   public void setColor(@ColorInt int color) {
      this.paint.setColor(color);
   }

   @Override
   public void setColorFilter(ColorFilter filter) {
      this.paint.setColorFilter(filter);
   }
}

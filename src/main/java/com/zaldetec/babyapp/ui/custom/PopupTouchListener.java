package com.zaldetec.babyapp.ui.custom;

import android.view.MotionEvent;
import android.view.View;

/**
 * <h1>PopupTouchListener</h1><br/>
 *
 * Handles touches on the tooltip popup: swallows outside touches unless
 * they should dismiss it, and dismisses it on an inside touch when enabled.
 *
 */
class PopupTouchListener implements View.OnTouchListener{

    final  ToolTip       owner;

    PopupTouchListener(final  ToolTip  target)
    {
        owner=target;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {

        final int x=(int) event.getX();
        final int y=(int) event.getY();


        // With outside dismissal off, a down press whose coordinates fall outside the measured
        // content bounds is consumed. Width and height are exclusive, so x equal to the width
        // counts as outside.
        if (!owner.dismissOnOutsideTouch &&
                event.getAction() == MotionEvent.ACTION_DOWN &&
                (x < 0 || x >= owner.contentView.getMeasuredWidth() || y < 0 || y >= owner.contentView.getMeasuredHeight())) {
            return true;
        }

        else if (!owner.dismissOnOutsideTouch &&
                event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }

        else if (event.getAction() == MotionEvent.ACTION_DOWN && owner.dismissOnInsideTouch) {
            owner.dismiss();
            return true;
        }

        // Any event not matched above is left unconsumed, so normal handling continues.
        return false;
    }
}

/*
 * Turns a tap on the field's end drawable into a callback. onTouchEvent checks a finger lift
 * against the strip the drawable covers at the right edge. If a listener is set, it reports RIGHT
 * and consumes the event; every other touch goes to normal text editing.
 */
package com.thewordfinder.android.free.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A text field that reports a tap on its end drawable (the clear icon) to its listener.
 */
public class CustomEditText extends EditText {

    public DrawableClickListener drawableClickListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        drawableClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable; with none shown, every touch gets the normal handling.
        Drawable end = getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && end != null && drawableClickListener != null
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            drawableClickListener.onDrawableClick(DrawableClickListener.DrawableSide.RIGHT);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface DrawableClickListener {

        enum DrawableSide { TOP, BOTTOM, LEFT, RIGHT }

        void onDrawableClick(DrawableSide target);
    }
}

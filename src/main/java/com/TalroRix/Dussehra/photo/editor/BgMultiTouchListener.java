package com.TalroRix.Dussehra.photo.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view; two fingers pinch-scale it about their midpoint.
 */
public class BgMultiTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    // Distance between the two fingers in the parent's units, at the last event.
    private float lastSpan;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used for the drag because the view's own coordinates
                // shift with the translation being applied.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Scaling is about the view's top left corner; the translation keeps the midpoint.
                view.setPivotX(0);
                view.setPivotY(0);
                // Event coordinates are in the view's scaled units, so multiplying by the scale
                // gives the span in the parent's units: 100 view units at scale 2 are 200.
                lastSpan = span(event) * view.getScaleX();
                break;
            // With two fingers down, the other index is the one that stays.
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from the finger that stays down.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getRawX(stays);
                lastY = event.getRawY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float scale = view.getScaleX();
                    float newSpan = span(event) * scale;
                    // lastSpan is 0 until a second finger has come down, or when both fingers
                    // touch one point; no scale is taken from it then, which avoids dividing by
                    // zero.
                    if (lastSpan > 0) {
                        // For example, a span going from 100 to 200 at scale 1 gives a new scale
                        // of 2.
                        float newScale = scale * newSpan / lastSpan;
                        // Event coordinates are the view's own, so the midpoint keeps its place
                        // when the translation makes up for the change of scale.
                        float midX = (event.getX(0) + event.getX(1)) / 2;
                        float midY = (event.getY(0) + event.getY(1)) / 2;
                        // With a midpoint of 100 and a scale going from 1 to 2, the translation
                        // moves by -100.
                        view.setTranslationX(view.getTranslationX() + (scale - newScale) * midX);
                        view.setTranslationY(view.getTranslationY() + (scale - newScale) * midY);
                        view.setScaleX(newScale);
                        view.setScaleY(newScale);
                    }
                    lastSpan = newSpan;
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        // Every event is consumed, so the view keeps receiving the move and up events of the
        // gesture.
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}

/*
 * Shows a customer's stored image full-screen in a dialog, where one finger drags it and two
 * fingers scale and rotate it. The constructor builds the dialog from DialogImageBinding and
 * decodes the image once. It sends touches on the image to onTouch and taps on four buttons to
 * onClick. handleTouch keeps touchMode, the start distance and the start angle between events, so
 * each move applies only the change since the previous one.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

import app.ui.binding.DialogImageBinding;
import entity.CustomerModel;

import java.util.Objects;

public class ZoomableImageDialog implements View.OnTouchListener, View.OnClickListener {

    private final ButtonClickListener listener;
    private boolean touchEnded;
    private final PointF startPoint = new PointF();
    Dialog dialog;
    /**
     * Static, so it is shared by every instance; each new dialog overwrites it with its position.
     */
    public static int selectedPosition;
    Context context;
    /**
     * Non-null from a second finger going down until a finger lifts or the gesture ends; a move
     * applies rotation only while it is set.
     */
    float[] pointerCoords = null;
    float startRotation = 0, currentRotation = 0;
    float startDistance = 1f;
    CustomerModel imageModel;

    /**
     * 0 idle, 1 one-finger drag, 2 two-finger pinch; set by the down and up events in handleTouch.
     */
    private int touchMode = 0;
    private final PointF midPoint = new PointF();
    /**
     * Gap between the view position and the raw finger position at ACTION_DOWN, so a drag keeps
     * the grabbed point under the finger.
     */
    private float offsetX, offsetY;

    public ZoomableImageDialog(
            Context context,
            CustomerModel customerModel,
            int position,
            ButtonClickListener listener
    ) {
        this.context = context;
        this.imageModel = customerModel;
        selectedPosition = position;
        this.listener = listener;
        this.dialog = new Dialog(context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // requireNonNull throws if the dialog has no window; the full-screen size and transparent
        // background let the image cover the screen.
        Objects.requireNonNull(this.dialog.getWindow()).setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        Objects.requireNonNull(this.dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT)
        );
        this.dialog.setCancelable(true);

        binding.ivImage.setImageBitmap(AppUtils.decodeBitmap(customerModel.getImage()));

        binding.ivImage.setOnTouchListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.ivAction.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    public void show() {
        this.dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The listener hears every tap, ivAction included, before the dialog closes or shares.
        this.listener.onButtonClicked(v.getId());
        int id = v.getId();
        if (id == R.id.imgBack || id == R.id.imgClose) {
            dismiss();
        } else if (id == R.id.ivShare) {
            AppUtils.shareImageWithInfo(context, imageModel);
        }
    }

    /**
     * Averages the first two pointers; e.g. (100, 200) and (300, 400) give (200, 300).
     */
    private void setMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees of the line between the first two pointers, from -180 to 180; e.g. dx 100
     * and dy 100 give 45.
     */
    private float calculateRotation(MotionEvent event) {
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        double radians = Math.atan2(y, x);
        return (float) Math.toDegrees(radians);
    }


    /**
     * Distance between the first two pointers, cut to whole pixels by the int cast; e.g. dx 30 and
     * dy 40 give 50.
     */
    private float calculateDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt(x * x + y * y);
    }

    private void handleTouch(View view, MotionEvent event) {
        // Masking drops the pointer index bits, so second-finger down and up match whichever
        // finger it is.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // E.g. view x 50 and raw x 200 give offsetX -150; when the finger reaches raw 260
                // the view goes to x 110.
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                startPoint.set(event.getX(), event.getY());
                touchEnded = false;
                touchMode = 1;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of a pinch returns to idle, not to drag, so the remaining
                // finger moves nothing until a new ACTION_DOWN.
                touchMode = 0;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_OUTSIDE:
                touchEnded = true;
                touchMode = 0;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = calculateDistance(event);
                // A pinch starts only when the fingers are more than 10 px apart, so
                // startDistance, the divisor below, stays above 10 in mode 2.
                if (startDistance > 10f) {
                    setMidPoint(midPoint, event);
                    touchMode = 2;
                }
                pointerCoords = new float[4];
                pointerCoords[0] = event.getX(0);
                pointerCoords[1] = event.getX(1);
                pointerCoords[2] = event.getY(0);
                pointerCoords[3] = event.getY(1);
                startRotation = calculateRotation(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!touchEnded) {

                    if (touchMode == 1) {
                        view.animate()
                                .x(event.getRawX() + offsetX)
                                .y(event.getRawY() + offsetY)
                                .setDuration(0)
                                .start();
                    }
                    if (touchMode == 2 && event.getPointerCount() == 2) {

                        float endDistance = calculateDistance(event);
                        if (endDistance > 10f) {
                            // Scale follows the distance ratio; e.g. start 100, end 120 and
                            // current scale 1.5 give 1.8.
                            float scale = (endDistance / startDistance) * view.getScaleX();
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            // The next move scales from this distance.
                            startDistance = endDistance;
                        }
                        if (pointerCoords != null) {
                            currentRotation = calculateRotation(event);
                            // Only the change since the last move is added; e.g. start 30 and
                            // current 40 turn the view 10 more degrees.
                            float rotation = currentRotation - startRotation;
                            view.setRotation(view.getRotation() + rotation);
                            // The next move turns from this angle.
                            startRotation = currentRotation;
                        }
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                touchEnded = true;
                touchMode = 0;
                pointerCoords = null;
                break;
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event so the later move and up events of the gesture still
        // arrive here; bringToFront draws the image above its siblings.
        v.bringToFront();

        handleTouch(v, event);
        return true;
    }

    public interface ButtonClickListener {
        void onButtonClicked(int viewId);
    }
}

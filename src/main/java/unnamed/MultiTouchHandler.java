/*
 * Turns a stream of MotionEvents into drag, fling and scale callbacks on a GestureListener.
 * onTouchEvent first feeds each event to a ScaleGestureDetector, which reports pinch zoom with its
 * focus shift. It then runs handleTouchEvent, which tracks one active pointer, reports drags once
 * the touch slop is passed, and on release reports a fling when the velocity is high enough. The
 * pointer id, pointer index, last touch point and VelocityTracker are state shared across events,
 * so every event of a gesture must pass through onTouchEvent in order.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Detects drag, fling and scale gestures and reports them to a listener.
 */
public class MultiTouchHandler {

    public static final int INVALID_POINTER_ID = -1;

    // Stores the current active pointer id - this will usually be INVALID_POINTER_ID
// if the user isn't touching the screen and 0 (ACTION_DOWN's pointer) if they are
    public int activePointerId = INVALID_POINTER_ID;
    // Index of the active pointer, updated after every event
    public int activePointerIndex = 0;
    /**
     * Receives every event before the drag logic; its callbacks live in the anonymous listener
     * built in the constructor.
     */
    public final ScaleGestureDetector scaleDetector;
    public GestureListener listener;
    /**
     * A new tracker is obtained on ACTION_DOWN and recycled and cleared on ACTION_UP or
     * ACTION_CANCEL, so it is only non-null during a gesture.
     */
    public VelocityTracker velocityTracker;
    public boolean isDragging;
    // The threshold needed to be considered a move(touch slop) & to be considered a fling
    public float lastTouchX;
    public float lastTouchY;
    public final float touchSlop;
    public final float minimumFlingVelocity;

    /**
     * If the stored index does not fit this event and the lookup throws, for example because
     * findPointerIndex returned -1, the first pointer's coordinate is used instead.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public MultiTouchHandler(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);

        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        this.listener = listener;

        ScaleGestureDetector.OnScaleGestureListener onScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            float lastFocusX = 0;
            float lastFocusY = 0;

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                // The focus deltas show how far the pinch centre moved since the last scale event.
                // The listener can use them to pan while zooming.
                if (scaleFactor >= 0) {
                    MultiTouchHandler.this.listener.onScale(scaleFactor,
                            detector.getFocusX(), detector.getFocusY(),
                            detector.getFocusX() - lastFocusX,
                            detector.getFocusY() - lastFocusY
                    );
                    lastFocusX = detector.getFocusX();
                    lastFocusY = detector.getFocusY();
                }

                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Resetting the last focus here makes the first onScale delta measure only
                // movement since the pinch began, not since some earlier gesture.
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();

                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };
        scaleDetector = new ScaleGestureDetector(context, onScaleGestureListener);
    }

    public boolean isDragging() {
        return isDragging;
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // The scale detector sees the event first so pinch state is current before drag handling
        // runs. An IllegalArgumentException from either step is swallowed, and the event is still
        // reported as consumed.
        try {
            scaleDetector.onTouchEvent(ev);
            return handleTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    public final boolean handleTouchEvent(MotionEvent ev) {

        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);

                // Each ACTION_DOWN obtains a fresh tracker, and the tracker from an earlier
                // gesture has already been recycled on up or cancel.
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }

                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {

                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastTouchX, dy = y - lastTouchY;

                // Before dragging starts, lastTouch stays at the down point, so the slop test
                // measures total distance from where the finger landed. With a slop of 8 px, a
                // move of dx 6 and dy 6 gives a distance of about 8.49, which starts the drag.
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                // Only moves made while dragging update lastTouch and feed the velocity tracker,
                // so each onDrag delta is relative to the previous reported position.
                if (isDragging) {
                    listener.onDrag(dx, dy);
                    // Remember this touch position for the next move event
                    lastTouchX = x;
                    lastTouchY = y;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = INVALID_POINTER_ID;
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = INVALID_POINTER_ID;
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastTouchX = getActiveX(ev);
                        lastTouchY = getActiveY(ev);
                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // The 1000 unit gives velocity in pixels per second, the same unit as the
                        // scaled minimum fling velocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
                        // If the velocity is greater than minVelocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity) {
                            // A fling is reported when either axis reaches the minimum, and the
                            // velocities are passed with their signs flipped.
                            listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                        }
                    }

                }
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = p56.b(action);

                final int pointerId = ev.getPointerId(pointerIndex);
                // If the lifted pointer was the active one, tracking moves to index 1 when index 0
                // lifted and to index 0 otherwise, so the next move delta is measured from that
                // pointer's position.
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // After every event the index is recomputed from the active id, with id 0 used when no
        // pointer is active. The result can be -1 when that id is absent, which getActiveX and
        // getActiveY handle.
        activePointerIndex = ev.findPointerIndex(
                activePointerId != INVALID_POINTER_ID ? activePointerId : 0);

        return true;

    }

}

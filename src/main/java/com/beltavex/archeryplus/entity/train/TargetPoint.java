package com.beltavex.archeryplus.entity.train;

import java.io.Serializable;

/**
 * Where an arrow hit the target, in pixels of the target view it was put on (viewWidth x
 * viewHeight); complete is set once the finger is lifted.
 */
public class TargetPoint implements Serializable, Cloneable {

    private int viewWidth;
    private int viewHeight;
    private int originX;
    private int originY;

    public float x;
    public float y;
    public boolean complete;

    /**
     * x and y are in the pixels of a view viewWidth by viewHeight; on a 1080 by 1080 view the
     * centre is x 540, y 540.
     */
    public TargetPoint(int viewWidth, int viewHeight, float x, float y) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    @Override
    public TargetPoint clone() throws CloneNotSupportedException {
        // Shallow copy; every field is a primitive, so the copy shares no state with this point.
        return (TargetPoint) super.clone();
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }
}

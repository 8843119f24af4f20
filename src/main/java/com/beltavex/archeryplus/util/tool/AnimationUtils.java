/*
 * Builds reusable view animations: a small diagonal shake driven by a cycle interpolator, paired
 * slide-and-fade entrances and exits for two views, and full-width horizontal slides for screen
 * transitions. The shake and slide helpers attach or return classic view Animation objects, while
 * loadInAnimation and loadOutAnimation run property animators that change translation and alpha on
 * the views themselves. Each call creates fresh animation objects, so calls share no state and
 * need no particular order.
 */
package com.beltavex.archeryplus.util.tool;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class AnimationUtils {

    /**
     * Attaches the shake with setAnimation, which only schedules it: it plays when the view is
     * next drawn rather than starting at once.
     */
    public static void shakeAnimation(int k, ImageView view) {

        // The offset is 6 absolute pixels on both axes; CycleInterpolator(k) makes it swing
        // sinusoidally between +6 and -6 k times within the 1000 ms, so k = 3 gives three
        // back-and-forth swings.
        Animation translateAnimation = new TranslateAnimation(0, 6, 0, 6);

        Interpolator cycloidInterpolator = new CycleInterpolator(k);
        translateAnimation.setInterpolator(cycloidInterpolator);
        translateAnimation.setDuration(1000);
        view.setAnimation(translateAnimation);
    }

    /**
     * Same shake as the overload above, but returned so the caller picks the view and when to
     * start it.
     */
    public static Animation shakeAnimation(int k) {

        Animation translateAnimation = new TranslateAnimation(0, 6, 0, 6);

        Interpolator cycloidInterpolator = new CycleInterpolator(k);
        translateAnimation.setInterpolator(cycloidInterpolator);
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * v1 drops in from above while v2 slides in from the left, both fading from transparent to
     * opaque over 500 ms after a 100 ms delay.
     */
    public static void loadInAnimation(View v1, View v2) {
        // The start offset comes from the current layout: a view whose bottom edge sits at 120 px
        // starts at translationY -120, just above the parent's top. Before layout getBottom and
        // getRight return 0, so only the fade would be visible.
        ObjectAnimator translationY1 = ObjectAnimator.ofFloat(v1, "translationY", -v1.getBottom(), 0);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(v1, "alpha", 0, 1);
        AnimatorSet animSet1 = new AnimatorSet();
        animSet1.setDuration(500).playTogether(translationY1, alpha1);
        animSet1.setInterpolator(new AccelerateInterpolator());
        animSet1.setStartDelay(100);


        ObjectAnimator translationX = ObjectAnimator.ofFloat(v2, "translationX", -v2.getRight(), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v2, "alpha", 0, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(500).playTogether(translationX, alpha);
        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.setStartDelay(100);


        // Both sets share the same delay and duration, so they run side by side; the start order
        // only decides which is started first.
        animSet.start();
        animSet1.start();
    }

    /**
     * Reverses loadInAnimation: each view ends at the offset the entrance starts from, fully
     * transparent, with no delay and an ease-in-out curve. Nothing resets the views afterwards, so
     * they stay hidden until another animation or the caller moves them back.
     */
    public static void loadOutAnimation(View v1, View v2) {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(v1, "translationY", 0, -v1.getBottom());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v1, "alpha", 1, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(500).playTogether(translationY, alpha);
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator translationX = ObjectAnimator.ofFloat(v2, "translationX", 0, -v2.getRight());
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(v2, "alpha", 1, 0);
        AnimatorSet animSet2 = new AnimatorSet();
        animSet2.setDuration(500).playTogether(translationX, alpha2);
        animSet2.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet2.start();
        animSet.start();
    }

    /**
     * RELATIVE_TO_PARENT 1.0 means one full parent width, so the view starts one width to the
     * right and slides to its own position in 200 ms. The four slide helpers form two matching
     * pairs: in-from-right with out-to-left, and in-from-left with out-to-right.
     */
    public static Animation inFromRightAnimation() {

        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration(200);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    /**
     * Moves the view from its own position to one parent width to the left.
     */
    public static Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeft.setDuration(200);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    /**
     * Mirror of inFromRightAnimation, starting one parent width to the left.
     */
    public static Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(200);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * Mirror of outToLeftAnimation, ending one parent width to the right.
     */
    public static Animation outToRightAnimation() {
        Animation outtoRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoRight.setDuration(200);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;
    }

}

/*
 * ViewPager that ignores touch swiping unless setPagingEnabled turned it on. The flag starts
 * false, so a newly inflated pager neither intercepts nor handles drags, and page changes have to
 * come from code.
 */
package com.ixleria.screen.lock.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NonSwipeable extends ViewPager {

    private boolean isSwipeEnabled;

    public NonSwipeable(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        /**
         * Swiping disable
         */

        if (this.isSwipeEnabled) {
            return super.onTouchEvent(event);

        }

        // Not consuming the event lets it fall through to the parent instead of scrolling pages.
        return false;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (this.isSwipeEnabled) {

            return super.onInterceptTouchEvent(event);

        }

        // Never intercepting leaves touches with the child views of the current page.
        return false;

    }

    public void setPagingEnabled(boolean isSwipeEnabled) {

        this.isSwipeEnabled = isSwipeEnabled;

    }

}

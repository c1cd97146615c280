/*
 * While paging is off, the pager neither takes touches from its children nor handles its own,
 * because both methods return false first.
 */
package com.dalmedor.a_common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the main screen; swiping between pages can be turned off.
 */
public class ExViewPager extends paging.ViewPager {
    private boolean usingPaging = true;

    public ExViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsingPaging(boolean usingPaging) {
        this.usingPaging = usingPaging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so the base pager never sees an event while paging is off; paging
        // starts on.
        return usingPaging && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return usingPaging && super.onTouchEvent(event);
    }
}

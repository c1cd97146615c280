package paging;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the shrunk androidx ViewPager: shows the adapter's view of the current page, moves
 * to a page with setCurrentItem(), re-reads the adapter when it is notified or laid out, and swipes one page left
 * or right.
 */
public class ViewPager extends FrameLayout {
    public boolean populatePending;
    private PageAdapter adapter;
    private int currentItem;
    private float downX;
    private final int touchSlop;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setFocusable(true);
    }

    public PageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PageAdapter adapter) {
        this.adapter = adapter;
        adapter.pagerObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                populate();
            }
        };
        currentItem = 0;
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to page item, kept within the adapter's pages; velocity, smooth and always are not used here. */
    public void setCurrentItem(int item, int velocity, boolean smooth, boolean always) {
        currentItem = Math.max(0, Math.min(item, adapter.getCount() - 1));
        populate();
    }

    // Like the real pager, a layout pass shows the current page once the adapter has pages.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0 && adapter != null && adapter.getCount() > 0) {
            populate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only the current page is kept as a child. This is unlike androidx ViewPager, which by
     * default also keeps one page on each side.
     */
    private void populate() {
        if (adapter.getCount() == 0) {
            removeAllViews();
            return;
        }
        currentItem = Math.min(currentItem, adapter.getCount() - 1);
        Object page = adapter.instantiateItem(this, currentItem);
        if (getChildAt(0) != page) {
            removeAllViews();
            addView((View) page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        adapter.setPrimaryItem(this, currentItem, page);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > touchSlop) {
            setCurrentItem(currentItem + (event.getX() < downX ? 1 : -1), 0, true, false);
        }
        return true;
    }
}

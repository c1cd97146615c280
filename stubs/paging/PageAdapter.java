package paging;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

/**
 * Stand-in for the shrunk androidx PagerAdapter: the page count, the view of a page and the page
 * that became the current one. observable notifies registered observers, pagerObserver is the
 * pager's own.
 */
public abstract class PageAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver pagerObserver;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }
}

package n0;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

/**
 * Stand-in for the shrunk androidx PagerAdapter: the page count, the view of a page and the page
 * that became the current one. Field a notifies registered observers, field b is the pager's own.
 */
public abstract class a_2 {
    public final DataSetObservable a = new DataSetObservable();
    public DataSetObserver b;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }
}

package app.dictionary.ui;

import android.view.ViewGroup;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

public final class WordPagerAdapter extends paging.PageAdapter {
    public final DictionaryActivityPagerAZ activity;

    public WordPagerAdapter(DictionaryActivityPagerAZ activity) {
        super();
        this.activity = activity;
    }

    /**
     * Page count follows whichever engine list is active, so switching firstTabsShown needs a data
     * change notification.
     */
    @Override
    public final int getCount() {
        return this.activity.firstTabsShown ? this.activity.firstEngines.size() : this.activity.secondEngines.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return this.activity.webViews.get(position % this.activity.webViews.size());
    }

    /**
     * The page that becomes the current one loads its engine and takes the tab highlight, the
     * progress bar and the navigation buttons.
     */
    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.activity.applyEngine(position);
        this.activity.selectTab(position);
        this.activity.updateProgress();
        this.activity.updateNavButtons();
    }
}

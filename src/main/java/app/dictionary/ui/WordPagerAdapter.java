package app.dictionary.ui;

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
}

package app.dictionary.ui;

import android.view.View;

/**
 * Kind 0: a row's delete button removes the engine at the row position in its tag and saves the
 * lists.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final ItemListAdapter adapter;
    public final int kind;

    public AdapterClickListener(ItemListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The view's tag holds the row position, so the engine is looked up in the adapter before
        // it is removed.
        adapter.remove(adapter.getItem((Integer) v.getTag()));
        // Saving only after the removal stores the shortened lists.
        adapter.settingsActivity.saveEngineLists();
    }
}

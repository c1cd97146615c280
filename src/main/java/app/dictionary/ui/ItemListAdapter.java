/*
 * Builds one settings row for each SearchEngine in the given list: an icon, the engine's name and
 * a delete button. The icon is a drawable looked up by name. A fixed set of engine ids shares one
 * name, and every other engine uses its own icon name. The delete button carries the row position
 * as its tag, and its clicks go to an AdapterClickListener built from this adapter with type 0.
 */
package app.dictionary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmedor.a_common.R;
import com.dalmedor.a_common.SettingActivityPagerABAZ;

import java.util.LinkedList;

public final class ItemListAdapter extends ArrayAdapter {
    public final SettingActivityPagerABAZ settingsActivity;
    public final Context context;

    public ItemListAdapter(SettingActivityPagerABAZ settingsActivity, Context context, LinkedList<SearchEngine> dictionaryItemList) {
        super(context, R.layout.lv_item_setting, dictionaryItemList);
        this.settingsActivity = settingsActivity;
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // context is cast to Activity to get its inflater, so the adapter has to be built with an
        // Activity as context or this throws ClassCastException.
        LayoutInflater inflater = ((Activity) this.context).getLayoutInflater();
        // A fresh row is inflated on every call and convertView is not used, so each returned view
        // is a new one.
        View row = inflater.inflate(R.layout.lv_item_setting, null);
        ImageView image = (ImageView) row.findViewById(R.id.settingIcon);
        Resources res = this.settingsActivity.getResources();
        SearchEngine dictionaryItem = (SearchEngine) this.getItem(position);
        String imagename;
        // Every id listed here gets the same shared drawable name. Ids outside the list use the
        // engine's getIconName().
        switch (dictionaryItem.id) {
            case 111311:
            case 111312:
            case 113120:
            case 121311:
            case 121312:
            case 131111:
            case 131112:
            case 131211:
            case 131212:
            case 131311:
            case 131314:
            case 131315:
            case 131321:
            case 131411:
            case 131412:
            case 131511:
            case 131512:
            case 131811:
            case 131812:
            case 131911:
            case 131912:
            case 132111:
            case 132112:
            case 132311:
            case 132312:
            case 132313:
            case 132314:
            case 132411:
            case 133111:
            case 133112:
            case 141311:
            case 141312:
            case 151311:
            case 151312:
            case 181311:
            case 181312:
            case 191311:
            case 191312:
            case 211311:
            case 211312:
            case 231311:
            case 231312:
            case 231313:
            case 231314:
            case 241311:
            case 311120:
            case 311311:
            case 311312:
                imagename = "naversetting";
                break;
            default:
                imagename = dictionaryItem.getIconName();
        }

        // getIdentifier returns 0 when no drawable has that name, and setImageResource(0) leaves
        // the icon empty.
        int resID = res.getIdentifier(imagename, "drawable", this.settingsActivity.getPackageName());
        image.setImageResource(resID);
        TextView dictionaryname = (TextView) row.findViewById(R.id.settingName);

        dictionaryname.setText((dictionaryItem).getName());

        ImageButton dictionaryDelete = (ImageButton) row.findViewById(R.id.settingDelete);
        dictionaryDelete.setTag(new Integer(position));
        dictionaryDelete.setOnClickListener(new AdapterClickListener(this, 0));

        return row;
    }
}

package G0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import listeners.AdEventListener;

/**
 * Stand-in for the ads SDK's banner view (no ads are fetched): a load reports loaded, the first
 * showing after it an impression, a tap a click.
 */
public final class f extends TextView {
    public String adUnitId;
    public e_2 adSize;
    private AdEventListener listener;
    private boolean loaded;
    private boolean impressed;

    public f(Context context) {
        super(context);
        setText("Ad");
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** Loads the banner for request; the listener hears of it on the main thread. */
    public void b(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                impressed = false;
                listener.onAdLoaded();
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && loaded && !impressed) {
            impressed = true;
            listener.onAdImpression();
        }
    }

    /** Destroys the banner. */
    public void a() {
        loaded = false;
        listener = null;
    }
}

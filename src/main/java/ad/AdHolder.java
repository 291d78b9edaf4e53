package ad;

import android.content.Context;

/**
 * The context a banner ad is shown in.
 */
public final class AdHolder {
    public final Context context;

    public AdHolder(Context context) {
        // The context is kept as given; no null check is made.
        this.context = context;
    }
}

package c.b.b.c.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad SDK's base ad view (ads are not rebuilt): an empty view that loads nothing.
 */
public class j extends FrameLayout {

    public j(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request: the stand-in shows none and reaches no network. */
    public void a(AdRequest request) {
    }
}

/*
 * Stand-in for the ad SDK's express-ad callback (an ad service, not rebuilt): what GdtAdUtils calls
 * back as its stand-in ad loads, shows, is clicked and is closed.
 */
package lib.ads.api.callback;

import android.view.View;
import android.view.ViewGroup;

public interface ExpressAdCallback {
    void onAdLoaded(ViewGroup expressView);

    void onAdViewReady(View expressView);

    void onClose();

    void onAdClicked();
}

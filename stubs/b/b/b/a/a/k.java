// Stand-in for the ad SDK's interstitial ad (shrunk name b.b.b.a.a.k): no network and no ad shown.
// An ad is ready once a load was asked for; showing it uses it up and reports it closed at once.
package b.b.b.a.a;

import android.content.Context;

import java.util.List;

public class k {
    public final Ad a_5 = new Ad();
    private String adUnitId;
    private c listener;

    public k(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c listener) {
        this.listener = listener;
    }

    /** The ad itself: a(request) loads, b() tells whether one is ready, c() shows it. */
    public final class Ad {
        private boolean loaded;

        public void a(List<String> request) {
            // Without an ad unit id set first, this only leaves the ad not ready, whereas the
            // SDK's load throws. The request is ignored.
            loaded = adUnitId != null;
        }

        public boolean b() {
            return loaded;
        }

        public void c() {
            if (loaded) {
                loaded = false;
                if (listener != null) {
                    listener.a();
                }
            }
        }
    }
}

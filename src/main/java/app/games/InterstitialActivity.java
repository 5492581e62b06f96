/*
 * On creation, builds an adHelper with the interstitial_ad_id string, registers a callback and
 * starts the first loadAd(). When that callback fires, it calls loadAd() again through
 * onAdDismissed and then forwards to whichever listener showAd() stored last.
 */
package app.games;

import a.b.k.l;

import android.os.Bundle;

import b.b.b.a.a.c;
import b.b.b.a.a.e;
import b.b.b.a.a.k;

import com.lordetia.animal_for_kids.animal_sounds.R;

public class InterstitialActivity extends l {

    public k adHelper;
    public c listener;

    // shows the loaded ad, if there is one; the listener is called once the ad is closed
    public boolean showAd(c listener) {
        // Stored even when false is returned, so a later callback reaches the newest listener
        // rather than an older one.
        this.listener = listener;
        if (adHelper.a_5.b()) {
            adHelper.a_5.c();
        return true;
        } else
            return false;
    }

    public final void loadAd() {
        e.a_2 builder = new e.a_2();
        builder.a("YOUR_TEST_DEVICE_ID");
        e request = builder.a();
        adHelper.a_5.a(request.a);
    }

    public static void onAdDismissed(InterstitialActivity activity) {
        activity.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adHelper = new k(this);

        adHelper.a(getString(R.string.interstitial_ad_id));

        adHelper.a(new c() {
            @Override
            public void a() {
                onAdDismissed(InterstitialActivity.this);
                // listener stays null until the first showAd() call; this check lets the callback
                // run before that.
                if (listener != null)
                listener.a();
            }
        });
        loadAd();
    }
}

// Stand-in for the ad SDK's entry point (shrunk name b.b.b.a.e.a.um2): initialising does no network
// work and calls the listener back once.
package b.b.b.a.e.a;

import android.content.Context;

import b.b.b.a.a.w.b_2;
import b.b.b.a.a.w.c;

public class um2 {
    private static final um2 INSTANCE = new um2();

    public static um2 c() {
        return INSTANCE;
    }

    public void a(Context context, String appId, c listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }
}

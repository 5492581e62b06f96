// Stand-in for AppCompat's drawable manager (shrunk name a.b.p.j): loads drawables from resources.
package a.b.p;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class j {
    private static final j INSTANCE = new j();

    public static j a() {
        return INSTANCE;
    }

    public Drawable a(Context context, int resId) {
        return context.getDrawable(resId);
    }
}

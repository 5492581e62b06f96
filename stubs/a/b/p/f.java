// Stand-in for AppCompat's button view (shrunk name a.b.p.f): the framework Button.
package a.b.p;

import android.content.Context;
import android.widget.Button;

public class f extends Button {
    public f(Context context) {
        super(context);
    }
}

// Stand-in for AppCompat's image view (shrunk name a.b.p.n): the framework ImageView.
package a.b.p;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class n extends ImageView {
    public n(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

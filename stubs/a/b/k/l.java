// Stand-in for AppCompat's activity base (shrunk name a.b.k.l): a plain framework Activity.
package a.b.k;

import android.app.ActionBar;
import android.app.Activity;

public class l extends Activity {

    /** The delegate that reaches this screen's action bar. */
    public l l() {
        return this;
    }

    /** Hides the action bar, if the window has one. */
    public void d() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}

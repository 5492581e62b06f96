// Stand-in for the ViewPager library's pager adapter (shrunk name a.u.a.a_2).
package a.u.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    /** The number of pages. */
    public abstract int a();

    /** Whether the view belongs to the page object. */
    public abstract boolean a(View view, Object object);

    /** Makes the page at position inside the container and returns its page object. */
    public abstract Object a(ViewGroup container, int position);

    /** Removes the page object from the container. */
    public abstract void a(ViewGroup container, int position, Object object);
}

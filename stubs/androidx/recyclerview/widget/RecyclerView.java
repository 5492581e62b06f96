// Stand-in for RecyclerView: a LinearLayout that shows one item view per adapter position, made and
// bound through the adapter, laid out in its layout manager's orientation. It recycles nothing.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(f adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            // Every position gets its holder at once, always with view type 0. RecyclerView
            // instead makes holders lazily, only for visible positions, and by each item's view
            // type.
            c0 holder = adapter.b(this, 0);
            holder.position = position;
            adapter.b(holder, position);
            addView(holder.itemView);
        }
    }

    /** The adapter: b(ViewGroup, int) makes a holder, b(c0, int) binds it, a() counts the items. */
    public abstract static class f {
        public abstract c0 b(ViewGroup parent, int viewType);

        public abstract void b(c0 holder, int position);

        public abstract int a();
    }

    /** The view holder; c() is the adapter position that it shows. */
    public abstract static class c0 {
        public final View itemView;
        int position = -1;

        public c0(View itemView) {
            this.itemView = itemView;
        }

        public final int c() {
            return position;
        }
    }
}

// Stand-in for ViewPager: shows the adapter's pages one at a time, moves one page per horizontal
// swipe, and reports the page that it settles on (and the first page, once laid out) through each
// listener's a(position, 0f, 0). While a finger drags, each move is reported as the real pager
// reports its frames: a(left page, offset of the right one, its pixels). No scrolling animation.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    /** Page listener: a(position, offset, offsetPixels) scrolled, a(position) selected, b(state). */
    public interface j {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void a(int position);

        void b(int state);
    }

    private final List<j> listeners = new ArrayList<>();
    private a.u.a.a_2 adapter;
    private Object page;
    private int current;
    private boolean firstPageReported;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a.u.a.a_2 adapter) {
        this.adapter = adapter;
        firstPageReported = false;
        if (adapter.a() > 0) {
            showPage(0);
        }
    }

    public void a(j listener) {
        listeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!firstPageReported && page != null) {
            firstPageReported = true;
            report(current, 0f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && adapter != null && getWidth() > 0) {
            float dragged = downX - event.getX();
            int left = dragged < 0 ? current - 1 : current;
            if (dragged != 0 && left >= 0 && left + 1 < adapter.a()) {
                float offset = Math.min(Math.abs(dragged), getWidth() - 1) / getWidth();
                report(left, dragged < 0 ? 1 - offset : offset);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && adapter != null) {
            float distance = event.getX() - downX;
            int target = current + (distance < 0 ? 1 : -1);
            if (Math.abs(distance) > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()
                    && target >= 0 && target < adapter.a()) {
                showPage(target);
                // Only the scrolled callback a(position, offset, pixels) is ever fired here.
                // ViewPager also reports the selected page and scroll-state changes, which this
                // stub's a(int) and b(int) never receive.
                report(current, 0f);
            }
        }
        return true;
    }

    /**
     * Only one page exists at a time: the old page is removed before the next one is made.
     * ViewPager by default also keeps the neighbouring pages built.
     */
    private void showPage(int position) {
        if (page != null) {
            adapter.a(this, current, page);
        }
        current = position;
        page = adapter.a(this, position);
    }

    private void report(int position, float offset) {
        for (j listener : new ArrayList<>(listeners)) {
            listener.a(position, offset, (int) (offset * getWidth()));
        }
    }
}

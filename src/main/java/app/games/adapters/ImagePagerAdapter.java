/*
 * Pages through a list of QuizCard items, one ImageView per card showing its imageId. a(ViewGroup,
 * int) creates and adds the page, then returns the view itself. That is why a(View, Object) can
 * match a page to its key by identity, and a(ViewGroup, int, Object) can remove it with a cast to
 * View.
 */
package app.games.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import app.quiz.model.QuizCard;

public class ImagePagerAdapter extends a.u.a.a_2 {

    public Context context;
    public ArrayList<QuizCard> items;

    public ImagePagerAdapter(Context context, ArrayList<QuizCard> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int a() {

        return items.size();
    }

    @Override
    public boolean a(View view, Object object) {
        return view == object;
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // Each page is an image view of the card's drawable, added to the pager.
        ImageView page = new ImageView(context);
        page.setImageResource(items.get(position).imageId);
        container.addView(page);
        return page;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Binds each image id to a row inflated from recycler_item, fixes the image at 180 by 180, and
 * starts a game activity chosen by the clicked row. A click records the position in the static
 * selectedPosition and compares it with 0 to 5 to start the matching activity. Any other value
 * starts nothing.
 */
package app.games.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_ImagesQuiz;
import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_NamesQuiz;
import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_Shadow;
import com.lordetia.animal_for_kids.animal_sounds.Activities.CompleteTheImage;
import com.lordetia.animal_for_kids.animal_sounds.Activities.puzzle_game_main_activity;
import com.lordetia.animal_for_kids.animal_sounds.Activity_MatchingQuiz;
import com.lordetia.animal_for_kids.animal_sounds.R;

public class GameMenuAdapter extends RecyclerView.f {

    /**
     * Static and separate from AppsMenuAdapter's field; it is shared by all GameMenuAdapter
     * instances and keeps the value from the last click.
     */
    public static int selectedPosition;
    public Context context;
    public final int[] imageIds;

    public GameMenuAdapter(Context context, int[] images){
        this.context = context;
        this.imageIds = images;
    }

    @Override
    public RecyclerView.c0 b(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);

        return new GameViewHolder(view);
    }

    @Override
    public void b(RecyclerView.c0 viewHolder, int position) {

        GameViewHolder holder = (GameViewHolder) viewHolder;
        holder.image.setImageResource(imageIds[position]);
            // LayoutParams width and height are in pixels, so every bound image gets 180 by 180
            // pixels whatever the screen density, replacing the size set in the layout file.
            holder.image.getLayoutParams().height = 180;
            holder.image.getLayoutParams().width = 180;

    }

    @Override
    public int a() {
        return imageIds.length;
    }

    public class GameViewHolder extends RecyclerView.c0{
        public ImageView image;

        public GameViewHolder(View itemView) {
            super(itemView);

            // Found once per holder and kept in image, which b() then fills and resizes on each
            // bind.
            image = itemView.findViewById(R.id.img_view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // For example, a click on position 3 starts puzzle_game_main_activity and
                    // position 1 starts Activity_Shadow. The chain tests each value for equality,
                    // so the order of the tests does not change the result.
                    selectedPosition = c();

                    // each menu position opens its own game; other positions do nothing
                    if (selectedPosition == 0)
                        context.startActivity(new Intent(context, Activity_ImagesQuiz.class));
                    else if (selectedPosition == 2)
                        context.startActivity(new Intent(context, Activity_NamesQuiz.class));
                    else if (selectedPosition == 5)
                        context.startActivity(new Intent(context, Activity_MatchingQuiz.class));
                    else if (selectedPosition == 3)
                        context.startActivity(new Intent(context, puzzle_game_main_activity.class));
                    else if (selectedPosition == 1)
                        context.startActivity(new Intent(context, Activity_Shadow.class));
                    else if (selectedPosition == 4)
                        context.startActivity(new Intent(context, CompleteTheImage.class));

                }
            });
        }

    }

}

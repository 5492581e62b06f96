/*
 * Binds each entry of imageIds to a row inflated from recycler_item and handles clicks on a row. A
 * click stores the row's position in the static selectedPosition. Position 6 opens a Yes/No dialog
 * that, on Yes and with a network connection, opens the allappslink address. Any other position
 * starts Activity_ViewPager.
 */
package app.games.adapters;

import a.b.k.k;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_ViewPager;
import com.lordetia.animal_for_kids.animal_sounds.R;

public class AppsMenuAdapter extends RecyclerView.f {

    /**
     * Static, so it is shared by every AppsMenuAdapter instance and holds the value from the last
     * click in any of them.
     */
    public static int selectedPosition;
    /**
     * Drawable resource ids, one per row; the array length is the item count, and position indexes
     * straight into it.
     */
    public final int[] imageIds;
    public Context context;

    public AppsMenuAdapter(Context context, int[] images){
        this.context = context;
        this.imageIds = images;
    }

    @Override
    public RecyclerView.c0 b(ViewGroup parent, int viewType) {

        // attachToRoot is false, so the parent only supplies layout parameters and the row view
        // itself is returned.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);

        return new MenuViewHolder(view);
    }

    @Override
    public void b(RecyclerView.c0 holder, int position) {

        ((MenuViewHolder) holder).image.setImageResource(imageIds[position]);

    }

    @Override
    public int a() {
        return imageIds.length;
    }

    public class MenuViewHolder extends RecyclerView.c0{
        public ImageView image;

        public MenuViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.img_view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // c() is read on each click rather than once in the constructor, so the stored
                    // value is taken at the moment of the click.
                    selectedPosition = c();

                    // the item at position 6 offers more apps, every other item opens the pager
                    if (selectedPosition == 6){

                        // The dialog text, the No and Yes labels and both listeners are written
                        // straight into builder.a_5 before builder.a() creates the dialog that is
                        // shown.
                        k.a_2 builder = new k.a_2(context);
                        AlertController.b_2 params = builder.a_5;
                        params.f = "Try More Apps!";
                        params.h = "Do you want to try more apps?";


                        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }

                        };

                        builder.a_5.i = "No";
                        builder.a_5.k = noListener;

                        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The dialog closes first, so it is gone whether the connectivity
                                // check leads to a link or to a toast.
                                dialog.dismiss();

                                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                                // When there is no active network, the result is null, which is
                                // treated the same as a network that is not connected.
                                boolean isConnected = networkInfo != null && networkInfo.isConnected();

                                if (isConnected) {
                                    try {
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.allappslink))));
                                    } catch (ActivityNotFoundException anfe) {
                                        // If no installed app handles allappslink, the ACTION_VIEW
                                        // intent falls back to allappsweblink.
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.allappsweblink))));
                                    }
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.nointernet), Toast.LENGTH_LONG).show();
                                }

                            }

                        };

                        builder.a_5.o = "Yes";
                        builder.a_5.q = yesListener;

                        builder.a().show();

                    }
                    else {

                        // Every position other than 6, including 0, opens Activity_ViewPager; the
                        // clicked position stays in the static field.
                        context.startActivity(new Intent(context, Activity_ViewPager.class));

                    }

                }



            });
        }

    }

}

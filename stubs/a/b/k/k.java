// Stand-in for AppCompat's alert dialog (shrunk name a.b.k.k), built on the framework AlertDialog.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class k extends AlertDialog {

    public k(Context context) {
        super(context);
    }

    /** The builder: fill a_5, then a() makes the dialog. */
    public static class a_2 {
        public final AlertController.b_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.b_2(context);
        }

        /**
         * Only the title, the message and two buttons carry over, unlike AppCompat's builder,
         * which applies every parameter that was set.
         */
        public k a() {
            k dialog = new k(a_5.context);
            dialog.setTitle(a_5.f);
            dialog.setMessage(a_5.h);
            if (a_5.i != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a_5.i, a_5.k);
            }
            if (a_5.o != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a_5.o, a_5.q);
            }
            return dialog;
        }
    }
}

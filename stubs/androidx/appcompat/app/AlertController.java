// Stand-in for AppCompat's AlertController: only its parameter holder b_2, which a.b.k.k reads.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    /** Dialog parameters: title f, message h, button i with listener k, button o with listener q. */
    public static class b_2 {
        public final Context context;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence o;
        public DialogInterface.OnClickListener q;

        public b_2(Context context) {
            this.context = context;
        }
    }
}

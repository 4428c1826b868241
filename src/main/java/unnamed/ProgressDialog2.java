/*
 * Modal progress dialog built from the login_progress layout and shown immediately. PinFragment
 * keeps the returned instance so that hideProgress can dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public final class ProgressDialog2 extends Dialog {
    private ProgressDialog2(Context context) {
        super(context, R.style.appProgressDialog);
    }

    public static ProgressDialog2 showProgressDialog(Context context, CharSequence charSequence) {
        ProgressDialog2 progressDialog2 = new ProgressDialog2(context);
        progressDialog2.setTitle(charSequence);
        // Not cancelable and with no cancel listener, so the back key does not close it; only
        // dismiss does.
        progressDialog2.setCancelable(false);
        progressDialog2.setOnCancelListener(null);
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.login_progress, null);
        inflate.findViewById(R.id.dialog_message_id_for_login);
        progressDialog2.addContentView(inflate, new LinearLayout.LayoutParams(-2, -2));
        progressDialog2.show();
        return progressDialog2;
    }
}

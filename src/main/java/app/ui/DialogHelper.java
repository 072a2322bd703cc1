/*
 * Builds and shows two non-cancelable dialogs from custom layouts: a message dialog with close and
 * OK controls, and a progress dialog with no controls. Both set a transparent window background so
 * only the inflated layout is drawn, and both return the dialog already shown.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.services.pspwdmt.R;

public abstract class DialogHelper {
    public static AlertDialog showMessageDialog(Context context, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.message_ppi_dialog, null);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(view);
        // Back presses and outside taps don't close it, so only the OK text or the close image
        // below dismisses it.
        alertDialog.setCancelable(false);
        ImageView imgClose = view.findViewById(R.id.img_close);
        TextView messageText = view.findViewById(R.id.tv_message);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        messageText.setText(message);
        alertDialog.show();
        return alertDialog;
    }

    public static AlertDialog showProgressDialog(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.progress_ppi_dialog, null);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(view);
        // No dismiss listener is set here, so the caller must keep the returned dialog and dismiss
        // it.
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }
}

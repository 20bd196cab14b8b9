/*
 * Click handler that keeps the checkbox, context, JSON object and dialog given at construction
 * and, on each click, passes all four to Window.open.
 */
package androidx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import org.json.JSONObject;

public final class OpenListener implements View.OnClickListener {
    public final Context context;
    public final JSONObject jsonObject;
    public final CheckBox checkBox;
    public final Dialog dialog;

    public OpenListener(CheckBox checkBox, Context context, JSONObject jsonObject, Dialog dialog) {
        this.checkBox = checkBox;
        this.context = context;
        this.jsonObject = jsonObject;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the same four captured values are sent on every click.
        Window.open(this.checkBox, this.context, this.jsonObject, this.dialog);
    }
}

/*
 * Shows a remote message in a dialog with a "Don't show again" checkbox, a Close button and an
 * Open button that views the message's url. showMessage, close and open share one private
 * SharedPreferences store named after this class, in which each message text is a boolean key.
 * close writes that key only when the box is ticked, and showMessage returns before building
 * anything once the key is set. open runs close first and then starts an ACTION_VIEW intent for
 * the url, while start only hands the context and url to a MessageTask and runs it.
 */
package androidx.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

public class Window {

    public static void start(Context context, String url) {
        new MessageTask(context, url).execute();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("androidx.view.Window", Context.MODE_PRIVATE);
    }

    static void showMessage(Context context, JSONObject jsonObject) {
        String message = jsonObject.optString("message");
        if (preferences(context).getBoolean(message, false)) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.setTitle(jsonObject.optString("title"));
        TextView textView = new TextView(context);
        textView.setText(message);
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText("Don't show again");
        Button close = new Button(context);
        close.setText("Close");
        // Each listener gets the same four values that close and open take.
        close.setOnClickListener(new CloseListener(checkBox, context, jsonObject, dialog));
        Button open = new Button(context);
        open.setText("Open");
        open.setOnClickListener(new OpenListener(checkBox, context, jsonObject, dialog));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The order of this array is the top-to-bottom order in the vertical layout: text,
        // checkbox, Close, then Open.
        for (View view : new View[]{textView, checkBox, close, open}) {
            linearLayout.addView(view);
        }
        dialog.setContentView(linearLayout);
        dialog.show();
    }

    static void close(CheckBox checkBox, Context context, JSONObject jsonObject, Dialog dialog) {
        if (checkBox.isChecked()) {
            preferences(context).edit().putBoolean(jsonObject.optString("message"), true).apply();
        }
        dialog.dismiss();
    }

    static void open(CheckBox checkBox, Context context, JSONObject jsonObject, Dialog dialog) {
        // Closing first stores the flag and dismisses the dialog before the viewer starts, so a
        // ticked box is saved even if the launch throws.
        close(checkBox, context, jsonObject, dialog);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jsonObject.optString("url"))));
    }
}

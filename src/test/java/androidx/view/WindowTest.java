/*
 * Robolectric tests drive the dialog by calling MessageTask.onPostExecute with a fixed JSON
 * object, then find the dialog through ShadowDialog and its views by their text. They check the
 * title and message, and that Open with the box ticked dismisses the dialog, views the url and
 * blocks a second showing. They also check that Close with the box unticked lets the message show
 * again, and that start with an unreachable url shows no dialog.
 */
package androidx.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WindowTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private Dialog show() throws Exception {
        new MessageTask(activity, null).onPostExecute(new JSONObject("{title:News,message:Hi,url:'http://a.b/'}"));
        return ShadowDialog.getLatestDialog();
    }

    private static View view(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws when no view carries the text, so a bare call to view works as an
        // assertion, as with "Hi".
        return views.get(0);
    }

    @Test
    public void showsMessage() throws Exception {
        Dialog dialog = show();
        assertTrue(dialog.isShowing());
        assertEquals("News", shadowOf(dialog).getTitle());
        view(dialog, "Hi");
    }

    @Test
    public void openWithBoxTickedViewsUrlAndHidesMessage() throws Exception {
        Dialog dialog = show();
        view(dialog, "Don't show again").performClick();
        view(dialog, "Open").performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://a.b/", intent.getDataString());
        show();
        // The second show() finds the stored flag and returns early, so only the first dialog was
        // ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void closeWithBoxUntickedShowsMessageAgain() throws Exception {
        Dialog dialog = show();
        view(dialog, "Close").performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(show().isShowing());
    }

    @Test
    public void startOnUnreachableUrlShowsNothing() {
        // Running background work inline and then idling the main looper lets start finish inside
        // the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Window.start(activity, "http://127.0.0.1:1/");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}

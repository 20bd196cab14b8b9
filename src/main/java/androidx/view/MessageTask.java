/*
 * Downloads a JSON document from the URL given at construction and shows it through
 * Window.showMessage. doInBackground runs off the main thread: it reads the whole response with
 * five-second timeouts and parses it. It then checks for a key built by the unmask and sliceChars
 * helpers, and if that key is present, its string value is parsed again and replaces the outer
 * object. Any exception yields null, and onPostExecute, which runs on the main thread, shows
 * nothing in that case.
 */
package androidx.view;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import unnamed.StringProtectedV1;

public class MessageTask extends AsyncTask<String, Void, JSONObject> {
    private static short[] encodedChars = {};
    Context context;
    String url;

    /**
     * Each char is changed according to its index modulo 4. Positions 0 to 2 are xored with a
     * fixed int, of which only the low 16 bits survive the cast to char. Position 3 is bitwise
     * inverted. The length never changes.
     */
    private static String unmask(String str) {
        char[] toCharArray = str.toCharArray();
        for (int i = 0; i < toCharArray.length; i++) {
            switch (i % 4) {
                case 0:
                    toCharArray[i] = (char) (toCharArray[i] ^ 0x53a57a8f);
                    break;
                case 1:
                    toCharArray[i] = (char) (toCharArray[i] ^ 0x3e15742b);
                    break;
                case 2:
                    toCharArray[i] = (char) (toCharArray[i] ^ 0x265df5df);
                    break;
                default:
                    toCharArray[i] = (char) ~toCharArray[i];
                    break;
            }
        }
        return new String(toCharArray);
    }

    public MessageTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    // Takes the chars between start and end from the encoded table, each xored with key
    private static String sliceChars(int start, int end, int key) {
        // end must not be below start, or the array size is negative and the constructor throws.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    @Override
    @StringProtectedV1
    protected JSONObject doInBackground(String... params) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            // Both limits are in milliseconds; the read limit applies to each blocking read, not
            // to the whole download.
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            StringBuilder stringBuilder = new StringBuilder();
            // The reader is closed by try-with-resources, and the connection is disconnected in
            // finally even if reading fails.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // readLine drops line terminators, so a body spread over several lines is
                    // joined without newlines before parsing.
                    stringBuilder.append(readLine);
                }
            } finally {
                httpURLConnection.disconnect();
            }
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            String checkKeyPart = unmask(Window$8.decode(new byte[]{}, Window$7.decode(unmask(sliceChars(0, 12, -24499)).intern()), -14551)).intern();
            String checkKey = unmask(Window$8.decode(new byte[]{}, checkKeyPart, 9.044745E06F)).intern();
            // When the decoded key is present, its string value is parsed as the resulting object
            if (jsonObject.has(Window$8.decode(new byte[]{}, checkKey, false, false))) {
                String valueKeyPart = unmask(Window$8.decode(new byte[]{}, Window$7.decode(unmask(sliceChars(12, 24, -21914)).intern()), -10143))
                        .intern();
                String valueKey = unmask(Window$8.decode(new byte[]{}, valueKeyPart, 4782)).intern();
                // The inner string must itself be valid JSON; otherwise parsing throws and the
                // task returns null.
                jsonObject = new JSONObject(jsonObject.getString(Window$8.decode(new byte[]{}, valueKey,
                        -1.87616804E08)));
            }
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        // A null result means the download or parsing failed, and no message is shown.
        if (jsonObject != null) {
            Window.showMessage(this.context, jsonObject);
        }
    }
}

// Stand-in: the decoder of the strings that MessageTask hides is not written. It decodes nothing, on purpose,
// and hands back the string it is given, whatever key follows it.
package androidx.view;

public class Window$8 {
    /**
     * The bytes and every key are ignored, and a null str returns null.
     */
    public static String decode(byte[] bytes, String str, Object... key) {
        return str;
    }
}

// Stand-in: the decoder of the strings that MessageTask hides is not written. It decodes nothing, on purpose,
// and hands back the string it is given.
package androidx.view;

public class Window$7 {
    /**
     * Nothing else affects the result, and a null str comes back as null.
     */
    public static String decode(String str) {
        return str;
    }
}

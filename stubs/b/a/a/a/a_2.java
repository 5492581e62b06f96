// Stand-in for a shrunk library helper (b.a.a.a.a_2) that starts a StringBuilder with a text.
package b.a.a.a;

public class a_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}

// Stand-in for the unserved ActionSheet library (JitPack only, not on Maven Central), under the
// obfuscated name the app calls it by (unnamed.a1/w0/b1/y0/z0): only the members the app touches.
// b1 is the app's callback: the chosen item's text and position.
package unnamed;

public interface b1 {
    void data(String data, int position);
}

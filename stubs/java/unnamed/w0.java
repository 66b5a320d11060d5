// Stand-in for the unserved ActionSheet library (JitPack only, not on Maven Central), under the
// obfuscated name the app calls it by (unnamed.a1/w0/b1/y0/z0): only the members the app touches.
// w0 holds the sheet's settings, which RSSFeedFragment writes before it builds the dialog.
package unnamed;

public final class w0 {
    /** Title text. */
    public static String a = "";
    /** Cancel button text. */
    public static String b = "Cancel";
    /** Background (fill and border) of the list and cancel panels. */
    public static int c = 0xFFFFFFFF;
    /** Text colour of the list items. */
    public static int d = 0xFF000000;
    /** Text colour of the cancel button. */
    public static int e = 0xFFFF3B30;
    /** Text colour of the title. */
    public static int f = 0xFF8C8A8A;
    /** Text colour of the item chosen last. */
    public static int g = 0xFF007AFF;

    private w0() {
    }
}

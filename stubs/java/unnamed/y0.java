// Stand-in for the unserved ActionSheet library (JitPack only, not on Maven Central), under the
// obfuscated name the app calls it by (unnamed.a1/w0/b1/y0/z0): only the members the app touches.
// y0 is the item listener: it closes the sheet and hands the chosen item to the app's callback.
package unnamed;

public final class y0 implements a1.OnItemClick {
    private final a1 sheet;
    private final b1 callback;

    public y0(a1 sheet, b1 callback) {
        this.sheet = sheet;
        this.callback = callback;
    }

    @Override
    public void onclick(String data, int position) {
        if (sheet.d != null) sheet.d.dismiss();
        callback.data(data, position);
    }
}

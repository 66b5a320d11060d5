// Stand-in for the unserved ActionSheet library (JitPack only, not on Maven Central), under the
// obfuscated name the app calls it by (unnamed.a1/w0/b1/y0/z0): only the members the app touches.
// z0 is the cancel button's listener: it closes the sheet.
package unnamed;

import android.view.View;

public final class z0 implements View.OnClickListener {
    private final a1 sheet;

    public z0(a1 sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if (sheet.d != null) sheet.d.dismiss();
    }
}

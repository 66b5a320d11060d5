// Stand-in for the unserved ActionSheet library (com.khoiron.actionsheets, JitPack only, not on Maven
// Central): only the members the app touches.
// CancelClickListener is the cancel button's listener: it closes the sheet.
package com.khoiron.actionsheets;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    private final ActionSheet sheet;

    public CancelClickListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if (sheet.alertDialog != null) sheet.alertDialog.dismiss();
    }
}

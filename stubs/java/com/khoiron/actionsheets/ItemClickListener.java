// Stand-in for the unserved ActionSheet library (com.khoiron.actionsheets, JitPack only, not on Maven
// Central): only the members the app touches.
// ItemClickListener is the item listener: it closes the sheet and hands the chosen item to the app's
// callback.
package com.khoiron.actionsheets;

import com.khoiron.actionsheets.callback.ActionSheetCallBack;

public final class ItemClickListener implements ActionSheet.OnItemClick {
    private final ActionSheet sheet;
    private final ActionSheetCallBack callback;

    public ItemClickListener(ActionSheet sheet, ActionSheetCallBack callback) {
        this.sheet = sheet;
        this.callback = callback;
    }

    @Override
    public void onclick(String data, int position) {
        if (sheet.alertDialog != null) sheet.alertDialog.dismiss();
        callback.data(data, position);
    }
}

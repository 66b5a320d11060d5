// Stand-in for the unserved ActionSheet library (com.khoiron.actionsheets, JitPack only, not on Maven
// Central): only the members the app touches.
// ActionSheetCallBack is the app's callback: the chosen item's text and position.
package com.khoiron.actionsheets.callback;

public interface ActionSheetCallBack {
    void data(String data, int position);
}

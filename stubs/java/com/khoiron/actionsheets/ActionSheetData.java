// Stand-in for the unserved ActionSheet library (com.khoiron.actionsheets, JitPack only, not on Maven
// Central): only the members the app touches.
// ActionSheetData holds the sheet's settings, which RSSFeedFragment writes before it builds the dialog.
package com.khoiron.actionsheets;

public final class ActionSheetData {
    public static String title = "";
    public static String titleCancel = "Cancel";
    /** Background (fill and border) of the list and cancel panels. */
    public static int colorBackground = 0xFFFFFFFF;
    /** Text colour of the list items. */
    public static int colorData = 0xFF000000;
    /** Text colour of the cancel button. */
    public static int colorCancel = 0xFFFF3B30;
    public static int colorTitle = 0xFF8C8A8A;
    /** Text colour of the item chosen last. */
    public static int colorSelect = 0xFF007AFF;

    private ActionSheetData() {
    }
}

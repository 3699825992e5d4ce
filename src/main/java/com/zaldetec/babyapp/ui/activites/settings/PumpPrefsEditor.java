/*
 * Edits stored pump settings through a SharedPreferences.Editor. Each of the three shared
 * instances writes one value and returns the editor that the put call gives back, so the caller
 * can chain edits and then apply or commit them. Index 0 blanks pump_sl_no, index 1 blanks mac,
 * and index 2 sets pump_version to the int 2.
 */
package com.zaldetec.babyapp.ui.activites.settings;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * SharedPreferences 编辑器
 */
public final class PumpPrefsEditor extends Lambda implements Function1 {
    public static final PumpPrefsEditor first = new PumpPrefsEditor(0);
    public static final PumpPrefsEditor second = new PumpPrefsEditor(1);
    /**
     * Unlike the first two instances, this one writes an int rather than an empty string, so
     * pump_version must be read back with getInt.
     */
    public static final PumpPrefsEditor third = new PumpPrefsEditor(2);

    public final int index;

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
            {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                // A null editor throws here, before any key is touched.
                Intrinsics.checkParameterIsNotNull(editor, "$receiver");
                SharedPreferences.Editor putString = editor.putString("pump_sl_no", "");
                Intrinsics.checkExpressionValueIsNotNull(putString, "putString(AppConstant.BLE_SL_NO, \"\")");
                return putString;
            }
            case 1:
            {
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) obj;
                Intrinsics.checkParameterIsNotNull(editor2, "$receiver");
                SharedPreferences.Editor putString2 = editor2.putString("mac", "");
                Intrinsics.checkExpressionValueIsNotNull(putString2, "putString(AppConstant.MAC, \"\")");
                return putString2;
            }
            case 2:
            {
                SharedPreferences.Editor editor3 = (SharedPreferences.Editor) obj;
                Intrinsics.checkParameterIsNotNull(editor3, "$receiver");
                SharedPreferences.Editor putInt = editor3.putInt("pump_version", 2);
                Intrinsics.checkExpressionValueIsNotNull(putInt, "putInt(AppConstant.Pump.\u2026nt.Pump.PUMP_VERSION_TWO)");
                return putInt;
            }
            default:
                // An index outside 0 to 2 throws a NullPointerException.
                throw null;
        }
    }

    public PumpPrefsEditor(int index) {
        super(1);
        this.index = index;
    }
}

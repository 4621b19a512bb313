/*
 * Maps an EditText to its current text as a String, used as the per-element transform when code
 * fields are joined; both action values behave the same, and a null argument throws.
 */
package app.camera.coroutines;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextToStringFunction implements Function1 {

    public final int action;

    public EditTextToStringFunction(int action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EditText it = (EditText) obj;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getText().toString();
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getText().toString();
        }
    }
}

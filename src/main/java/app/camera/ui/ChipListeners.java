/*
 * Reads Chip's private listener field by reflection; any lookup, access or cast failure yields
 * null instead of an exception.
 */
package app.camera.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

/**
 * The checked-change listener a Chip relays its changes to (its private onCheckedChangeListener),
 * read by reflection; null when the chip has none or it cannot be read.
 */
public final class ChipListeners {
    private ChipListeners() {
    }

    public static CompoundButton.OnCheckedChangeListener internalListener(Chip chip) {
        try {
            // getDeclaredField searches Chip itself only, not its superclasses, so a field renamed
            // or moved elsewhere ends in null.
            Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}

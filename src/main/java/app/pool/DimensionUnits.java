package app.pool;

import android.util.TypedValue;

public abstract class DimensionUnits {
    // The unit is kept in the lowest four bits of a complex dimension
    public static int getUnitFromComplexDimension(int complexDimension) {
        // For example, 0x1234 gives unit 4. Higher bits are ignored.
        return complexDimension & TypedValue.COMPLEX_UNIT_MASK;
    }
}

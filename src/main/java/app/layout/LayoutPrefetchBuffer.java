package app.layout;

import android.view.View;

import androidx.recyclerview.widget.PrefetchAccess;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/**
 * Fields change role by method. capacity, readIndex and mCount bound a circular buffer, give a
 * target position, or count stored pairs. buffer holds a View, an int[] or a short[].
 */
public final class LayoutPrefetchBuffer implements RecyclerView.LayoutManager.LayoutPrefetchRegistry {
    public int capacity;
    public int readIndex;
    public int mCount;
    public Object buffer;

    public final void applyOffset() {
        View view = (View) this.buffer;
        // Moves the view so its top becomes capacity + mCount and its left becomes readIndex.
        view.offsetTopAndBottom(this.mCount - (view.getTop() - this.capacity));
        view.offsetLeftAndRight(0 - (view.getLeft() - this.readIndex));
    }

    public void collect(RecyclerView recyclerView, boolean z) {
        this.mCount = 0;
        int[] iArr = (int[]) this.buffer;
        if (iArr != null) {
            // -1 marks unused slots.
            Arrays.fill(iArr, -1);
        }
        RecyclerView.LayoutManager t_2 = recyclerView.getLayoutManager();
        if (recyclerView.getAdapter() != null && t_2 != null && t_2.isItemPrefetchEnabled()) {
            if (z) {
                if (!PrefetchAccess.hasPendingUpdates(recyclerView)) {
                    t_2.collectInitialPrefetchPositions(recyclerView.getAdapter().getItemCount(), this);
                }
            } else if (!recyclerView.hasPendingAdapterUpdates()) {
                t_2.collectAdjacentPrefetchPositions(this.capacity, this.readIndex, PrefetchAccess.state(recyclerView), this);
            }
            int i = this.mCount;
            // Keeps the largest count seen and which path produced it. The view cache is resized
            // only when the count grows.
            if (i > PrefetchAccess.maxCountObserved(t_2)) {
                PrefetchAccess.observeMaxCount(recyclerView, i, z);
            }
        }
    }

    @Override
    public final void addPosition(int i, int i2) {
        if (i < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        } else if (i2 >= 0) {
            // Pairs are stored flat: entry n sits at 2n (position) and 2n+1 (distance). The array
            // starts at 4 ints, then grows to mCount * 4 when full. For example, the third add
            // grows it from 4 to 8.
            int i3 = this.mCount * 2;
            int[] iArr = (int[]) this.buffer;
            if (iArr == null) {
                int[] iArr2 = new int[4];
                this.buffer = iArr2;
                Arrays.fill(iArr2, -1);
            } else if (i3 >= iArr.length) {
                int[] iArr3 = new int[this.mCount * 4];
                this.buffer = iArr3;
                System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
            }
            int[] iArr4 = (int[]) this.buffer;
            iArr4[i3] = i;
            iArr4[i3 + 1] = i2;
            this.mCount++;
        } else {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
    }

    // Reads i shorts from the circular buffer, only if that many are available
    public final int read(int i, short[] sArr) {
        int i2 = this.readIndex;
        int i3 = this.mCount;
        int i4 = this.capacity;
        int i5 = 0;
        // Available = (capacity + mCount - readIndex) % capacity. For example, capacity 8, read 6
        // and write 2 gives 4. If fewer than i are available, nothing is consumed.
        if (((i4 + i3) - i2) % i4 < i) {
            return 0;
        }
        while (i5 < i) {
            sArr[i5] = ((short[]) this.buffer)[i2];
            i5++;
            i2 = (i2 + 1) % i4;
        }
        this.readIndex = i2;
        return i5;
    }

    // Writes i shorts into the circular buffer, only if there is room for all of them
    public final void write(int i, short[] sArr) {
        int length = sArr.length;
        if (length > 0 && i <= length) {
            int i2 = this.mCount;
            int i3 = this.capacity;
            // One slot always stays empty so that full differs from empty. Free space is capacity
            // - available - 1, so capacity 8 holding 4 leaves room for 3. An empty sArr, i above
            // its length, or too little room writes nothing.
            if ((i3 - (((i3 + i2) - this.readIndex) % i3)) - 1 >= i) {
                for (int i4 = 0; i4 < i; i4++) {
                    ((short[]) this.buffer)[i2] = sArr[i4];
                    i2 = (i2 + 1) % i3;
                }
                this.mCount = i2;
                return;
            }
        }
    }
}

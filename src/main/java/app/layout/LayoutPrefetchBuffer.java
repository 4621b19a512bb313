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

    public void collect(RecyclerView recyclerView, boolean initial) {
        this.mCount = 0;
        int[] positions = (int[]) this.buffer;
        if (positions != null) {
            // -1 marks unused slots.
            Arrays.fill(positions, -1);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (recyclerView.getAdapter() != null && layoutManager != null && layoutManager.isItemPrefetchEnabled()) {
            if (initial) {
                if (!PrefetchAccess.hasPendingUpdates(recyclerView)) {
                    layoutManager.collectInitialPrefetchPositions(recyclerView.getAdapter().getItemCount(), this);
                }
            } else if (!recyclerView.hasPendingAdapterUpdates()) {
                layoutManager.collectAdjacentPrefetchPositions(this.capacity, this.readIndex, PrefetchAccess.state(recyclerView), this);
            }
            int count = this.mCount;
            // Keeps the largest count seen and which path produced it. The view cache is resized
            // only when the count grows.
            if (count > PrefetchAccess.maxCountObserved(layoutManager)) {
                PrefetchAccess.observeMaxCount(recyclerView, count, initial);
            }
        }
    }

    @Override
    public final void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        } else if (pixelDistance >= 0) {
            // Pairs are stored flat: entry n sits at 2n (position) and 2n+1 (distance). The array
            // starts at 4 ints, then grows to mCount * 4 when full. For example, the third add
            // grows it from 4 to 8.
            int index = this.mCount * 2;
            int[] current = (int[]) this.buffer;
            if (current == null) {
                int[] initial = new int[4];
                this.buffer = initial;
                Arrays.fill(initial, -1);
            } else if (index >= current.length) {
                int[] grown = new int[this.mCount * 4];
                this.buffer = grown;
                System.arraycopy(current, 0, grown, 0, current.length);
            }
            int[] positions = (int[]) this.buffer;
            positions[index] = layoutPosition;
            positions[index + 1] = pixelDistance;
            this.mCount++;
        } else {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
    }

    // Reads count shorts from the circular buffer, only if that many are available
    public final int read(int count, short[] out) {
        int position = this.readIndex;
        int writeIndex = this.mCount;
        int capacity = this.capacity;
        int copied = 0;
        // Available = (capacity + mCount - readIndex) % capacity. For example, capacity 8, read 6
        // and write 2 gives 4. If fewer than count are available, nothing is consumed.
        if (((capacity + writeIndex) - position) % capacity < count) {
            return 0;
        }
        while (copied < count) {
            out[copied] = ((short[]) this.buffer)[position];
            copied++;
            position = (position + 1) % capacity;
        }
        this.readIndex = position;
        return copied;
    }

    // Writes count shorts into the circular buffer, only if there is room for all of them
    public final void write(int count, short[] samples) {
        int length = samples.length;
        if (length > 0 && count <= length) {
            int position = this.mCount;
            int capacity = this.capacity;
            // One slot always stays empty so that full differs from empty. Free space is capacity
            // - available - 1, so capacity 8 holding 4 leaves room for 3. An empty samples array, a
            // count above its length, or too little room writes nothing.
            if ((capacity - (((capacity + position) - this.readIndex) % capacity)) - 1 >= count) {
                for (int k = 0; k < count; k++) {
                    ((short[]) this.buffer)[position] = samples[k];
                    position = (position + 1) % capacity;
                }
                this.mCount = position;
                return;
            }
        }
    }
}

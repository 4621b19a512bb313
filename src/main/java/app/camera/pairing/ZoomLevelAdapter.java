/*
 * Shows each zoom level as a text chip and keeps one index marked. Taps and remote values both go
 * through select, so the mark moves the same way; only a tap then reports the level to
 * onItemClick.
 */
package app.camera.pairing;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The zoom chips of the paired camera screens: one chip per level ("1x", "2x", ...). A tap marks
 * the chip and hands its level (a Float) to onItemClick; select() marks the level that arrived
 * from the other side.
 */
public final class ZoomLevelAdapter extends RecyclerView.Adapter<ZoomLevelAdapter.ChipHolder> {
    public final List items;
    public final Function1 onItemClick;
    /**
     * Index of the marked chip; it starts at 0, so the first level is marked until select moves
     * it.
     */
    public int selected;

    public ZoomLevelAdapter(List items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    /** Marks the chip of this level; a level not in the list leaves the marks as they are. */
    public void select(Object level) {
        // indexOf matches by equals, so the level must be of the list's type: Float 2.0f finds a
        // Float 2.0f entry but not an Integer 2.
        int index = items.indexOf(level);
        if (index >= 0 && index != selected) {
            selected = index;
            // The whole list is rebound so the old chip drops back to half alpha and the new one
            // goes to full.
            notifyDataSetChanged();
        }
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView chip = new TextView(parent.getContext());
        // 8 dp in pixels; at density 2.0 that is 16.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        chip.setPadding(padding, padding, padding, padding);
        chip.setGravity(Gravity.CENTER);
        chip.setTextColor(Color.WHITE);
        return new ChipHolder(chip);
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        Object level = items.get(position);
        float value = ((Number) level).floatValue();
        // Whole levels lose their fraction: 2.0 shows as 2x, 1.5 as 1.5x.
        String text = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
        holder.chip.setText(text + "x");
        holder.chip.setAlpha(position == selected ? 1.0f : 0.5f);
        holder.chip.setOnClickListener(v -> {
            // The position is read at tap time, since the holder may have been rebound to another
            // item since binding.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return;
            select(items.get(at));
            onItemClick.invoke(items.get(at));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ChipHolder extends RecyclerView.ViewHolder {
        public final TextView chip;

        ChipHolder(TextView chip) {
            super(chip);
            this.chip = chip;
        }
    }
}

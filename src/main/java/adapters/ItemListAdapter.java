/*
 * Shows one of two lists through a RecyclerView ListAdapter, with kind fixed at construction
 * deciding the row layout, how a row is bound and what a tap passes on. onCreateViewHolder
 * inflates item_media for kind 1 and item_mic otherwise, and wires the click once per holder.
 * onBindViewHolder fills the label and, for media, the thumbnail. Diff compares submitted lists
 * item by item, so only changed rows rebind.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milelia.security.R;

import java.io.File;

import app.device.DeviceEntry;

import kotlin.jvm.functions.Function1;

/**
 * The list adapter behind the app's item lists, told apart by kind: 0 the microphone list (a row
 * with each DeviceEntry's name, a tap passes the entry), 1 the gallery's grid of app.media.MediaItem
 * files (a thumbnail and the file name, a tap passes the position).
 */
public final class ItemListAdapter extends ListAdapter<Object, ItemListAdapter.Holder> {
    /**
     * Called raw with the tapped item for any kind but 1, and with a boxed Integer position for
     * kind 1, so the receiver must cast to match the kind.
     */
    public final Function1 onItemClick;
    public final int kind;

    public ItemListAdapter(Function1 onItemClick, int kind) {
        super(new Diff());
        this.onItemClick = onItemClick;
        this.kind = kind;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Holder holder = new Holder(inflater.inflate(kind == 1 ? R.layout.item_media : R.layout.item_mic, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time rather than at creation, because the holder is reused
            // for other rows; NO_POSITION means the row has no place in the adapter any more, and
            // the tap is dropped.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClick.invoke(kind == 1 ? (Object) position : getItem(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = getItem(position);
        // Every kind other than 1 casts to DeviceEntry, so a list of anything else would throw
        // ClassCastException here.
        if (kind != 1) {
            holder.label.setText(((DeviceEntry) item).name);
            return;
        }
        app.media.MediaItem media = (app.media.MediaItem) item;
        File file = new File(media.path());
        holder.label.setText(file.getName());
        if (media.kind() == app.media.MediaItem.AUDIO) {
            // Clearing cancels any load still running for this recycled view, so an earlier
            // picture cannot land on an audio row.
            Glide.with(holder.thumbnail).clear(holder.thumbnail);
            holder.thumbnail.setImageDrawable(null);
        } else {
            // Glide draws a frame of a video file as well as an image
            Glide.with(holder.thumbnail).load(file).centerCrop().into(holder.thumbnail);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView label;

        public Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.media_thumbnail);
            label = view.findViewById(R.id.media_label);
        }
    }

    /** The same file is the same item; media items compare by their fields. */
    static final class Diff extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // Two media items are the same row when their paths match, so a changed field on the
            // same path rebinds the row in place instead of removing and inserting it.
            if (oldItem instanceof app.media.MediaItem a && newItem instanceof app.media.MediaItem b) {
                return a.path().equals(b.path());
            }
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return oldItem.equals(newItem);
        }
    }
}

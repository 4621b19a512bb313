/*
 * A RecyclerView adapter for a two-page carousel whose pages are built in code: each page is a
 * full-size FrameLayout holding the mode picture with an arrow on top. onCreateViewHolder builds
 * the same view for both pages. onBindViewHolder then places the arrow by position, at the end
 * edge for page 0 and the start edge for page 1, and wires its click to the host, which must
 * implement OnModeNavigationListener.
 */
package app.modeselect;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.milelia.security.R;

/**
 * The two pages of a mode carousel (0: this phone alone, 1: a pair of phones). Kind 1 is the camera
 * modes, kind 10 the microphone modes. Each page shows the mode's picture and an arrow to the other
 * page, which calls the host's {@link OnModeNavigationListener}.
 */
public final class ModePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Fragment host;
    public final int kind;

    public ModePagerAdapter(Fragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, so onBindViewHolder only ever sees position 0 or 1.
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        FrameLayout page = new FrameLayout(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView picture = new ImageView(context);
        // Any kind other than 10 shows the camera picture; for example, kind 1 gives
        // mode_preview_camera.
        picture.setImageResource(kind == 10 ? R.drawable.mode_preview_mic : R.drawable.mode_preview_camera);
        page.addView(picture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added second, so it is child index 1, which onBindViewHolder relies on to find it.
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.ic_arrow);
        page.addView(arrow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView arrow = (ImageView) ((FrameLayout) holder.itemView).getChildAt(1);
        // The cast throws ClassCastException at bind time if host does not implement
        // OnModeNavigationListener.
        OnModeNavigationListener listener = (OnModeNavigationListener) host;
        ((FrameLayout.LayoutParams) arrow.getLayoutParams()).gravity =
                Gravity.CENTER_VERTICAL | (position == 0 ? Gravity.END : Gravity.START);
        // Page 0's arrow keeps its drawn direction and moves on; page 1's is turned 180 degrees
        // and moves back.
        arrow.setRotation(position == 0 ? 0f : 180f);
        arrow.setOnClickListener(v -> {
            if (position == 0) {
                listener.onNextClicked();
            } else {
                listener.onPreviousClicked();
            }
        });
    }
}

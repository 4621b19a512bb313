/*
 * Shows one still image from the "image_path" argument, with an optional date label. onCreateView
 * binds the image view and the date text. onViewCreated clips the layout, sets the label and hands
 * loading to Glide, and onDestroyView drops the binding.
 */
package app.gallery.viewer;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.util.CommonUtils;
import com.bumptech.glide.Glide;
import com.milelia.security.R;
import kotlin.jvm.internal.Intrinsics;
import layouts.PreviewBinding;

public final class ImagePreviewFragment extends Fragment {
    public PreviewBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_image_preview, container, false);
        // imgPreview is checked first and txt_date second. missingId moves on only after the
        // second lookup fails, so the message names whichever view was absent.
        int missingId = R.id.imgPreview;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgPreview);
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_date);
            if (textView != null) {
                // The root ConstraintLayout is passed twice: once as the root and once as the
                // preview layout that onViewCreated clips.
                this.binding = new PreviewBinding(constraintLayout, imageView, constraintLayout, textView);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
            missingId = R.id.txt_date;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Content drawn by the layout's children is clipped to the outline of the layout's
        // background.
        this.binding.previewLayout.setClipToOutline(true);
        long dateTaken = requireArguments().getLong("date_taken");
        // A date of 0 or less leaves the label unset. A missing argument also gives 0, because
        // getLong returns 0 by default.
        if (dateTaken > 0) {
            String dateLabel = CommonUtils.formatDate(dateTaken) + ", " + CommonUtils.formatClockTime(dateTaken);
            PreviewBinding previewBinding = this.binding;
            Intrinsics.checkNotNull(previewBinding);
            previewBinding.dateText.setText(dateLabel);
        }
        String imagePath = requireArguments().getString("image_path");
        // Glide loads the path asynchronously and shows the placeholder until the image is ready.
        // Because the load is bound to this fragment, it follows the fragment's lifecycle.
        Glide.with(this).load(imagePath).placeholder(R.drawable.img_placeholder).into(this.binding.imagePreview);
    }
}

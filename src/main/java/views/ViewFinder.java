package views;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

/**
 * The view lookups the screens and bindings call under one name (the other packages' ViewFinder
 * imports point here): a child view by id, a fragment's NavController, a value clamped to a range.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with this id under root (root included), or null. */
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findRequiredView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findChild(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T find(View root, int id) {
        return findChildViewById(root, id);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static float clamp(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }

    public static float vector(float value, float min, float max) {
        return clamp(value, min, max);
    }
}

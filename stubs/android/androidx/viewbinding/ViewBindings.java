// Stand-in for androidx.viewbinding.ViewBindings (AndroidX View Binding runtime).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Lookup helper used by the generated bindings. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the first view with the given id below {@code rootView}, never rootView itself.
     * Returns null if rootView is not a ViewGroup or no descendant has the id. The direct children
     * are checked first, then the same search runs inside each child, in child order.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (child != null && child.getId() == id) {
                return (T) child;
            }
        }
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (child == null) {
                continue;
            }
            View found = findChildViewById(child, id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}

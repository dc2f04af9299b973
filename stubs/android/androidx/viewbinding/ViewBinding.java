// Stand-in for androidx.viewbinding.ViewBinding (AndroidX View Binding runtime).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding: holds the views of one layout and exposes its root view. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}

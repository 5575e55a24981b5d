/*
 * Replacement for androidx.viewbinding (not served by the registry), written from the app's
 * generated bindings: the interface every binding implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

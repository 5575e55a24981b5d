package listener;

import android.view.View;

/**
 * Told which item's row was tapped.
 */
public interface ViewHolderClickListener<T> {
    void onViewHolderClick(View view, T data, int position);
}

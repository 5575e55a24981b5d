// Compat stand-in: the refresh layout (io.github.scwang90 refresh-layout-kernel, served) is built against the old support library, which is not served; its classes map onto the AndroidX ones the app uses.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

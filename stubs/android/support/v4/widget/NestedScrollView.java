// Compat stand-in: the refresh layout (io.github.scwang90 refresh-layout-kernel, served) is built against the old support library, which is not served; its classes map onto the AndroidX ones the app uses.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

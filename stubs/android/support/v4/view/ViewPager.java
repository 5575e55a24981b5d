// Compat stand-in: the refresh layout (io.github.scwang90 refresh-layout-kernel, served) is built against the old support library, which is not served; its classes map onto the AndroidX ones the app uses.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Compat stand-in: the refresh layout (io.github.scwang90 refresh-layout-kernel, served) is built against the old support library, which is not served; its classes map onto the AndroidX ones the app uses.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}

package source;

import java.util.List;

/**
 * The pages of a view pager and the data item each one shows, in order.
 */
public interface ViewPagerSource<T, V> {
    List<V> getViews();

    List<T> getDatas();
}

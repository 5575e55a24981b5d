package com.welrazo.piaoxingqiu.show.view.search;

import com.welrazo.piaoxingqiu.show.view.search.presenter.SearchPresenter;

/**
 * The search page as its fragments see it: the page's presenter runs the keyword searches.
 */
public interface SearchListener {
    SearchPresenter getPresenter();
}

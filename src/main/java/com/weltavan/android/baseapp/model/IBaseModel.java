package com.weltavan.android.baseapp.model;

/**
 * Marks the data side of a presenter.
 */
public interface IBaseModel {
}

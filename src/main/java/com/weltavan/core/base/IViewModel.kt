package com.weltavan.core.base

/**
 * A view model that follows its owner's lifecycle; owners add it with lifecycle.addObserver.
 */
interface IViewModel : ILifecycleProvider

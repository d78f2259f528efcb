package com.zalrotor.app.search

// Bound reference to SearchViewModel.onSearchQueryChanged.
internal fun searchQueryChangedReference(viewModel: SearchViewModel): (String) -> Unit =
    viewModel::onSearchQueryChanged

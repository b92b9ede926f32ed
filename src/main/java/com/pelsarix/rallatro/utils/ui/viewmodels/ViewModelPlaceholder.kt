package com.pelsarix.rallatro.utils.ui.viewmodels

/**
 * This is a Placeholder class.
 */
class ViewModelPlaceholder

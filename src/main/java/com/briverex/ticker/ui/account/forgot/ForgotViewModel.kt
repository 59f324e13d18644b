package com.briverex.ticker.ui.account.forgot

import androidx.lifecycle.ViewModel

/**
 * The password reset's view model. Here only a type: the focus history's binding
 * (ActivityFoucusHistoryBinding) names it as its variable, which nothing sets; the reset screen and its
 * members come with the account screens.
 */
class ForgotViewModel : ViewModel()

/*
 * Stateless view model whose injectable constructor lets Dagger build it.
 */
package com.sellarel.jlimomapprototype.activity.profile.v1.viewmodel

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class ProfileActivityViewModel @Inject constructor() : ViewModel()

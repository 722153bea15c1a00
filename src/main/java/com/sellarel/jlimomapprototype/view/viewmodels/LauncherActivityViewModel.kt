/*
 * Stateless view model that Dagger builds through its injectable constructor.
 */
package com.sellarel.jlimomapprototype.view.viewmodels

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class LauncherActivityViewModel @Inject constructor() : ViewModel()

/*
 * Stateless view model that Dagger builds through its injectable constructor.
 */
package com.sellarel.jlimomapprototype.fragment.profile.profileeditorfragment.viewmodel

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class ProfileEditorFragmentViewModel @Inject constructor() : ViewModel()

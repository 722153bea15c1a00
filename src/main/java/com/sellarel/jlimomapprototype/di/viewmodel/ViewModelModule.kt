/*
 * Dagger module that binds ViewModelFactory as the ViewModelProvider.Factory and adds three view
 * models to a multibound map, each keyed by the class in its @ViewModelKey. Any injected holder of
 * that map can get a view model by its class.
 */
package com.sellarel.jlimomapprototype.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sellarel.jlimomapprototype.activity.profile.v1.viewmodel.ProfileActivityViewModel
import com.sellarel.jlimomapprototype.di.scopes.ViewModelKey
import com.sellarel.jlimomapprototype.fragment.profile.profileeditorfragment.viewmodel.ProfileEditorFragmentViewModel
import com.sellarel.jlimomapprototype.view.viewmodels.LauncherActivityViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun provideViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(LauncherActivityViewModel::class)
    internal abstract fun provideLauncherActivityViewModel(launcherActivityViewModel: LauncherActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileActivityViewModel::class)
    internal abstract fun provideProfileActivityViewModel(profileActivityViewModel: ProfileActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileEditorFragmentViewModel::class)
    internal abstract fun provideProfileEditorFragmentViewModel(profileEditorFragmentViewModel: ProfileEditorFragmentViewModel): ViewModel


}

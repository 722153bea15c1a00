/*
 * Dagger component over ViewModelModule's bindings: App creates it, and LauncherActivity calls
 * inject to fill its @Inject fields.
 */
package com.sellarel.jlimomapprototype.di.component

import com.sellarel.jlimomapprototype.di.viewmodel.ViewModelModule
import com.sellarel.jlimomapprototype.view.LauncherActivity

import dagger.Component

@Component(modules = [ViewModelModule::class])
interface AppComponent {
    fun inject(launcherActivity: LauncherActivity)
}

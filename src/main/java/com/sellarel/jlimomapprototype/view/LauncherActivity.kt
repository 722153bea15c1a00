/*
 * Entry activity that, during onCreate, has the App's component fill its injected factory and then
 * fetches its view model through that factory.
 */
package com.sellarel.jlimomapprototype.view

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import com.sellarel.jlimomapprototype.App
import com.sellarel.jlimomapprototype.view.viewmodels.LauncherActivityViewModel

import javax.inject.Inject

class LauncherActivity : ComponentActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: LauncherActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).appComponent.inject(this)
        // This must follow inject, or reading the lateinit factory throws, and the provider caches
        // this instance for the activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[LauncherActivityViewModel::class.java]
    }
}

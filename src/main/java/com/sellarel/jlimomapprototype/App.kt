/*
 * Creates the app-wide Dagger component once at process start, and activities read appComponent
 * from the Application to inject themselves.
 */
package com.sellarel.jlimomapprototype

import android.app.Application

import com.sellarel.jlimomapprototype.di.component.AppComponent
import com.sellarel.jlimomapprototype.di.component.DaggerAppComponent

class App : Application() {
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.create()
    }
}

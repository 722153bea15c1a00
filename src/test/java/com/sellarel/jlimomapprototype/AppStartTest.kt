/*
 * Robolectric tests that launch LauncherActivity and check its injection wiring. One confirms that
 * the activity's view model is the instance the provider holds for it. The other drives the
 * injected factory directly: it expects a new instance on each call for every bound class and
 * IllegalArgumentException for an unbound one.
 */
package com.sellarel.jlimomapprototype

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sellarel.jlimomapprototype.activity.profile.v1.viewmodel.ProfileActivityViewModel
import com.sellarel.jlimomapprototype.di.viewmodel.ViewModelFactory
import com.sellarel.jlimomapprototype.fragment.profile.profileeditorfragment.viewmodel.ProfileEditorFragmentViewModel
import com.sellarel.jlimomapprototype.view.LauncherActivity
import com.sellarel.jlimomapprototype.view.viewmodels.LauncherActivityViewModel

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start, as the manifest names it: README's start command runs this class.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * setup() runs create, start and resume, so the injection in onCreate has finished by the time
     * the activity is returned.
     */
    private fun launch(): LauncherActivity =
        Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    @Test
    fun launcherStartsFromManifestWithItsViewModel() {
        val activity = launch()
        assertTrue(activity.application is App)
        // The check is sameness, not equality: a second lookup with the same activity and class
        // must return the cached view model.
        assertSame(
            activity.viewModel,
            ViewModelProvider(activity, activity.viewModelFactory)[LauncherActivityViewModel::class.java]
        )
    }

    @Test
    fun componentFactoryCreatesBoundViewModelsAndRefusesOthers() {
        val factory = launch().viewModelFactory
        assertTrue(factory is ViewModelFactory)
        listOf(
            LauncherActivityViewModel::class.java,
            ProfileActivityViewModel::class.java,
            ProfileEditorFragmentViewModel::class.java
        ).forEach { modelClass ->
            val first = factory.create(modelClass)
            assertTrue(modelClass.isInstance(first))
            // Each create asks the provider again, so two calls must give two distinct objects.
            assertNotSame(first, factory.create(modelClass))
        }
        try {
            factory.create(ViewModel::class.java)
            // AssertionError is not an IllegalArgumentException, so it escapes the catch and fails
            // the test.
            throw AssertionError("a class with no binding was created")
        } catch (expected: IllegalArgumentException) {
        }
    }
}

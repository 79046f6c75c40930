/*
 * Hosts the settings screen, binding it to a SettingsViewModel and taking that model's events
 * through the SettingsEvents interface it implements. The view model asks for navigation by
 * dispatching openStarter, which this activity turns into a StarterActivity launch.
 */
package quadalin.lovechat.feature.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.databinding.SettingsBinding
import app.di.AppComponent
import app.ext.handleHomeOptionsItem
import app.ext.setupToolbarFromView
import quadalin.arch.mvvm.MvvmEventsActivity
import settingsdi.SettingsFactories
import quadalin.lovechat.feature.starter.StarterActivity
import quadalin.storyreader.R
import app.navigation.ActivityNavigator

class SettingsActivity :
    MvvmEventsActivity<SettingsBinding, SettingsViewModel, SettingsViewModel.SettingsEvents>(),
    SettingsViewModel.SettingsEvents {

    override val layoutId = R.layout.activity_settings
    override val viewModelClass = SettingsViewModel::class.java
    override val variableId = 62
    /**
     * A getter, so each read builds a fresh settings component and factory instead of keeping one.
     */
    override val viewModelFactory
        get() = AppComponent.instance
            .settingsComponent(SettingsFactories.SettingsModule())
            .createViewModelFactory()

    override fun openStarter() {
        // Passes Args with isShowBackButton true so the starter screen shows an up arrow; no
        // clear-task wrapper is applied on this route.
        ActivityNavigator.start(
            ActivityNavigator.putArgs(
                Intent(this, StarterActivity::class.java),
                StarterActivity.Args(isShowBackButton = true)
            ),
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbarFromView(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeOptionsItem(item)
    }
}

/*
 * Installs a toolbar as the support action bar and handles the home/up menu item.
 * setupToolbarFromView looks up R.id.toolbar and passes null when that view is absent or is not a
 * Toolbar. Even then, the home-as-up setting is still applied to any existing action bar.
 */
package app.ext

import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import quadalin.storyreader.R

fun AppCompatActivity.setupToolbar(toolbar: Toolbar?, showHomeUp: Boolean) {
    if (toolbar != null) {
        setSupportActionBar(toolbar)
    }
    supportActionBar?.setDisplayHomeAsUpEnabled(showHomeUp)
}

fun AppCompatActivity.setupToolbarFromView(showHomeUp: Boolean) {
    setupToolbar(findViewById<View>(R.id.toolbar) as? Toolbar, showHomeUp)
}

fun AppCompatActivity.handleHomeOptionsItem(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
        // Finishes the activity only when home-as-up is enabled, yet reports the home item as
        // handled either way.
        if ((supportActionBar?.displayOptions?.and(ActionBar.DISPLAY_HOME_AS_UP) ?: 0) != 0) {
            finish()
        }
        true
    } else {
        // Other items are forwarded to the parent activity when there is one. With no parent, the
        // result is false.
        parent?.onOptionsItemSelected(item).orFalse()
    }
}

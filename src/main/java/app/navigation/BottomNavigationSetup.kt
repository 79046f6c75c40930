package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * One NavHostFragment per tab graph, each keeping its own back stack; the menu item ids are the
 * graphs' ids. Emits the selected tab's NavController.
 */
object BottomNavigationSetup {

    fun setup(
        bottomNavigationView: BottomNavigationView,
        navGraphIds: List<Int>,
        fragmentManager: FragmentManager,
        containerId: Int,
        intent: Intent
    ): LiveData<NavController> {
        val selected = MutableLiveData<NavController>()
        val hosts = navGraphIds.mapIndexed { index, graphId ->
            val tag = "bottomNavigation#$index"
            fragmentManager.findFragmentByTag(tag) as NavHostFragment? ?: NavHostFragment.create(graphId).also {
                // added detached: only the host that show() attaches makes its view and marks the container as its own
                fragmentManager.beginTransaction().add(containerId, it, tag).detach(it).commitNow()
            }
        }.associateBy { it.navController.graph.id }

        fun show(itemId: Int): Boolean {
            val host = hosts[itemId] ?: return false
            fragmentManager.beginTransaction().apply {
                hosts.values.filter { it != host }.forEach { detach(it) }
                attach(host)
                setPrimaryNavigationFragment(host)
            }.commit() // not commitNow: a sheet that asked for the switch still closes in the tab it came from
            selected.value = host.navController
            return true
        }

        show(bottomNavigationView.selectedItemId)
        bottomNavigationView.setOnNavigationItemSelectedListener { show(it.itemId) }
        bottomNavigationView.setOnNavigationItemReselectedListener {
            hosts[it.itemId]?.navController?.let { nav -> nav.popBackStack(nav.graph.startDestination, false) }
        }
        hosts.forEach { (itemId, host) ->
            if (host.navController.handleDeepLink(intent)) bottomNavigationView.selectedItemId = itemId
        }
        return selected
    }
}

/*
 * Lists the available languages and, when one is picked, swaps the stored chats for the ones
 * bundled under that language's folder in the app assets, then restarts the app at the root
 * screen. The view model builds the list items and dispatches onLanguageSelected back to this
 * activity, which implements its view interface. Each asset file is parsed with Gson as one Chat
 * and inserted through the Room chat DAO. The Args read from the launching intent only decide
 * whether the toolbar shows a back button.
 */
package quadalin.lovechat.feature.language

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.chatcache.ChatCache
import com.google.gson.Gson
import app.databinding.RecyclerBinding2
import app.di.AppComponent
import app.ext.handleHomeOptionsItem
import app.ext.setupRecyclerView
import app.ext.setupToolbarFromView
import app.ext.showDialog
import injection.LanguageFactoryProvider
import java.io.InputStreamReader
import kotlinx.parcelize.Parcelize
import logging.AppLog
import quadalin.arch.mvvm.MvvmEventsActivity
import app.navigation.ActivityNavigator
import app.chat.send.clearCachedChats
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.model.entity.Language
import quadalin.storyreader.R

@Suppress("CheckResult")
class LanguageActivity :
    MvvmEventsActivity<RecyclerBinding2, LanguageViewModel, LanguageViewModel.LanguageView>(),
    LanguageViewModel.LanguageView {

    @Parcelize
    data class Args(val isShowBackButton: Boolean) : Parcelable

    override val layoutId = R.layout.activity_language

    // data binding variable id of the view model
    override val variableId = 62

    override val viewModelClass = LanguageViewModel::class.java

    /**
     * A missing Args, or an object of another type, falls back to Args(false), so the back button
     * is hidden.
     */
    private val args by lazy { ActivityNavigator.readArgs(intent) as? Args ?: Args(false) }

    override val viewModelFactory: ViewModelProvider.Factory
        get() = AppComponent.instance.languageComponent(LanguageFactoryProvider.LanguageFactoryModule()).getFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbarFromView(args.isShowBackButton)
        binding.list.setupRecyclerView(this)
    }

    // Replaces the stored chats with the bundled ones of the chosen language, then restarts at the root screen.
    override fun onLanguageSelected(lang: Language) {
        // Without assets nothing happens and the screen stays open.
        val assets = this.applicationContext.assets ?: return
        val langAssetsPath = "chats/${lang.short}"
        try {
            ChatCache.clear()
            clearCachedChats()

            val files = assets.list(langAssetsPath) ?: emptyArray<String>()
            // Both caches have already been cleared by now, so an empty or missing folder leaves
            // no chats loaded and skips navigation.
            if (files.isEmpty()) return
            files.forEach { fileName ->
                val input = assets.open("$langAssetsPath/$fileName")
                // A null parse result returns at once: chats inserted from earlier files stay, and
                // navigation is skipped.
                val chat = InputStreamReader(input).use { Gson().fromJson(it, Chat::class.java) } ?: return
                AppComponent.instance.database().chatDao.insertAndReturnId(chat)
            }
        } catch (e: Exception) {
            // Any failure, whether reading, parsing or inserting, ends here, so the user stays on
            // this screen with the dialog.
            AppLog.logThrowable(e)
            this.showDialog("Error: please, restart app")
            return
        }
        // This is reached only after every file in the folder was inserted.
        ActivityNavigator.start(ActivityNavigator.newTask(Intent(this, RootActivity::class.java)), this)
    }

    override fun onOptionsItemSelected(item: MenuItem) = handleHomeOptionsItem(item)
}

/*
 * Shows the language picker and loads the chosen language's bundled chats into the database. The
 * view model calls back through StarterEvents: onLanguageChosen stores the language and imports
 * every JSON file under the matching asset folder, and onNextStep replaces the task with
 * RootActivity. Launch arguments only decide whether the toolbar shows an up arrow.
 */
package quadalin.lovechat.feature.starter

import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import quadalin.binderadapter.adapter.BinderAdapter
import app.chatcache.ChatCache
import app.chatcache.UserPreferences
import app.chat.send.clearCachedChats
import app.databinding.ToolbarRecyclerBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.di.AppComponent
import app.ext.handleHomeOptionsItem
import app.ext.setupToolbar
import app.ext.showDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.gson.Gson
import java.io.InputStreamReader
import logging.AppLog
import quadalin.arch.mvvm.MvvmEventsActivity
import quadalin.lovechat.db.room.entity.Chat
import quadalin.lovechat.feature.root.RootActivity
import quadalin.lovechat.model.entity.Language
import quadalin.storyreader.R
import app.navigation.ActivityNavigator

class StarterActivity :
    MvvmEventsActivity<ToolbarRecyclerBinding, LanguageStarterViewModel, LanguageStarterViewModel.StarterEvents>(),
    LanguageStarterViewModel.StarterEvents {

    private val args by lazy {
        // Missing or foreign arguments fall back to Args(false), so a plain launch, such as the
        // one from the splash screen, gets no up arrow.
        ActivityNavigator.readArgs(intent) as? Args ?: Args(false)
    }

    override val layoutId = R.layout.activity_starter
    override val viewModelClass = LanguageStarterViewModel::class.java
    override val variableId = 62
    override val viewModelFactory
        get() = AppComponent.instance
            .starterComponent(StarterFactories.StarterFactoryProvider()).createViewModelFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(
            binding.toolbar,
            showHomeUp = args.isShowBackButton
        )

        binding.recyclerView.apply {
            adapter = BinderAdapter()
            layoutManager = LinearLayoutManager(this@StarterActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(this@StarterActivity, RecyclerView.VERTICAL).apply {
                    // The !! throws if the divider drawable resolves to null.
                    setDrawable(ContextCompat.getDrawable(this@StarterActivity, R.drawable.divider_pixel)!!)
                }
            )
            itemAnimator = DefaultItemAnimator().apply {
                addDuration = 100
                removeDuration = 100
                moveDuration = 100
                changeDuration = 100
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeOptionsItem(item)
    }

    private fun loadChats(language: Language) {
        val assets: AssetManager? = this.applicationContext.assets
        if (assets == null) {
            return
        }
        // Example: a language whose short value is en reads its files from the assets folder
        // chats/en.
        val localePath = "chats/${language.short}"

        try {
            // Both caches are cleared before any file is read, so an empty folder or a failed
            // import still leaves the previous cached chats dropped.
            ChatCache.clear()
            clearCachedChats()
            val chatsFileNames = assets.list(localePath) ?: emptyArray()

            // A missing or empty folder ends the import with nothing inserted and no dialog shown.
            if (chatsFileNames.isEmpty()) {
                return
            }

            for (chatsFileName in chatsFileNames) {
                val inputStream = assets.open("$localePath/$chatsFileName")
                // Each file is parsed as one Chat; if Gson yields null the whole method returns,
                // so later files are skipped while earlier inserts remain.
                val chat = InputStreamReader(inputStream).use { reader ->
                    Gson().fromJson(
                        reader,
                        Chat::class.java
                    )
                } ?: return
                val database = AppComponent.instance.database()
                database.chatDao.insertAndReturnId(chat)
            }
        } catch (e: Exception) {
            AppLog.logThrowable(e)
            showDialog("Error: please, restart app")
        }
    }

    override fun onNextStep() {
        ActivityNavigator.start(
            ActivityNavigator.withClearTask(
                Intent(this@StarterActivity, RootActivity::class.java)
            ),
            this@StarterActivity
        )
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onLanguageChosen(language: Language) {
        // The language is stored before loading, so it persists even if the import fails.
        UserPreferences.language = language
        loadChats(language)
    }

    /**
     * Parcels its single flag as an int, 1 for true and 0 for false; reading treats any nonzero
     * int as true.
     */
    data class Args(val isShowBackButton: Boolean) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    return Args(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isShowBackButton) 1 else 0)
        }
    }
}

/*
 * Loads the users ranked for one rating type and turns them into list items for the rating screen.
 * loadUsers runs once from init and again on each reload, and writes a Resource into resultState.
 * content, isLoading and items are all derived from that one LiveData, so views follow it from
 * empty to success or error. The rating type chooses the title and description, and tapping
 * another user's row sends openProfile through the events dispatcher.
 */
package quadalin.lovechat.feature.more.rating

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.analytics2.AppConfig
import app.errors.ErrorMapper
import app.ext.formatCompact
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import app.chat.items.CurrentUserRatingItem
import app.chat.items.UserRatingItem
import kotlinx.coroutines.Job
import app.list.buildItemList
import app.list.hashId
import app.list.withId
import app.list.ListItem
import livedata.ext.dataOf
import livedata.ext.hasData
import livedata.ext.isLoading
import livedata.ext.mapNonNull
import livedata.ext.mapToState
import livedata.ext.setEmpty
import livedata.ext.success
import rating.Options
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.Resource
import repository.RatingSource
import repository.getCurrentUserId
import app.text.TextResource
import app.text.TextResourceFactory.fromRes
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.model.entity.RatingUsers
import quadalin.lovechat.model.entity.User

class UserRatingViewModel(
        _type: Options,
        ratingUserRepository: RatingSource,
        remoteConfig: AppConfig,
        eventsDispatcher: EventsDispatcher<Events>
) : MvvmViewModel(), EventDispatcherOwner<UserRatingViewModel.Events> {

    private val ratingType: Options = _type
    private val repository: RatingSource = ratingUserRepository
    private val dispatcher: EventsDispatcher<Events> = eventsDispatcher

    /**
     * Starts Idle so the derived LiveData have a state before the first load writes here.
     */
    private val resultState = MutableLiveData<Resource<RatingUsers, TextResource>>(Resource.Idle())

    val content = resultState.mapToState()
    val isLoading = resultState.isLoading()
    private val hasError = resultState.hasData()

    /**
     * Emits once, on first observation, the string matching the rating type. The when is an
     * expression, so it must cover every Options value.
     */
    val title: LiveData<TextResource> = liveData {
        emit(
                fromRes(
                        when (ratingType) {
                            Options.POPULAR -> quadalin.storyreader.R.string.rating_title_popular
                            Options.LIKES -> quadalin.storyreader.R.string.rating_title_likes
                            Options.PRODUCTIVITY -> quadalin.storyreader.R.string.rating_title_productivity
                        }
                )
        )
    }

    val description: LiveData<TextResource> = liveData {
        emit(
                fromRes(
                        when (ratingType) {
                            Options.POPULAR -> quadalin.storyreader.R.string.rating_description_popular
                            Options.LIKES -> quadalin.storyreader.R.string.rating_description_likes
                            Options.PRODUCTIVITY -> quadalin.storyreader.R.string.rating_description_productivity
                        }
                )
        )
    }

    /**
     * When there is no data, the lambda returns null instead of building any items.
     */
    val items: LiveData<List<ListItem<*>>?> = resultState.dataOf().mapNonNull { users ->
        users ?: return@mapNonNull null
        buildItemList {
            val position = users.absolutePosition
            // The position header is added only when the source reports the current user's
            // absolute position, and its id is the constant 1.
            if (position != null) {
                addLazyItem {
                    CurrentUserRatingItem()
                            .setTitle(fromRes(quadalin.storyreader.R.string.rating_current_position))
                            .setSubtitle(position.formatCompact())
                            .withId(id = 1L)
                }
            }

            addLazyItems {
                users.users.mapIndexed { index, user ->
                    val currentUser = user.id == getCurrentUserId()
                    UserRatingItem().apply {
                        id = hashId(user)
                        setUser(user)
                        // Rank labels are one-based, so the first user shows 1 and the tenth shows
                        // 10.
                        setText((index + 1).toString())
                        setRating(ratingType)
                        setHighlighted(currentUser)
                        setClickListener { onItemClick(currentUser, user, it) }
                    }
                }
            }
        }
    }

    /**
     * Built anew on each access from the type's label resource, and type returns the same value.
     */
    val typeLabel: TextResource
        get() = fromRes(ratingType.labelRes)
    val type get() = typeLabel

    init {
        loadUsers()
    }

    override val eventsDispatcher: EventsDispatcher<Events> get() {
        return dispatcher
    }

    private fun loadUsers(): Job = runViewModelScope {
        try {
            // Resets resultState before the fetch, so observers do not keep the previous result
            // while the request runs.
            resultState.setEmpty()
            val users = repository.getRatingUsers(ratingType)
            resultState.value = users.success()
        } catch (e: Exception) {
            // Any exception from the source becomes an Error carrying the text that ErrorMapper
            // produces for it.
            resultState.value = Resource.Error(ErrorMapper.map(e))
        }
    }

    fun reload() {
        loadUsers()
    }

    private fun onItemClick(currentUser: Boolean, user: User, view: View) {
        // the signed-in user's own row does not open a profile
        if (currentUser) {
            return
        }

        // Runs openProfile on the Events listener. The dispatcher built in FactoryProvider posts
        // it to the main thread.
        dispatcher.dispatchEvent { openProfile(user.id) }
    }

    interface Events {

        fun openProfile(id: String)
    }
}

/*
 * Keeps the signed-in user and that user's chats in two MutableLiveData holders that are mirrored
 * to UserPreferences, so they can be observed and survive restarts. Sign-in, the user reload in
 * signOut and draft publishing each call the API and then write the returned user and chats
 * through saveUser and saveUserChats, which update the LiveData and the stored copy together. A
 * coroutine started at construction listens to SessionController and clears the session when it
 * emits true. LiveData.setValue must run on the main thread, so every method that writes the
 * holders has to be called there.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import api.StoryApi
import app.chatcache.UserPreferences
import app.ext.orDefault as orElse
import app.session.TokenStorage
import app.sharechat.UserEdited
import chat.ChatState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.ext.asLiveData
import likes.ChatMapper
import mapper.PublishChatMapper
import mapper.UserChatMapper
import mapper.UserMapper
import request.LoginParams
import request.UserEditParams
import session.SessionController
import quadalin.lovechat.model.entity.DraftChat
import quadalin.lovechat.model.entity.User
import quadalin.lovechat.model.entity.UserChat

class UserRepositoryImpl(
    private val apiService: StoryApi,
    private val keyValueStorage: TokenStorage,
) : UserRepository {

    /**
     * Seeded from the stored values, so observers see the last saved user and chats before any
     * network call.
     */
    private val mutableUser = MutableLiveData(UserPreferences.user)
    private val mutableUserChats = MutableLiveData(UserPreferences.userChatList)
    private val user = mutableUser.asLiveData()
    /**
     * Recomputed on each change of mutableUser: true while a user is stored, false after
     * saveUser(null).
     */
    private val loggedIn = mutableUser.map(LoggedInPredicate)
    private val userChats = mutableUserChats.asLiveData()

    init {
        observeLogout()
    }

    private fun isUserLoggedIn(): Boolean {
        // A user that is not stored counts as signed out.
        return LoggedInPredicate(mutableUser.value)
    }

    /**
     * Launched in GlobalScope, so collection outlives this object, and the returned Job is not
     * kept.
     */
    private fun observeLogout(): Job = GlobalScope.launch {
        SessionController.observeLogout().collect(LogoutFlowCollector())
    }

    private fun saveUser(user: User?) {
        mutableUser.setValue(user)
        UserPreferences.user = user
    }

    private fun saveUserChats(userChatList: List<UserChat>) {
        val likedChatList = UserPreferences.likeChatList

        // Like flags are merged in before storing, and the same list goes to both the LiveData and
        // the preferences so the two stay equal.
        userChatList
            .map { ChatMapper.withUserChatLikes(it, likedChatList) }
            .also {
                mutableUserChats.setValue(it)
                UserPreferences.userChatList = it
            }
    }

    override fun isSignedIn(): LiveData<Boolean> = loggedIn

    override suspend fun signIn(idToken: String) {
        val loginParams = LoginParams(idToken, UserPreferences.pushToken)

        apiService.login(loginParams).also { loginResponse ->
            val currentUser = UserMapper.toUser(loginResponse.data.user)
            val userChatList = loginResponse.data.chats.map(UserChatMapper::toEntity)

            saveUser(currentUser)
            saveUserChats(userChatList)

            // The token is stored only after the user and chats are saved. If login throws, none
            // of the three is written.
            keyValueStorage.bearerToken = loginResponse.accessToken
        }
    }

    override suspend fun saveUser(user: UserEdited) {
        val editUserParams = UserEditParams(user.name, user.description)

        apiService.editUser(editUserParams)
    }

    override fun cacheChat(likeOperation: ChatState) {
        // If no list has been stored yet, the like operation is applied to an empty list.
        val existingUserChatList = mutableUserChats.value.orEmpty()

        ChatMapper.applyLikeOperation(existingUserChatList, likeOperation)
            .also {
                mutableUserChats.setValue(it)
                UserPreferences.userChatList = it
            }
    }

    override fun getCurrentUser(): LiveData<User?> = user

    /**
     * Does nothing when no user is stored. Otherwise it reloads the current user and chats from
     * the API and saves them.
     */
    override suspend fun signOut() {
        if (isUserLoggedIn().not()) {
            return
        }

        apiService.getCurrentUser().also { currentUserResponse ->
            val currentUser = UserMapper.toUser(currentUserResponse.user)
            val userChatList = currentUserResponse.chats.map(UserChatMapper::toEntity)

            saveUser(currentUser)
            saveUserChats(userChatList)
        }
    }

    override suspend fun saveDraft(draftChat: DraftChat) {
        if (isUserLoggedIn().not()) {
            return
        }

        // orElse supplies "en" when no language short code is stored. The result is passed along
        // with the fixed "storyreader" value.
        val language = UserPreferences.language?.short.orElse("en")
        val publishChatParams = PublishChatMapper.toParams(draftChat, "storyreader", language)

        apiService.publishChat(publishChatParams).also { publishChatResponse ->
            val user = UserMapper.toUser(publishChatResponse.user)
            val userChatList = publishChatResponse.chats.map(UserChatMapper::toEntity)

            saveUser(user)
            saveUserChats(userChatList)
        }
    }

    override fun getUserChats(): LiveData<List<UserChat>> = userChats

    /**
     * Clears the stored session: stored preferences, the current user and the bearer token.
     */
    override fun clearCache() {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        UserPreferences.clear()

        // Runs after UserPreferences.clear(), so the null user is written last and isSignedIn
        // observers receive false.
        saveUser(null)
        keyValueStorage.bearerToken = null
    }

    private object LoggedInPredicate : (User?) -> Boolean {

        override fun invoke(user: User?): Boolean {
            return user != null
        }
    }

    /** Clears the session whenever the session controller emits `true`. */
    private inner class LogoutFlowCollector : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            onLoggedInChanged(value)
        }

        private suspend fun onLoggedInChanged(isLoggedIn: Boolean) {
            // The switch to Main is needed because clearCache calls setValue, which rejects calls
            // from other threads.
            withContext(Dispatchers.Main) {
                if (isLoggedIn) {
                    clearCache()
                }
            }
        }
    }
}

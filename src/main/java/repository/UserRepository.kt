/*
 * Covers the user session: signing in with an id token, editing and observing the current user,
 * observing their chats and signed-in state, caching chats and drafts, and signing out.
 */
package repository

import androidx.lifecycle.LiveData
import app.sharechat.UserEdited
import chat.ChatState
import quadalin.lovechat.model.entity.DraftChat
import quadalin.lovechat.model.entity.User
import quadalin.lovechat.model.entity.UserChat

interface UserRepository {

    suspend fun signIn(idToken: String)

    suspend fun saveUser(user: UserEdited)

    fun cacheChat(chat: ChatState)

    fun getCurrentUser(): LiveData<User?>

    fun getUserChats(): LiveData<List<UserChat>>

    fun isSignedIn(): LiveData<Boolean>

    suspend fun signOut()

    suspend fun saveDraft(draftChat: DraftChat)

    fun clearCache()
}

/*
 * Holds one AuthState LiveData, and the loading, error and message values the UI reads are derived
 * from it. logIn runs in the view model's coroutine scope and goes from loading to signing in. On
 * success it dispatches close. On failure it logs, clears the cache and stores a mapped error.
 * Commands to the activity go through the events dispatcher, not direct calls.
 */
package quadalin.lovechat.feature.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.errors.ErrorMapper
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import kotlinx.coroutines.launch
import logging.AppLog
import quadalin.arch.mvvm.MvvmViewModel
import repository.UserRepository
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import app.text.TextResource

class FirebaseAuthViewModel(
    private val userRepository: UserRepository,
    override val eventsDispatcher: EventsDispatcher<FirebaseAuthViewModel.AuthEvents>
) : MvvmViewModel(), EventDispatcherOwner<FirebaseAuthViewModel.AuthEvents> {

    private val state: MutableLiveData<AuthState> = MutableLiveData(AuthState.IdleState)

    val isLoading = state.map { it is AuthState.LoadingState }

    val hasError = state.map { it is AuthState.Error }

    /**
     * Null for every state except Error.
     */
    val errorMessage = state.map { (it as? AuthState.Error)?.message }

    /**
     * Sets loading again even when showProgress already did, so a direct call still shows
     * progress.
     */
    fun logIn(idToken: String) = scope.launch {
        try {
            setLoading()
            userRepository.signIn(idToken)
            // Reached only if signIn returns without throwing.
            eventsDispatcher.dispatchEvent { close() }
        } catch (e: Exception) {
            AppLog.logThrowable(e)
            // Clears the cache before the error state is set, so the UI shows the error only after
            // cleanup.
            userRepository.clearCache()
            setError(e)
        }
    }

    fun signOut() {
        userRepository.clearCache()
    }

    fun requestClose() {
        eventsDispatcher.dispatchEvent { close() }
    }

    fun setError(e: Exception?) {
        // A null exception means no failure to show, so the state goes back to idle instead of an
        // error.
        state.value = if (e == null) AuthState.IdleState else AuthState.Error(ErrorMapper.map(e))
    }

    fun setLoading() {
        state.value = AuthState.LoadingState
    }

    fun requestProgress() {
        eventsDispatcher.dispatchEvent { showProgress() }
    }

    interface AuthEvents {
        fun close()

        fun showProgress()
    }

    sealed class AuthState {
        object IdleState : AuthState()

        data class Error(val message: TextResource) : AuthState()

        object LoadingState : AuthState()
    }
}

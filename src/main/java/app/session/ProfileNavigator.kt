/*
 * Routes a request to view a profile. A signed-in user who opens someone else's id gets
 * ProfileActivity with that id passed as arguments. A signed-out user is sent to the Firebase
 * sign-in screen instead.
 */
package app.session

import android.content.Context
import android.content.Intent
import app.navigation.ActivityNavigator
import repository.getCurrentUserId
import repository.isLoggedIn
import quadalin.lovechat.feature.auth.FirebaseAuthActivity
import quadalin.lovechat.feature.profile.ProfileActivity

/** Opens another user's profile when signed in, otherwise prompts for Firebase login. */
object ProfileNavigator {

    fun openProfile(context: Context, profileId: String) {
        when {
            // When a signed-in user opens their own id, neither branch matches, so no activity
            // starts.
            isLoggedIn() && profileId != getCurrentUserId() -> {
                val profileIntent = ActivityNavigator.putArgs(Intent(context, ProfileActivity::class.java), ProfileActivity.Args(profileId))
                ActivityNavigator.start(profileIntent, context)
            }

            !isLoggedIn() -> {
                val profileIntent = Intent(context, FirebaseAuthActivity::class.java)
                ActivityNavigator.start(profileIntent, context)
            }
        }
    }
}

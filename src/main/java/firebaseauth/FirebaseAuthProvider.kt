/*
 * Returns FirebaseAuth.getInstance, the default Firebase app's shared auth instance.
 */
package firebaseauth

import android.content.Context
import com.google.firebase.auth.FirebaseAuth

object FirebaseAuthProvider {
    /**
     * The app's one FirebaseAuth.
     */
    fun getAuth(context: Context): FirebaseAuth = FirebaseAuth.getInstance()
}

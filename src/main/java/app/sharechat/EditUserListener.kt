/*
 * Receives the edited values once the edit form passes validation.
 */
package app.sharechat

interface EditUserListener {
    fun onUserEdited(userEdited:UserEdited)
}

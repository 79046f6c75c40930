/*
 * The four actions the draft chat menu reports to its listener.
 */
package app.sharechat

enum class DraftChatAction {
    EDIT, READ, SHARE, DELETE
}

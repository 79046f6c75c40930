/*
 * Lifecycle states of a draft, stored by name when DraftChat is parceled.
 */
package quadalin.lovechat.model.entity

enum class DraftStatus(private val key: Int) {
    DRAFT(0),
    READY_TO_PUBLISH(1),
    PUBLISH(100)
}

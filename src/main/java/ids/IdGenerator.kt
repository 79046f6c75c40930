package ids

import java.util.UUID

/** New ids for drafts made on this device. */
object IdGenerator {
    fun newId(): String = UUID.randomUUID().toString()
}

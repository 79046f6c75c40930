/*
 * A read-only shape of a chat as received from a server, so callers can read SandboxChat through
 * this shared contract.
 */
package quadalin.lovechat.model.entity

import java.util.Date

interface ServerChat {
    val id: String
    val name: String
    val description: String
    val firstName: String
    val avatarUrl: String?
    val likes: Long
    val owner: User?
    val isCommentEnabled: Boolean
    val commentCount: Long
    val viewCount: Long
    val chat: String
    val animation: String?
    val isLiked: Boolean
    val createdAt: Date?
}

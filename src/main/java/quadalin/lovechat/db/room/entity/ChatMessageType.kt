package quadalin.lovechat.db.room.entity

/**
 * Outgoing - user message
 * Incoming - receiving message
 */
enum class ChatMessageType {
    OUTGOING,
    INCOMING,
    /**
     * SYSTEM corresponds to type -1 in ChatMessage.
     */
    SYSTEM
}

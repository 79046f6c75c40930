package sender

/** Who a reader message comes from; the composer plays each with its own tone. */
enum class ChatSender { INCOMING, OUTGOING, SYSTEM }

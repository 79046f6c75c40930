package rating

/** The rating nominations; key is the nomination the server ranks by. */
enum class Options(val key: String) {
    POPULAR("popular"),
    LIKES("likes"),
    PRODUCTIVITY("productivity")
}

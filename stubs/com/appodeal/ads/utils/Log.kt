// Stand-in for the Appodeal SDK's log level setting (the SDK is not served here).
package com.appodeal.ads.utils

class Log {
    enum class LogLevel { none, debug, verbose }
}

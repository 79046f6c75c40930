/*
 * Writes six fields of one SessionData into a JsonObjectBuilder under fixed session_ keys. Because
 * the class is a function type, an instance can be passed wherever a builder block is expected.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.ext.JsonObjectBuilder

internal class SessionInfoBuilder(
    private val sessionData: SessionData
) : (JsonObjectBuilder) -> Unit {

    override fun invoke(builder: JsonObjectBuilder) {
        with(builder) {
            hasValue("session_uuid", sessionData.uuid)
            hasValue("session_id", sessionData.id)
            hasValue("session_uptime", sessionData.uptime)
            hasValue("session_uptime_m", sessionData.uptimeM)
            hasValue("session_start_ts", sessionData.startTs)
            hasValue("session_start_ts_m", sessionData.startTsM)
        }
    }
}

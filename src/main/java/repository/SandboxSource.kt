/*
 * Loads sandbox chats for a language, with separate entry points for cached and remote results.
 */
package repository

import quadalin.lovechat.model.entity.SandboxChat

interface SandboxSource {

    suspend fun fetchSandboxChats(language: String): List<SandboxChat>

    suspend fun fetchCachedSandboxChats(language: String): List<SandboxChat>
    suspend fun fetchRemoteSandboxChats(language: String): List<SandboxChat>
}

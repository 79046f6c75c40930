package composer

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import sender.ChatSender

/**
 * Sounds a short tone for each message the reader shows, one tone per sender; silent when disabled.
 */
class MessageComposer(context: Context, private val disabled: Boolean) {

    private val tones by lazy { ToneGenerator(AudioManager.STREAM_NOTIFICATION, 60) }

    fun addMessage(sender: ChatSender) {
        if (disabled) return
        val tone = when (sender) {
            ChatSender.INCOMING -> ToneGenerator.TONE_PROP_BEEP
            ChatSender.OUTGOING -> ToneGenerator.TONE_PROP_ACK
            ChatSender.SYSTEM -> ToneGenerator.TONE_PROP_PROMPT
        }
        tones.startTone(tone, 120)
    }
}

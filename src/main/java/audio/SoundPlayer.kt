package audio

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import sound.Sound

/**
 * Plays a [Sound] on the voice-call stream, repeated [loops] more times; release frees the generator.
 */
class SoundPlayer(context: Context) {

    private val tones by lazy { ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80) }

    fun play(sound: Sound, loops: Int = 0) {
        tones.startTone(sound.tone, sound.durationMs * (loops + 1))
    }

    fun release() {
        tones.release()
    }
}

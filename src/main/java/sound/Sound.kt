package sound

import android.media.ToneGenerator

/**
 * The call screen's sounds, each a system tone played for the given time (the app ships no audio files).
 */
enum class Sound(val tone: Int, val durationMs: Int) {
    PHONE_DIAL_TONE(ToneGenerator.TONE_SUP_RINGTONE, 1000),
    PHONE_DOWN(ToneGenerator.TONE_PROP_BEEP2, 400),
    SPEAK1(ToneGenerator.TONE_CDMA_LOW_L, 3000),
    SPEAK2(ToneGenerator.TONE_CDMA_MED_L, 3000),
    SPEAK3(ToneGenerator.TONE_CDMA_HIGH_L, 3000),
    SPEAK4(ToneGenerator.TONE_CDMA_LOW_SS, 3000),
    SPEAK5(ToneGenerator.TONE_CDMA_MED_SS, 3000)
}

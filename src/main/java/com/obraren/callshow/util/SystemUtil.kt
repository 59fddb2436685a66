package com.obraren.callshow.util

import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import unnamed.MediaStoreInserter

/** The phone's sound settings: its ringtone and ringer mode. */
object SystemUtil {

    /**
     * Lists the audio file in the media store as a ringtone and makes it the phone's default
     * ringtone. False when the file cannot be listed or the system refuses the change (no
     * permission to change system settings).
     */
    @JvmStatic
    fun setRingtone(context: Context, path: String?): Boolean {
        return try {
            val uri = MediaStoreInserter.insertAudio(context, path) ?: return false
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
            true
        } catch (e: RuntimeException) {
            false
        }
    }

    /** Whether the ringer is silent or on vibrate. */
    @JvmStatic
    fun isSilentMode(context: Context?): Boolean {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return false
        return audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL
    }
}

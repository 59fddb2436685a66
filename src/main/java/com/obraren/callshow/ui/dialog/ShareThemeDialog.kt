package com.obraren.callshow.ui.dialog

import android.app.Activity
import android.content.Intent
import com.obraren.callshow.data.model.ThemeData

/**
 * Shares a theme through the system's share sheet: its title and link as text. from names the
 * page it is shared from.
 */
class ShareThemeDialog(private val activity: Activity, private val data: ThemeData, from: String) {

    fun showDialog() {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, data.title)
            .putExtra(Intent.EXTRA_TEXT, data.title + " " + data.shareUrl)
        activity.startActivity(Intent.createChooser(intent, data.title))
    }
}

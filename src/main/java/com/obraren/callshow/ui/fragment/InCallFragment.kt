package com.obraren.callshow.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.obraren.callshow.R
import support.CallShowSettings
import unnamed.CallManager
import unnamed.ClassifyHelper

/**
 * The incoming-call page: the caller over the current call show's video, with answer and reject.
 */
class InCallFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_in_call, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = CallManager.getInstance().callInfo
        view.findViewById<TextView>(R.id.tv_name).text = CallManager.getInstance().caller
        view.findViewById<TextView>(R.id.tv_number).text = info?.number
        // the downloaded video of the theme chosen as the call show, looping behind the caller,
        // unless the call show is switched off in the settings
        val path = ClassifyHelper.instance.currentTheme?.path
        if (!path.isNullOrEmpty() && CallShowSettings.isCallShowEnabled()) {
            val videoView = view.findViewById<VideoView>(R.id.video_view)
            videoView.setOnPreparedListener { it.isLooping = true }
            videoView.setVideoPath(path)
            videoView.start()
        }
        view.findViewById<View>(R.id.btn_answer).setOnClickListener { CallManager.getInstance().answer() }
        view.findViewById<View>(R.id.btn_reject).setOnClickListener { CallManager.getInstance().hangUp() }
    }
}

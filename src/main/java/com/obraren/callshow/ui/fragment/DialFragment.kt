/*
 * Shows the outgoing or connecting call from CallManager and keeps its state line current.
 * onViewCreated fills the name, number and first state text once, and wires hang up to
 * CallManager. The fragment is registered on EventBus only between onStart and onStop, so state
 * updates arrive on the main thread only while it is visible.
 */
package com.obraren.callshow.ui.fragment

import android.os.Bundle
import android.telecom.Call
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obraren.callshow.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CallEventMessage
import unnamed.CallManager

/**
 * The page of a call being placed or connected: the other party, "拨号中" until the call is
 * connected, then its time (CallEventMessage 21), and hang up.
 */
class DialFragment : Fragment() {

    /**
     * Kept so onCallEvent can rewrite the state text; it is null before the view exists, and the
     * safe call then skips the update.
     */
    private var tvState: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dial, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = CallManager.getInstance().callInfo
        view.findViewById<TextView>(R.id.tv_name).text = CallManager.getInstance().caller
        view.findViewById<TextView>(R.id.tv_number).text = info?.number
        tvState = view.findViewById<TextView>(R.id.tv_call_state).apply {
            // A call already active when the page is built starts at "00:00" until the next time
            // event, not at the dialing text.
            text = if (CallManager.getInstance().callState == Call.STATE_ACTIVE) "00:00" else getString(R.string.call_dialing)
        }
        view.findViewById<View>(R.id.btn_hang_up).setOnClickListener { CallManager.getInstance().hangUp() }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the register in onStart; without it the bus would keep calling a stopped
        // fragment.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(message: CallEventMessage) {
        // Every other event kind is ignored here.
        if (message.what == 21) {
            tvState?.text = message.data
        }
    }
}

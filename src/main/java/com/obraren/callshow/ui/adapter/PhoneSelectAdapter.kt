/*
 * Shows each PhoneAccountHandle as a single TextView row and reports taps by adapter position
 * through a listener set after construction. The reported position indexes the same accounts list.
 */
package com.obraren.callshow.ui.adapter

import android.content.Context
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.callshow.R

/** The SIM accounts a call can be placed from, one row each, in the order given. */
class PhoneSelectAdapter(private val accounts: List<PhoneAccountHandle>, private val context: Context) :
    RecyclerView.Adapter<PhoneSelectAdapter.Holder>() {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Until a listener is set, taps on rows do nothing.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * The root of the row layout must be a TextView, or this cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_phone_select, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        // The label comes from TelecomManager. If no PhoneAccount is registered for the handle,
        // the handle's id is shown instead.
        holder.label.text = telecomManager.getPhoneAccount(accounts[position])?.label ?: accounts[position].id
        // bindingAdapterPosition is read at click time, so the position stays right after rows
        // move. It is NO_POSITION (-1) if the row has been removed.
        holder.label.setOnClickListener { onItemClickListener?.onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = accounts.size

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)
}

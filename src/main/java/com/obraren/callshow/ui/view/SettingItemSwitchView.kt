package com.obraren.callshow.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.obraren.callshow.R

/**
 * One row of the Mine and settings pages: a title, a content text on the right (with a red dot
 * for news, e.g. a new version) and, for rows declared with settingSwitch, a switch. A click on
 * a switch row flips the switch first, so the row's click listener reads the new state.
 */
class SettingItemSwitchView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val titleView: TextView
    private val contentView: TextView
    private val dotView: View
    private val switchView: SwitchCompat

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        minimumHeight = (56 * resources.displayMetrics.density).toInt()
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.view_setting_item_switch, this)
        titleView = findViewById(R.id.tv_setting_title)
        contentView = findViewById(R.id.tv_setting_content)
        dotView = findViewById(R.id.v_setting_dot)
        switchView = findViewById(R.id.sw_setting)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SettingItemSwitchView)
        titleView.text = attributes.getString(R.styleable.SettingItemSwitchView_settingTitle)
        contentView.text = attributes.getString(R.styleable.SettingItemSwitchView_settingContent)
        switchView.visibility = if (attributes.getBoolean(R.styleable.SettingItemSwitchView_settingSwitch, false)) VISIBLE else GONE
        attributes.recycle()
    }

    fun setContent(content: String?) {
        contentView.text = content
    }

    /** Sets the content and shows the red dot beside it when [showDot]. */
    fun updateContent(content: String?, showDot: Boolean) {
        setContent(content)
        dotView.visibility = if (showDot) VISIBLE else GONE
    }

    fun isChecked(): Boolean = switchView.isChecked

    fun setChecked(checked: Boolean) {
        switchView.isChecked = checked
    }

    override fun performClick(): Boolean {
        if (switchView.visibility == VISIBLE) {
            switchView.toggle()
        }
        return super.performClick()
    }
}

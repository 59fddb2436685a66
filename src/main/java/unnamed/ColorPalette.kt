package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/** Muted colours shown in place of a cover that is still loading, one per list position. */
class ColorPalette private constructor() {

    private val colors = intArrayOf(
        Color.parseColor("#8E9AAF"), Color.parseColor("#CBC0D3"), Color.parseColor("#EFD3D7"),
        Color.parseColor("#A3B18A"), Color.parseColor("#9DB4C0"), Color.parseColor("#C9ADA7")
    )

    fun getColor(position: Int): Int = colors[Math.floorMod(position, colors.size)]

    companion object {
        @JvmStatic
        val instance = ColorPalette()

        @JvmStatic
        fun placeholderDrawable(): Drawable = ColorDrawable(instance.getColor(0))
    }
}

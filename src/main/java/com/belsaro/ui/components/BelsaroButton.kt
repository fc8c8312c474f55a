/*
 * A plain LinearLayout button that inflates a layout holding a label and button_root, taking its
 * text and ButtonKind from XML attributes. Setting type recolors the label and tints the root
 * background with SRC_ATOP, which keeps the drawable's shape. Each kind uses one fixed pair of
 * colors. There is no pressed or animated state, and DISABLED changes only the colors, not
 * isEnabled.
 */
package com.belsaro.ui.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import io.ui.ButtonKind
import com.belsaro.R
import kotlinx.android.synthetic.main.arg_fragment_action_button_primary.*

internal class BelsaroButton : LinearLayout {

    // Writes straight to the inflated label, so it works only after inflation.
    var text: String = ""
        set(value) {
            field = value
            label.text = field
        }

    var type: ButtonKind = ButtonKind.PRIMARY
        set(value) {
            field = value
            when (value) {
                // White text on a black background.
                ButtonKind.PRIMARY -> {
                    (label.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.arg_colorWhite
                        )
                    ))
                    (button_root.background.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                context, R.color.arg_colorBlack
                            ), BlendModeCompat.SRC_ATOP
                        )
                    ))
                }
                // Black text on dark grey.
                ButtonKind.SECONDARY -> {
                    (label.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.arg_colorBlack
                        )
                    ))
                    (button_root.background.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                context, R.color.arg_colorDarkGrey
                            ), BlendModeCompat.SRC_ATOP
                        )
                    ))
                }
                // Red text on red10.
                ButtonKind.DESTRUCTIVE -> {
                    (label.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.arg_colorRed
                        )
                    ))
                    (button_root.background.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                context, R.color.arg_colorRed10
                            ), BlendModeCompat.SRC_ATOP
                        )
                    ))
                }
                // White text on grey10; clicks are not blocked here.
                ButtonKind.DISABLED -> {
                    (label.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.arg_colorWhite
                        )
                    ))
                    (button_root.background.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                context, R.color.arg_colorGrey10
                            ), BlendModeCompat.SRC_ATOP
                        )
                    ))
                }
            }
        }

    // Every constructor leads into initAttributes; without attrs the button gets empty text and
    // PRIMARY.
    constructor(context: Context) : super(context) {
        initAttributes(null, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        initAttributes(attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initAttributes(attrs, defStyle)
    }

    // Order matters: read the attributes, recycle the TypedArray, inflate, then set text and type.
    // Those setters need label and button_root to exist.
    private fun initAttributes(attrs: AttributeSet?, defStyle: Int) {

        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.arg_button,
            defStyle,
            0
        )
        // Defaults to 0 when the attribute is missing; a value that matches nothing maps to
        // PRIMARY below.
        val type = typedArray.getInt(R.styleable.arg_button_arg_type, 0)
        val text = typedArray.getString(R.styleable.arg_button_arg_text).orEmpty()

        typedArray.recycle()

        inflate(
            context,
            R.layout.arg_fragment_action_button_primary,
            this
        )

        // The locals text and type shadow the properties, so this. is needed to go through the
        // setters.
        this.text = text
        // For example, an attribute value that matches no ButtonKind.value leaves the type as
        // PRIMARY.
        this.type = ButtonKind.values().firstOrNull { it.value == type } ?: ButtonKind.PRIMARY
    }
}

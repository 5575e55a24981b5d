/*
 * Renders one tab as either a text label or an icon, always reading its data from the
 * HomeCategoryEn stored in the view's tag. setCategoryData stores the category in the tag and
 * redraws, and setSelected redraws whenever the selection changes. Both paths go through
 * updateItemViews, which picks what is visible, the text style and which icon to load for the
 * current selected state.
 */
package com.welrazo.piaoxingqiu.app.widgets.smarttablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welrazo.piaoxingqiu.app.databinding.ItemSmartTabMultiViewBinding
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn

class SmartTabMultiView : FrameLayout {
    private val binding: ItemSmartTabMultiViewBinding

    /**
     * With attachToRoot set to true, the inflated layout is added as a child of this FrameLayout,
     * so the binding's views live inside this view.
     */
    init {
        binding = ItemSmartTabMultiViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun updateItemViews() {
        // If the tag holds no HomeCategoryEn, for example when setSelected runs before
        // setCategoryData, the safe cast gives null and nothing is updated.
        val category: HomeCategoryEn? = tag as? HomeCategoryEn
        category?.let {
            binding.customText.text = it.categoryName
            binding.customText.isSelected = isSelected
            // When selected, isSelectDisplayImage alone decides: the icon shows and both text and
            // background hide, or the reverse. When unselected, the background is always hidden
            // and isDisplayImage chooses between text and icon.
            if (isSelected) {
                val displayImage = it.isSelectDisplayImage()
                binding.customText.isVisible = !displayImage
                binding.ivBg.isVisible = !displayImage
                binding.ivIcon.isVisible = displayImage
            } else {
                binding.ivBg.isVisible = false
                binding.customText.isVisible = !it.isDisplayImage()
                binding.ivIcon.isVisible = it.isDisplayImage()
            }
            binding.customText.paint.isFakeBoldText = isSelected
            // TextView.setTextSize(float) takes sp, so this is 20sp when selected and 14sp
            // otherwise.
            binding.customText.textSize = if (isSelected) 20f else 14f
            // The icon is loaded only when visible, and the URL follows the state: selectedIcon
            // when selected, categoryIcon otherwise.
            if (binding.ivIcon.isVisible) {
                // Load the icon at its original size
                val requestOptions = RequestOptions().override(
                    Int.MIN_VALUE,
                    Int.MIN_VALUE
                )
                Glide.with(context)
                    .load(if (isSelected) it.selectedIcon else it.categoryIcon)
                    .apply(requestOptions)
                    .into(binding.ivIcon)
            }
        }
    }

    fun setCategoryData(category: HomeCategoryEn) {
        tag = category
        updateItemViews()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateItemViews()
    }
}

/*
 * Describes one home page category tab as parsed by Gson. It holds text or icon display choices
 * for the normal and selected states, and a type that groups categories by what they open. The
 * name and icon getters turn null into an empty string, so reads never return null.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomeCategoryEn: Serializable {
    /** 分类code */
    @SerializedName(value = "categoryCode", alternate = ["name"])
    var categoryCode: String? = null

    /** 分类名称 */
    @SerializedName(value = "categoryName", alternate = ["displayName"])
    var categoryName: String? = null
        get() = if (field == null) {
            ""
        } else {
            field
        }

    /** 默认图标 */
    var categoryIcon: String? = null
        get() = if (field == null) {
            ""
        } else {
            field
        }

    /** 选中图标 */
    var selectedIcon: String? = null
        get() = if (field == null) {
            ""
        } else {
            field
        }

    /** 默认展示内容 */
    var displayType: DisplayTypeEnum? = null
    /** 选中展示内容 */
    var selectedDisplayType: DisplayTypeEnum? = null
    /** 导航分类Id  */
    var bizFrontendCategoryId: String? = null
    /** 页面跳转H5地址 */
    var navigateUrl: String? = null
    /** 标签Id  */
    var tagId: String? = null
    /** 分类类型 */
    var categoryType: CategoryTypeEnum? = null

    /**
     * False for a TEXT or null display type, and also for ICON when the icon address is empty.
     */
    fun isDisplayImage(): Boolean {
        return displayType == DisplayTypeEnum.ICON && !categoryIcon.isNullOrEmpty()
    }

    fun isSelectDisplayImage(): Boolean {
        return selectedDisplayType == DisplayTypeEnum.ICON && !selectedIcon.isNullOrEmpty()
    }

    fun isTopicCategory(): Boolean {
        return categoryType == CategoryTypeEnum.TOPIC
    }

    /**
     * Both category-code and tag types count as list categories; H5 and TOPIC do not.
     */
    fun isShowListCategory(): Boolean {
        return categoryType == CategoryTypeEnum.MAPPING_BACKEND_CATEGORY || categoryType == CategoryTypeEnum.TAG
    }

    enum class DisplayTypeEnum {
        // 文字
        TEXT,

        // 图标
        ICON
    }

    enum class CategoryTypeEnum {
        /*(分类code)*/
        MAPPING_BACKEND_CATEGORY,

        /*跳转(H5地址)*/
        H5,

        /*主题分类*/
        TOPIC,

        /*后端分类(标签)*/
        TAG
    }

}

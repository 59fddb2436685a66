package com.obraren.callshow.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import unnamed.ClassifyHelper

/**
 * A theme category (a top tab) as the content server lists it; the last list loaded is kept in
 * the store. The stored fields are those MyObjectBox and TopTab_ list.
 */
@Entity
class TopTab {
    /** The content server's id of the category. */
    var id: String? = null
    @Id
    var entityId: Long = 0
    var tabName: String? = null
    var tabType: String? = null
    var isSelect: Boolean = false
    var selecteIcon: String? = null
    var unselecteIcon: String? = null
    var afterFontColor: String? = null
    var beforeFontColor: String? = null
    /** The classify the category's themes are requested by. */
    var classify: String? = null
    var jumpType: Int = 0

    /** The class id the category's themes are loaded and cached under. */
    val tempClassify: String
        get() = ClassifyHelper.convertClassify(classify)
}

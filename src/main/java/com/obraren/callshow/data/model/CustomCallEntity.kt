package com.obraren.callshow.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** A custom call screen's answer / reject / centre parts (fields as CustomCallEntity_ lists them). */
@Entity
class CustomCallEntity {
    @Id
    var id: Long = 0
    var acceptWay: Int = 0
    var acceptRes: Int = 0
    var rejectRes: Int = 0
    var acceptPath: String? = null
    var rejectPath: String? = null
    var wayId: Int = 0
    var btnId: Int = 0
    var centerRes: Int = 0
    var centerPath: String? = null
    var type: Int = 0
}

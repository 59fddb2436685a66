package com.obraren.callshow.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** One call the in-call screen handled, kept in the store (fields as CallLogEntity_ lists them). */
@Entity
class CallLogEntity {
    @Id
    var id: Long = 0
    var callId: Long = 0
    var name: String? = null
    var number: String? = null
    /** When the call started, in milliseconds. */
    var date: Long = 0
    /** How long it lasted. */
    var time: Long = 0
    var type: Int = 0
}

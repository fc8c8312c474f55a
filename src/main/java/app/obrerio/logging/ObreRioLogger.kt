package app.obrerio.logging

import mibi.MibiData

/**
 * The facial-capture session's log: events go into the MIBI session's event list with the time
 * since the session started, parameters into the MIBI parameters.
 */
class ObreRioLogger private constructor() {

    fun logEvent(code: String) {
        logEvent(code, null)
    }

    fun logEvent(code: String, value: String?) {
        val session = MibiData.getInstance().session
        val elapsed = System.currentTimeMillis() - session.startTime
        session.addEvent(if (value == null) "$code@$elapsed" else "$code@$elapsed:$value")
    }

    fun logParam(key: String, value: String) {
        MibiData.getInstance().parameters.put(key, value)
    }

    companion object {
        private val instance = ObreRioLogger()

        @JvmStatic
        fun getInstance(): ObreRioLogger = instance
    }
}

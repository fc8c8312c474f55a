package errors

import com.belsaro.Belsaro
import com.belsaro.BelsaroErrorType

/** Reports HTTP failures of the link API that the host must act on: a refused user token. */
object HttpErrorHandler {
    fun handle(code: Int, isInvalid: Boolean) {
        if (code == 401) {
            Belsaro.getInstance().nullableConfig?.onBelsaroResultListener
                ?.onError(if (isInvalid) BelsaroErrorType.INVALID_USER_TOKEN else BelsaroErrorType.GENERIC)
        }
    }
}

package app.mfa

import androidx.arch.core.util.Function

/** Maps the entered MFA code to whether it can be submitted (kind 0: a code was entered). */
class CodeMapper(private val owner: Any, private val kind: Int) : Function<String?, Boolean> {
    override fun apply(input: String?): Boolean = !input.isNullOrBlank()
}

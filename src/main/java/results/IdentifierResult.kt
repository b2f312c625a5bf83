package results

import identifiers.Identifier

/** A request's report: [Found] names what it came to. */
sealed interface IdentifierResult {
    data class Found(val value: Identifier) : IdentifierResult
}

package states

import identifiers.IdentifierData

/** The reports of the identifier a screen follows: none followed, none yet, or the reports. */
sealed interface IdentifierDataState {
    data object Empty : IdentifierDataState
    data object Loading : IdentifierDataState
    data class Success(val items: List<IdentifierData>) : IdentifierDataState
}

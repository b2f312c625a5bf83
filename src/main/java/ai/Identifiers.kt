package ai

import fh.IdentifierResult

/** A device identifier (the space's Android ID) resolved by a device session. */
data class DeviceIdentifier(val value: String)

/** One answer of a device session. */
data class IdentifierItem(val result: IdentifierResult)

/*
 * Holds a hearing profile and the enums its fields use. The constructor keeps the level arrays it
 * is given, and leftProfile and rightProfile return those same arrays, so writes through any of
 * them change the profile. snapshot is the way to get arrays of its own.
 */
package app.profile

/** Which ears a hearing test covered. */
enum class EarSide { ONLY_LEFT, ONLY_RIGHT, BOTH }

/** Which sessions a profile applies to. */
enum class SessionScope { ALL }

/**
 * A hearing profile: the hearing levels in dB of the left ([leftHlDb]) and right ([rightHlDb]) ear at
 * the eight test frequencies.
 */
class SessionProfile(
    val id: Long,
    val name: String,
    val ear: EarSide,
    val dateSec: Long,
    val leftHlDb: DoubleArray,
    val rightHlDb: DoubleArray,
    val scope: SessionScope,
    val conductionMask: String,
    val profileId: Int
) {
    val leftProfile: DoubleArray get() = leftHlDb
    val rightProfile: DoubleArray get() = rightHlDb

    /** A copy whose levels later changes to this profile do not reach. */
    fun snapshot(): SessionProfile =
        SessionProfile(id, name, ear, dateSec, leftHlDb.copyOf(), rightHlDb.copyOf(), scope, conductionMask, profileId)
}

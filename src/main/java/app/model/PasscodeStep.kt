/*
 * By declaration order SELECT_TEMP_CODE has ordinal 0 and SELECT_MAIN_CODE ordinal 1.
 */
package app.model

/** The two rounds of creating a passcode: the code is typed, then typed again to confirm it. */
enum class PasscodeStep {
    SELECT_TEMP_CODE,
    SELECT_MAIN_CODE
}

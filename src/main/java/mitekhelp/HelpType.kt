package mitekhelp

/**
 * Which side of the driver's licence a capture help screen (`MitekHelpFragment`) explains: the
 * front (the licence photo page) or the back (its barcode).
 */
enum class HelpType {
    FRONT_LICENSE,
    BACK_LICENSE
}

package com.selrirel.ukrainkeyboard.models.emojicon

/**
 * One emoji of the panel, as the text that is committed.
 */
class Emojicon(val emoji: String)

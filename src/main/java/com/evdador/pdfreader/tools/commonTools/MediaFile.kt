/*
 * Classifies a path by the lowercased text after its last dot, checked against fixed audio and
 * video sets; a path with no dot matches neither.
 */
package com.evdador.pdfreader.tools.commonTools

/** Tells audio and video files apart by their extension. */
object MediaFile {
    private val audioTypes = setOf("mp3", "wav", "m4a", "aac", "flac", "ogg", "amr", "wma")
    private val videoTypes = setOf("mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv", "webm")

    private fun extension(path: String) = path.substringAfterLast('.', "").lowercase()

    fun isAudioFileType(path: String): Boolean = extension(path) in audioTypes

    fun isVideoFileType(path: String): Boolean = extension(path) in videoTypes
}

package com.renvitix.babynames.logging

import timber.log.Timber
import java.util.regex.Pattern

class Logger {
    /**
     * Builds the tag from the StackTraceElement: the simple class name followed by the line number
     */
    private fun formatTag(element: StackTraceElement): String {
        var tag = element.className

        // Strip anonymous class suffixes such as $1
        val matcher = Pattern.compile("(\\$\\d+)+$").matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        // Trim the package from the tag and keep only the class name
        val idx = tag.lastIndexOf('.')
        tag = tag.substring(idx + 1)

        tag = "$tag:${element.lineNumber}"

        // Tags are cut to 23 characters, so "SomeVeryLongPresenterName:120" loses its line number.
        if (tag.length > MAX_TAG_LENGTH) {
            tag = tag.substring(0, MAX_TAG_LENGTH)
        }

        return tag
    }

    private fun callerTag(): String {
        val stackElements = Throwable().stackTrace
        // Takes the frame at fixed depth 3. Adding or removing a wrapper between the caller and
        // callerTag shifts which frame is tagged.
        return if (stackElements.size > 3) formatTag(stackElements[3]) else "NoTag"
    }

    fun debug(text: String, vararg args: Any?) {
        Timber.tag(callerTag()).d(text, *args)
    }

    fun error(t: Throwable, text: String, vararg args: Any?) {
        Timber.tag(callerTag()).e(t, text, *args)
    }

    fun info(text: String, vararg args: Any?) {
        Timber.tag(callerTag()).i(text, *args)
    }

    fun warning(text: String, vararg args: Any?) {
        Timber.tag(callerTag()).w(text, *args)
    }

    fun verbose(text: String, vararg args: Any?) {
        Timber.tag(callerTag()).v(text, *args)
    }

    companion object {
        private const val MAX_TAG_LENGTH = 23
    }
}

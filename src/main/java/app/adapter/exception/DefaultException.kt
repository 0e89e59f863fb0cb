package app.adapter.exception

/**
 * Stands for a failure that reached a screen without a throwable of its own. ExceptionProcessor
 * shows its message, or the generic error text when it has none.
 */
class DefaultException(message: String? = null) : Exception(message)

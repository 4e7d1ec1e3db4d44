package app.chat

/** Whether the soft keyboard is shown, as rememberSheetState tracks it. */
enum class Keyboard { Opened, Closed }

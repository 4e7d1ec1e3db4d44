/*
 * Computes cursor moves and selections for a text field from a TextFieldValue, an OffsetMapping
 * between original and transformed offsets, and an optional layout. Two values change. selection
 * starts as the value's selection and each move replaces it through setSelection.
 * state.horizontalPosition is filled by moveCursorVertically so that later vertical moves keep one
 * x position, and every word and line move clears it. Layout lookups give null when there is no
 * layout, and the word and line moves do nothing on empty text.
 */
package app.ui.textlayout

import app.ui.session.TextLayoutResultProxy
import app.ui.session.WordBoundaries
import geometry.Offset
import geometry.Rect
import kotlin.math.min
import textinput.CommitTextCommand
import textinput.EditCommand
import textinput.OffsetMapping
import textinput.SetSelectionCommand
import textinput.TextFieldValue
import textmodel.TextLayoutResult
import textmodel.TextRange
import textstyle.ResolvedTextDirection

class TextFieldSelectionState(
    val value: TextFieldValue,
    val offsetMapping: OffsetMapping,
    val style: TextLayoutResultProxy?,
    val state: MemberRole,
) {
    val annotatedText = value.annotatedString


    val selectionRange = value.selection

    val text = annotatedText

    /**
     * Starts equal to selectionRange. The move methods replace it, while selectionRange keeps the
     * starting anchor for extendSelection.
     */
    var selection = selectionRange

    /**
     * Null when style is null, which makes the layout lookups below return null.
     */
    val layout = style?.value


    fun getCursorPath(blockAction: (TextFieldSelectionState) -> EditCommand?): List<EditCommand>? {
        // With a collapsed cursor, blockAction chooses the single command and a null result gives
        // null. For a selection of 3 to 7, the result is an empty commit followed by a collapsed
        // selection at 3.
        return if (selection.collapsed) {
            blockAction(this)?.let { listOf(it) }
        } else {
            // With a selection, delete it and put the cursor at its start
            listOf(
                CommitTextCommand(
                    "",
                    0
                ),
                SetSelectionCommand(
                    selection.min,
                    selection.min
                )
            )
        }
    }

    fun getLineStart(): Int? {
        val layout = layout
        return layout?.let {
            // Maps selection.min to the original text, finds its line there, and maps that line's
            // start back to transformed offsets.
            offsetMapping.originalToTransformed(layout.getLineStart(layout.getLineForOffset(offsetMapping.transformedToOriginal(selection.min))))
        }
    }

    fun getLineEnd(): Int? {
        val layout = layout
        return layout?.let {
            // Makes the same round trip as getLineStart, but from selection.max and the line's
            // visible end.
            offsetMapping.originalToTransformed(layout.getLineEnd(layout.getLineForOffset(offsetMapping.transformedToOriginal(selection.max)), visibleEnd = true))
        }
    }

    fun getCursorOffset(): Int {
        // Uses selection.end, the moving end rather than min or max, converted to an original
        // offset.
        return offsetMapping.transformedToOriginal(selection.end)
    }

    fun getNextWordStart(): Int? {
        val layout = layout ?: return null
        var cursor = getCursorOffset()
        // Steps forward one original offset at a time until a word boundary ends past the cursor,
        // then maps that end to transformed offsets. At or past the end of the text it returns the
        // text length directly. min clamps the lookup to the last character.
        while(true) {
            if (cursor >= text.text.length)
                return text.text.length
            val boundary = layout.getWordBoundary(min(cursor, text.text.length - 1))
            if (boundary.end > cursor)
                return offsetMapping.originalToTransformed(boundary.end)
            cursor++
        }
    }

    fun getPreviousWordStart(): Int? {
        val layout = layout ?: return null
        var cursor = getCursorOffset()
        // Mirrors getNextWordStart in the other direction: it steps back until a boundary starts
        // before the cursor, and returns 0 once the cursor reaches 0.
        while(true) {
            if (cursor <= 0)
                return 0
            val boundary = layout.getWordBoundary(min(cursor, text.text.length - 1))
            if (boundary.start < cursor)
                return offsetMapping.originalToTransformed(boundary.start)
            cursor--
        }
    }

    /**
     * A missing layout counts as left-to-right, since a null direction is not Rtl.
     */
    fun isLtr(): Boolean {
        return layout?.getBidiRunDirection(getCursorOffset()) != ResolvedTextDirection.Rtl
    }


    /**
     * Gets the new cursor location if moving vertically.
     * @param result the relevant [TextLayoutResult]
     * @param down the number of lines to move, negative to move up
     * @return the new offset
     */
    fun moveCursorVertically(result: TextLayoutResult, down: Int): Int {
        val cursorOffset = getCursorOffset()
        // Only the first vertical move sets this value. A run of moves then aims at that original
        // x, even when a shorter line in between pulled the cursor left.
        if (state.horizontalPosition == null)
            state.horizontalPosition = result.getCursorRect(cursorOffset).left

        val targetLine: Int = result.getLineForOffset(cursorOffset) + down

        // if moving out of the text
        if (targetLine < 0)
            return 0
        if (targetLine >= result.lineCount)
            return text.text.length

        // y coordinate used to look up the offset on the target line
        val y: Float = result.getLineTop(targetLine) + 1
        val h = state.horizontalPosition
        // When the remembered x lies beyond the target line's end in reading direction (its right
        // edge for LTR, its left edge for RTL), the cursor goes to that line's visible end instead
        // of a position lookup.
        if ((isLtr() && h!!.compareTo(result.getLineRight(targetLine)) >= 0)
            || (!isLtr() && h!!.compareTo(result.getLineLeft(targetLine)) <= 0)
        ) {
            val offset = result.getLineEnd(targetLine, visibleEnd = true)
            return offset
        }

        // find the new offset and figure out what's the position when a user moves up or down
        return offsetMapping.originalToTransformed(result.getOffsetForPosition(Offset(h!!, y)))

    }

    fun moveCursorHorizontally(layoutProxy: TextLayoutResultProxy, pages: Int): Int {
        // With coordinates missing, the box is Rect.Zero, its height is 0, and the lookup stays at
        // the cursor's own position.
        val innerBox = layoutProxy.innerCoordinates?.let {
            layoutProxy.decorationCoordinates?.localBoundingBoxOf(it, true)
        } ?: Rect.Zero
        val originalCursorOffset = offsetMapping.transformedToOriginal(value.selection.end)
        val originalCursorRect = layoutProxy.value.getCursorRect(originalCursorOffset)

        // Pages times the inner box height shifts the cursor rect: pages of -1 with a height of
        // 400 moves it 400 up before the offset at its top-left is looked up.
        val targetCursorRect = originalCursorRect.translate(
            translateX = 0f,
            translateY = pages * innerBox.size.height)

        val newOffset = layoutProxy.value.getOffsetForPosition(targetCursorRect.topLeft)
        return offsetMapping.originalToTransformed(newOffset)
    }

    /**
     * Direction follows the cursor's bidi run. In RTL text the previous word lies to the right, so
     * the sides swap.
     */
    fun selectPreviousWord() {
        state.horizontalPosition = null
        if (text.text.isNotEmpty()) {
            if (isLtr()) {
                selectLeft()
            } else {
                selectRight()
            }
        }
    }

    fun selectNextWord() {

        state.horizontalPosition = null
        if (text.text.isNotEmpty()) {
            if (isLtr()) {
                selectRight()
            } else {
                selectLeft()
            }
        }
    }

    /**
     * Collapses the selection onto the boundary found from selection.end. A result of -1 means no
     * boundary was found, and the selection stays as it was.
     */
    private fun selectLeft() {
        state.horizontalPosition = null
        if (text.text.isNotEmpty()) {
            val left = WordBoundaries.findPrecedingWordBoundary(selection.end, text.text)
            if (left != -1) {
                setSelection(left, left)
            }
        }
    }

    private fun selectRight() {
        state.horizontalPosition = null
        if (text.text.isNotEmpty()) {
            val right = WordBoundaries.findNextWordBoundary(selection.end, text.text)
            if (right != -1) {
                setSelection(right, right)
            }
        }
    }

    /**
     * Searches from selection.min, so a range selection collapses to a point at or before its
     * start. The left != 0 guard keeps the second search from starting at -1.
     */
    fun moveToPreviousWord() {
        state.horizontalPosition = null
        if (text.text.isNotEmpty()) {
            var left = WordBoundaries.findPrecedingWordStart(selection.min, text.text)

            // If the cursor already sits at a word start, look one position further back
            if (left == selection.min && left != 0)
                left = WordBoundaries.findPrecedingWordStart(left - 1, text.text)

            setSelection(left, left)
        }
    }

    /**
     * Searches from selection.max. The guard against the text length keeps the second search from
     * starting past the end.
     */
    fun moveToNextWord() {
        state.horizontalPosition = null
        if (text.text.isNotEmpty()) {
            var right = WordBoundaries.findNextWordEnd(selection.max, text.text)

            // If the cursor already sits at a word end, look one position further ahead
            if (right == selection.max && right != text.text.length)
                right = WordBoundaries.findNextWordEnd(right + 1, text.text)

            setSelection(right, right)
        }
    }

    fun moveToLineStart() {
        state.horizontalPosition = null
        if (text.text.isNotEmpty()) {
            getLineStart()?.let {
                setSelection(it, it)
            }
        }
    }

    fun moveToLineEnd() {
        state.horizontalPosition = null
        if (text.text.isNotEmpty()) {
            getLineEnd()?.let {
                setSelection(it, it)
            }
        }
    }

    /** attempts to extend the selection */
    fun extendSelection() {
        // Keeps the anchor from the original selection start and takes the end of the moved
        // selection, so the range runs from where the selection began to the new cursor.
        if (text.text.isNotEmpty()) {
            selection = TextRange(selectionRange.start, selection.end)
        }
    }


    fun setSelection(start: Int, end: Int) {
        selection = TextRange(start, end)
    }
}

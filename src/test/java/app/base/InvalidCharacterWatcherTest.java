/*
 * Robolectric tests of InvalidCharacterWatcher on a live EditText. Setting text fires the watcher,
 * which must strip emoji and symbols in place and show a toast. Korean letters, spaces and digits
 * must pass unchanged, with no toast.
 */
package app.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvalidCharacterWatcherTest {

    /**
     * Each test gets a fresh field with its own watcher, so one test's edits cannot reach the
     * other.
     */
    private EditText field() {
        Application app = RuntimeEnvironment.getApplication();
        EditText field = new EditText(app);
        field.addTextChangedListener(new InvalidCharacterWatcher(app, field));
        return field;
    }

    @Test
    public void emojiAndSymbolsAreRemovedWithTheMessage() {
        EditText field = field();
        // The input is "ab", a surrogate pair forming one emoji, "c", the star U+2605 and "d".
        // Both the two-char and the one-char symbol must go.
        field.setText("ab\uD83D\uDE00c\u2605d");
        assertEquals("abcd", field.getText().toString());
        Application app = RuntimeEnvironment.getApplication();
        // The latest toast must carry the string resource the watcher shows on removal.
        assertEquals(app.getString(2132018592), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plainKoreanTextStays() {
        EditText field = field();
        field.setText("거실 도배 3일");
        assertEquals("거실 도배 3일", field.getText().toString());
        // Clean input must raise no toast at all.
        assertEquals(null, ShadowToast.getLatestToast());
    }
}

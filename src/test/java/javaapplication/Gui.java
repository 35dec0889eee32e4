/*
 * Each helper either waits on the event thread or polls the window list. onEdt blocks until a task
 * is done. later queues a task that may open a modal dialog and returns once the queue has moved
 * past it. dialog, closeDialog and dialogOpen look at the JDialogs that are showing. All of them
 * must be called off the event thread, where invokeAndWait throws.
 */
package javaapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

// Test helper: runs code on the event thread and answers the modal dialogs it
// opens, waiting a bounded time so that no test hangs on one.
class Gui {

    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    // For code that may open a modal dialog: start it, then let it settle
    static void later(Runnable r) throws Exception {
        SwingUtilities.invokeLater(r);
        // The empty task queues behind r. A modal dialog that r opens runs its own event loop,
        // which still serves this task, so the call returns while the dialog stays open.
        onEdt(() -> { });
    }

    static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            // With text null, any component of the type matches; otherwise only a button whose
            // text equals it matches.
            if (type.isInstance(child) && (text == null
                    || child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            // The search goes depth first and returns the first match, so the order of the
            // components decides which one is found.
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Frame frame(String title) {
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && title.equals(f.getTitle())) {
                return f;
            }
        }
        // fail throws an AssertionError, so the null below is never returned.
        fail("no window " + title);
        return null;
    }

    static JDialog dialog() throws Exception {
        // Polls up to 200 times at 50 ms apart, about 10 seconds, and returns the first showing
        // JDialog in Window.getWindows order.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(50);
        }
        fail("no dialog opened");
        return null;
    }

    // Closes the message dialog that is open and returns "title: message"
    static String closeDialog() throws Exception {
        JDialog d = dialog();
        String text = d.getTitle() + ": " + find(d, JOptionPane.class, null).getMessage();
        onEdt(d::dispose);
        // The empty task runs only after the dispose task has finished, so the test reads the
        // window after the close is done.
        onEdt(() -> { });
        return text;
    }

    static boolean dialogOpen() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                return true;
            }
        }
        return false;
    }

    static void assertEditing(JTable t, int row, int column) {
        assertEquals("editing row", row, t.getEditingRow());
        assertEquals("editing column", column, t.getEditingColumn());
    }

    static void press(JTable t, String key) throws Exception {
        KeyStroke k = KeyStroke.getKeyStroke(key);
        // A KEY_PRESSED event with the stroke's key code and modifiers goes straight to the table,
        // whose key bindings act on it; it is sent through later because the bound action may open
        // a warning.
        later(() -> t.dispatchEvent(new KeyEvent(t, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                k.getModifiers(), k.getKeyCode(), KeyEvent.CHAR_UNDEFINED)));
    }

    static void closeAll() throws Exception {
        onEdt(() -> {
            // Every window is disposed, including any dialog a test left open.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}

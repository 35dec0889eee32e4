/*
 * Builds a TestMouseEvent window on the event thread and checks two things: that the mouse
 * entering its text field and then pressing button 3 opens a dialog, and that the frame's default
 * close operation is EXIT_ON_CLOSE.
 */
package javaapplication;

import static javaapplication.Gui.*;
import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

// TestMouseEvent's text field, as its main opens it
public class TestMouseEventTest {

    @Rule
    public Timeout timeout = Timeout.seconds(60);

    @After
    public void close() throws Exception {
        closeAll();
    }

    @Test
    public void enteringThenPressingTheFieldShowsTheButtonsNumber() throws Exception {
        // A one-element array holds the frame, since a lambda can only change what a final local
        // refers to.
        TestMouseEvent[] frame = new TestMouseEvent[1];
        onEdt(() -> frame[0] = new TestMouseEvent());
        // Entering comes before pressing, and both are sent through later because the press opens
        // a modal dialog.
        later(() -> {
            frame[0].jtf.dispatchEvent(new MouseEvent(frame[0].jtf, MouseEvent.MOUSE_ENTERED,
                    System.currentTimeMillis(), 0, 5, 5, 0, false, MouseEvent.NOBUTTON));
            frame[0].jtf.dispatchEvent(new MouseEvent(frame[0].jtf, MouseEvent.MOUSE_PRESSED,
                    System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON3));
        });
        // closeDialog joins the dialog's title and message, which read abcPress: 3, the 3 matching
        // the button pressed.
        assertEquals("abcPress: 3", closeDialog());
    }

    @Test
    public void closingTheWindowEndsTheProgram() throws Exception {
        TestMouseEvent[] frame = new TestMouseEvent[1];
        onEdt(() -> frame[0] = new TestMouseEvent());
        assertEquals(JFrame.EXIT_ON_CLOSE, frame[0].getDefaultCloseOperation());
    }
}
